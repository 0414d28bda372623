package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame of a step button that reacts to being pressed and held through its touch listener.
 */
public class HoldableFrameLayout extends FrameLayout {

    public HoldableFrameLayout(Context context) {
        super(context);
    }

    public HoldableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoldableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
