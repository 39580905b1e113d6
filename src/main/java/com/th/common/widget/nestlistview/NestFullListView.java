/*
 * A vertical LinearLayout that inflates and binds one child per adapter item, with no recycling,
 * so every row is measured; this suits lists placed inside another scrolling container. Setting an
 * adapter rebuilds the rows at once; after changing the adapter's list, call updateUI to show the
 * change.
 */
package com.th.common.widget.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical list that lays out every row at once, for lists nested inside a scrolling row.
 */
public class NestFullListView extends LinearLayout {
    private SimpleItemAdapter<?> adapter;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public SimpleItemAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(SimpleItemAdapter<?> adapter) {
        this.adapter = adapter;
        updateUI();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Rebuilds every row from the adapter's data. */
    public void updateUI() {
        // Every call discards all rows and inflates them again, so the cost grows with the list
        // size.
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            View row = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false);
            adapter.bind(i, new ItemHolder(row));
            // The index is copied into a final local for each row, so each click handler reports
            // its own position; the listener field is read at click time, so a listener set after
            // updateUI still works.
            final int position = i;
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, position);
            });
            addView(row);
        }
    }
}
