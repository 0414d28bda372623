/*
 * Frame layout that shows one child at a time, chosen by view id, and hides the rest.
 * setVisibleChild stores the id and updates each child's visibility with slide animations. The
 * saved state wraps the frame's own state in a Bundle together with that id, so restoring selects
 * the same child again.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

public class ViewSwitcher extends FrameLayout {

    private int visibleChildId;

    public ViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Gone children are measured too, so the frame's size does not depend on which child is
        // currently shown.
        setMeasureAllChildren(true);
    }

    public int getVisibleChildId() {
        return visibleChildId;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            setVisibleChild(bundle.getInt("visibleChildId"));
            // The superclass receives its own nested state rather than the Bundle.
            state = bundle.getParcelable("parent");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable inner = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putInt("visibleChildId", visibleChildId);
        bundle.putParcelable("parent", inner);
        return bundle;
    }

    public void setVisibleChild(int pageId) {
        Context context = getContext();

        int oldPageId = visibleChildId;
        visibleChildId = pageId;

        for (int i = 0, n = getChildCount(); i < n; i++) {
            View view = getChildAt(i);
            int currentPageId = view.getId();
            // an id of 0 selects the first child
            if (visibleChildId == 0 && i == 0 || currentPageId == visibleChildId) {
                // Animations run only when a nonzero id was stored before. With an id of 0, as at
                // first use, the child appears without sliding.
                if (oldPageId != 0) {
                    view.clearAnimation();
                    view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                }
                view.setVisibility(View.VISIBLE);
            } else {
                if (currentPageId == oldPageId) {
                    view.clearAnimation();
                    view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
                }
                view.setVisibility(View.GONE);
            }
        }

        requestLayout();
    }
}
