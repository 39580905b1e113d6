/*
 * Holds one row layout and a list of items for a NestFullListView; the view calls bind with each
 * index, and bind passes the item at that index to the subclass's onBind.
 */
package com.th.common.widget.nestlistview;

import java.util.List;

/**
 * Rows of a NestFullListView: one layout, bound per item in onBind.
 */
public abstract class SimpleItemAdapter<T> {
    private final int layoutId;
    private final List<T> datas;

    public SimpleItemAdapter(int layoutId, List<T> datas) {
        this.layoutId = layoutId;
        // The list is stored by reference, so changes made to it appear after the view's next
        // updateUI.
        this.datas = datas;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public List<T> getDatas() {
        return datas;
    }

    void bind(int pos, ItemHolder holder) {
        onBind(pos, datas.get(pos), holder);
    }

    public abstract void onBind(int pos, T item, ItemHolder holder);
}
