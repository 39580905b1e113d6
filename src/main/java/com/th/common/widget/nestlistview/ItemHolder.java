/*
 * Wraps one inflated row so an adapter's onBind can look up that row's child views by id.
 */
package com.th.common.widget.nestlistview;

import android.view.View;

/**
 * One row of a NestFullListView.
 */
public class ItemHolder {
    private final View itemView;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }

    public <V extends View> V getView(int id) {
        return itemView.findViewById(id);
    }
}
