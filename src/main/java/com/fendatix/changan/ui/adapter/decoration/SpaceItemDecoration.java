/*
 * Adds a fixed gap after each RecyclerView item, placed at the bottom in vertical lists and at the
 * right in horizontal lists. The gap is given in dp and converted to pixels once, in the
 * constructor.
 */
package com.fendatix.changan.ui.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendatix.changan.support.DensityUtils;

/**
 * Class RecycleView space item decoration
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int orientation;

    public SpaceItemDecoration(int space) {
        // Defaults to a vertical layout.
        this(space, LinearLayoutManager.VERTICAL);
    }

    public SpaceItemDecoration(int space, int orientation) {
        // Converts dp to pixels once here, so getItemOffsets does no conversion.
        this.space = DensityUtils.dp2px(space);
        setOrientation(orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the trailing edge gets space, so the last item also has a gap after it and the
            // first has none before it.
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, space, 0);
        }
    }

    public void setOrientation(int orientation) {
        // Rejects anything other than the two LinearLayoutManager orientations with an
        // IllegalArgumentException.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
