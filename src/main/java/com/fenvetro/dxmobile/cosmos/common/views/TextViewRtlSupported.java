/*
 * A platform Button subclass that routes setCompoundDrawables to setCompoundDrawablesRelative. The
 * left and right arguments act as start and end, so those drawables swap sides under right-to-left
 * layout.
 */
package com.fenvetro.dxmobile.cosmos.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

public class TextViewRtlSupported extends Button {
    public TextViewRtlSupported(Context context) {
        super(context);
    }

    public TextViewRtlSupported(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewRtlSupported(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isRtl() {
        return getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        // Top and bottom pass through unchanged; only the horizontal pair follows the layout
        // direction.
        super.setCompoundDrawablesRelative(left, top, right, bottom);
    }
}
