/*
 * Adds gaps between RecyclerView items laid out by a GridLayoutManager. Each horizontal gap is
 * split in half between neighbours, and outer columns get nothing on their outer side. Every row
 * after the first gets the full spacing above it, and no item gets a bottom offset.
 */
package com.fendatix.changan.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing = 20;

    private int edgeOffset = 0;

    public GridSpacingDecoration() {
    }

    public GridSpacingDecoration(int spacing, int edgeOffset) {
        // Zero or negative spacing keeps the default of 20.
        if (spacing>0){
            this.spacing = spacing;
        }
        this.edgeOffset = edgeOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // The cast needs a GridLayoutManager; any other layout manager throws ClassCastException
        // here.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) return;
        int column = layoutManager.getSpanCount();
        int halfSpacing = spacing / 2;
        int position = parent.getChildAdapterPosition(view);

        if (position < column) {
            int mod = position % column;
            if (mod == 0) {
                outRect.set(0, 0, halfSpacing, 0);
            } else if (mod == (column - 1)) {
                outRect.set(halfSpacing, 0, 0, 0);
            } else {
                outRect.set(halfSpacing, 0, halfSpacing, 0);
            }
        } else {
            // Take spacing 20 and 3 columns: position 4 is in the middle column of the second row,
            // so it gets left 10, top 20, right 10. With one column, every item has mod 0 and gets
            // only a right half-gap.
            int mod = position % column;
            if (mod == 0) {
                outRect.set(0, spacing, halfSpacing, 0);
            } else if (mod == (column - 1)) {
                outRect.set(halfSpacing, spacing, 0, 0);
            } else {
                outRect.set(halfSpacing, spacing, halfSpacing, 0);
            }
        }
    }
}
