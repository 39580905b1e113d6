/*
 * Flattens sections into one RecyclerView position list: each section gives a header row, its item
 * rows and, when hasFooterInSection is true, a footer row. locate maps an adapter position back to
 * a section and a position within it, and the view type, span checks and binding all go through it
 * to reach the subclass's header, item or footer methods. Creation of view holders is chosen by
 * view type alone, so header and footer types must stay distinct from item types.
 */
package com.th.common.widget.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of sections, each a header, its items and an optional footer. Subclasses give the
 * counts and the holders of each part.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder,
        F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The negative types keep headers and footers apart from item view types; TYPE_ITEM is only
     * the default that getSectionItemViewType returns.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    /** View type of an item row; any value other than -1 and -2. */
    protected int getSectionItemViewType(int section, int position) {
        return TYPE_ITEM;
    }

    /** Section, position within it (-1 header, -2 footer) of an adapter position. */
    private int[] locate(int adapterPosition) {
        int p = adapterPosition;
        // A linear walk over the sections; e.g. with section 0 holding 2 items plus a footer and
        // section 1 holding 3 items and no footer, position 5 runs p 5→4→2→1 through section 0,
        // then reaches 0 in section 1 and returns {1, 0}.
        for (int s = 0; s < getSectionCount(); s++) {
            if (p == 0) return new int[]{s, TYPE_SECTION_HEADER};
            p--;
            int count = getItemCountForSection(s);
            if (p < count) return new int[]{s, p};
            p -= count;
            if (hasFooterInSection(s)) {
                if (p == 0) return new int[]{s, TYPE_SECTION_FOOTER};
                p--;
            }
        }
        // Positions at or past getItemCount throw.
        throw new IndexOutOfBoundsException("position " + adapterPosition);
    }

    public boolean isSectionHeaderPosition(int position) {
        return locate(position)[1] == TYPE_SECTION_HEADER;
    }

    public boolean isSectionFooterPosition(int position) {
        return locate(position)[1] == TYPE_SECTION_FOOTER;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            // The header is always counted, so a section with zero items still shows its header
            // (and its footer, if it has one).
            count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        // A negative in-section position marks a header or footer and is used as the view type
        // directly.
        return at[1] < 0 ? at[1] : getSectionItemViewType(at[0], at[1]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) return onCreateSectionHeaderViewHolder(parent, viewType);
        if (viewType == TYPE_SECTION_FOOTER) return onCreateSectionFooterViewHolder(parent, viewType);
        // Any type other than the header and footer types, including custom ones from
        // getSectionItemViewType, gets an item holder.
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        // The unchecked casts hold only if each onCreate method returned the holder class that
        // matches its view type.
        if (at[1] == TYPE_SECTION_HEADER) onBindSectionHeaderViewHolder((H) holder, at[0]);
        else if (at[1] == TYPE_SECTION_FOOTER) onBindSectionFooterViewHolder((F) holder, at[0]);
        else onBindItemViewHolder((VH) holder, at[0], at[1]);
    }
}
