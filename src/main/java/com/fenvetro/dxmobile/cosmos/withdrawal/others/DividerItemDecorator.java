/*
 * Draws a divider drawable under every attached child of a RecyclerView except the last one. The
 * divider spans the list's width minus its start and end padding and an optional extra horizontal
 * inset. onDraw works out the horizontal bounds once per pass, then reuses the same drawable for
 * each child, moving its bounds before each draw.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.others;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecorator extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    /**
     * This inset is applied on both sides of the divider; it is 0 until setHorizontalPadding is
     * called.
     */
    private int horizontalPadding = 0;

    public DividerItemDecorator(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int dividerLeft = getDividerStart(parent);
        int dividerRight = getDividerEnd(parent);
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            // Skips the last attached child, so no line is drawn after the final item on screen.
            if (i != childCount - 1) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int dividerTop = child.getBottom() + params.bottomMargin;
                // The drawable's own intrinsic height sets the divider height; e.g. a child bottom
                // of 200, a bottomMargin of 8 and an intrinsic height of 2 give bounds 208 to 210.
                int dividerBottom = dividerTop + mDivider.getIntrinsicHeight();

                mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                mDivider.draw(canvas);
            }
        }
    }

    private int getDividerEnd(RecyclerView parent) {
        return parent.getWidth() - parent.getPaddingEnd() - horizontalPadding;
    }

    private int getDividerStart(RecyclerView parent) {
        return parent.getPaddingStart() + horizontalPadding;
    }

    /**
     * Does not request a redraw; the new inset is used on the next onDraw.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }
}
