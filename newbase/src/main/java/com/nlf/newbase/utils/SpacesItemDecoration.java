/*
 * RecyclerView decoration that pads every item by fixed pixel amounts, whatever its position.
 */
package com.nlf.newbase.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing around list rows: left and right get the first value, the bottom the second (in pixels).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontal;
    private int vertical;

    public SpacesItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The same offsets apply to the first and last items, and the top is never set. With (10,
        // 20), neighbouring columns in a grid are 20 px apart and rows are 20 px apart.
        outRect.left = horizontal;
        outRect.right = horizontal;
        outRect.bottom = vertical;
    }
}
