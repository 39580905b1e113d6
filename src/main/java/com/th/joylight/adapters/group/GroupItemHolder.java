/*
 * Holds one group row and fills its name and device count from an EquipeGroupBean.
 */
package com.th.joylight.adapters.group;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.th.common.JoyApp;
import com.th.common.db.EquipeGroupBean;
import com.th.joylight.R;
import com.th.joylight.databinding.AdapterEquipmentGroupBinding;

public class GroupItemHolder extends RecyclerView.ViewHolder {
    public GroupItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindGroup(AdapterEquipmentGroupBinding binding, EquipeGroupBean equipeGroupBean) {
        binding.tvGroupName.setText(equipeGroupBean.getName());
        // The count is the size of the group's MBlueEqui list, formatted into the
        // group_device_count string resource.
        binding.tvDeviceCount.setText(String.format(JoyApp.Companion.getApp().getString(R.string.group_device_count),equipeGroupBean.getMBlueEqui().size()));
    }
}
