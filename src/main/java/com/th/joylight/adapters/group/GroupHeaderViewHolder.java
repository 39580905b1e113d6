/*
 * Binds a group section header: title, a type icon and an add button whose visibility the caller
 * decides. A click on the add button applies a size limit first. For four known group types it
 * then posts an add-group event on EventBus. For any other type it opens the device chooser route,
 * but only when the database's BlueEqui DAO has stored rows.
 */
package com.th.joylight.adapters.group;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.DeviceTypeConstants;
import com.hjq.toast.ToastUtils;
import com.th.common.bean.BlueMessage;
import com.th.common.constants.ConfigConstants;
import com.th.common.db.DBManager;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.ViewUtils;
import com.th.joylight.R;

import model.GroupSection;

import org.greenrobot.eventbus.EventBus;

public class GroupHeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * 分组类型Icon
     */
    public ImageView groupTypeIcon;
    /**
     * 分组类型
     */
    public TextView groupTypeText;
    /**
     * 添加按钮
     */
    public ImageView addButton;

    public GroupHeaderViewHolder(View view) {
        super(view);
        this.groupTypeText = (TextView) view.findViewById(R.id.tv_group_type);
        this.groupTypeIcon = (ImageView) view.findViewById(R.id.iv_group_type);
        this.addButton = (ImageView) view.findViewById(R.id.iv_add);
    }

    public void bind(GroupSection baseSection, int size, boolean isInit) {

        groupTypeText.setText(baseSection.getTitle());
        // Types outside these four cases leave the icon that the recycled view already shows.
        switch (baseSection.getType()) {
            case DeviceTypeConstants.GROUP_TYPE_COMMON_BT:
                groupTypeIcon.setImageResource(R.drawable.ic_group_blue);
                break;
            case DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI:
                groupTypeIcon.setImageResource(R.drawable.ic_group_wifi);
                break;
            case DeviceTypeConstants.GROUP_TYPE_CURTAIN_MODEL:
                groupTypeIcon.setImageResource(R.drawable.ic_group_curtain);
                break;
            case DeviceTypeConstants.GROUP_TYPE_SAME_MODEL:
                groupTypeIcon.setImageResource(R.drawable.ic_group_common);
                break;
        }

        if (isInit) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }

        // The listener is rebound on every bind so it captures this section and its current size,
        // not values from an earlier use of the recycled holder.
        ViewUtils.bindLocalDefaultClick(addButton, view -> {
            handleAddClick(size, baseSection, view);
        });
    }

    public final void handleAddClick(int size, GroupSection baseSection, View view) {
        // Checked before anything else, so a full section never posts an event or opens the
        // chooser.
        if (size >= ConfigConstants.GROUP_SIZE_MAX_LIMIT) {
            ToastUtils.show(R.string.max_group_50_tips);
            return;
        }

        // These four types post the same add event with the section type and leave the rest of the
        // flow to the event's subscribers.
        if (baseSection.getType() == DeviceTypeConstants.GROUP_TYPE_COMMON_BT
                || baseSection.getType() == DeviceTypeConstants.GROUP_TYPE_SAME_MODEL
                || baseSection.getType() == DeviceTypeConstants.GROUP_TYPE_CURTAIN_MODEL
                || baseSection.getType() == DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI){
            BlueMessage blueMessage = new BlueMessage();
            blueMessage.setValue(baseSection.getType());
            blueMessage.setType("ACTION_COMMON_GROUP_ADD");
            EventBus.getDefault().post(blueMessage);
        }else{
            if(DBManager.get().getBlueEquiDao().loadAll().isEmpty()){
                ToastUtils.show(R.string.add_device_first);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("type", baseSection.getType());
                // The chooser route gets the section type under the "type" key.
                RouterUtil.Companion.getInstance().routerActivity(itemView.getContext(), "app/chooseGroupDevice", bundle);
            }
        }

    }
}
