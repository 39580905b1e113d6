/*
 * For a GridLayoutManager, gives header and footer positions the full span count so each sits on a
 * row of its own, and gives every item one span. Each call locates the position in the adapter up
 * to twice.
 */
package com.th.common.widget.sectionedrecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Makes section headers and footers span the whole grid row.
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final SectionedRecyclerViewAdapter<?, ?, ?> adapter;
    private final GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // The span count is read on every call, so a later change to the layout manager's span
        // count is followed.
        return adapter.isSectionHeaderPosition(position) || adapter.isSectionFooterPosition(position)
                ? layoutManager.getSpanCount() : 1;
    }
}
