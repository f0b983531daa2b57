/*
 * Gives every RecyclerView item the same margin on all four sides, given as raw pixels or as a
 * dimension resource converted to pixels.
 */
package com.dalrelio.makeup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int mItemOffset;

    public SpacesItemDecoration(int mItemOffset) {
        this.mItemOffset = mItemOffset;
    }

    public SpacesItemDecoration(Context context, int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites the superclass result; with an offset of 8 px, two neighbouring items end up
        // 16 px apart.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
