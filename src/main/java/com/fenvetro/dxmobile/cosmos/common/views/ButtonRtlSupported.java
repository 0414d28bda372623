/*
 * An AppCompat button that sends every setCompoundDrawables call to setCompoundDrawablesRelative
 * instead. Drawables given as left and right therefore become start and end, and they swap sides
 * when the layout runs right-to-left.
 */
package com.fenvetro.dxmobile.cosmos.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public class ButtonRtlSupported extends androidx.appcompat.widget.AppCompatButton {
    public ButtonRtlSupported(Context context) {
        super(context);
    }

    public ButtonRtlSupported(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonRtlSupported(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isRtl() {
        return getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        // Left maps to start and right to end. In an RTL layout, a drawable passed as left is
        // drawn on the right.
        super.setCompoundDrawablesRelative(left, top, right, bottom);
    }
}
