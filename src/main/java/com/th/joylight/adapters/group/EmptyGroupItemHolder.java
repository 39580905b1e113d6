/*
 * Marks a placeholder row so the adapter can tell it apart from a group row.
 */
package com.th.joylight.adapters.group;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyGroupItemHolder extends RecyclerView.ViewHolder {
    public EmptyGroupItemHolder(@NonNull View itemView) {
        super(itemView);
    }
}
