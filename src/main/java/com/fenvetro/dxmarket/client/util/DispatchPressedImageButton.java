/*
 * An image button that passes its pressed state to the views given to setDependantViews instead of
 * to its children. The list starts empty, so nothing is forwarded until views are set.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DispatchPressedImageButton extends AppCompatImageButton {

    private List<View> dependant = Collections.emptyList();

    public DispatchPressedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        for (View view : dependant) {
            view.setPressed(pressed);
        }
    }

    public void setDependantViews(View... views) {
        // Arrays.asList wraps the varargs array as a fixed-size list, and each call replaces the
        // earlier set.
        dependant = Arrays.asList(views);
    }
}
