// Stands for recycler-view-divider's DividerDecoration: dividers of one size and colour between
// the items of a linear or grid list (none before the first or after the last row or column).
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends BaseDividerItemDecoration {

    private final Paint paint = new Paint();
    private final int size;

    private DividerDecoration(int size, int color) {
        this.size = size;
        paint.setColor(color);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private int size;
        private int color;

        Builder(Context context) {
            this.context = context;
            size = Math.round(context.getResources().getDisplayMetrics().density);
        }

        /** In pixels. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder colorRes(int colorRes) {
            return color(ContextCompat.getColor(context, colorRes));
        }

        public BaseDividerItemDecoration build() {
            return new DividerDecoration(size, color);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            int spans = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int span = lookup.getSpanIndex(position, spans);
            int spanEnd = span + lookup.getSpanSize(position);
            boolean lastLine = lookup.getSpanGroupIndex(position, spans) == lookup.getSpanGroupIndex(count - 1, spans);
            // Each cell takes its share of the gaps across the line, so all cells keep one width.
            int start = span * size / spans, end = size - spanEnd * size / spans;
            if (grid.getOrientation() == RecyclerView.VERTICAL) outRect.set(start, 0, end, lastLine ? 0 : size);
            else outRect.set(0, start, lastLine ? 0 : size, end);
        } else if (lm instanceof LinearLayoutManager && position < count - 1) {
            if (((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL) outRect.bottom = size;
            else outRect.right = size;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (paint.getAlpha() == 0) return;
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft(), top = child.getTop(), right = child.getRight(), bottom = child.getBottom();
            canvas.drawRect(left - offsets.left, top, left, bottom, paint);
            canvas.drawRect(right, top, right + offsets.right, bottom, paint);
            canvas.drawRect(left - offsets.left, top - offsets.top, right + offsets.right, top, paint);
            canvas.drawRect(left - offsets.left, bottom, right + offsets.right, bottom + offsets.bottom, paint);
        }
    }
}
