/*
 * Scroll view that takes focus itself when touched and hides the soft keyboard, drawing focus away
 * from any input field inside it.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

public class FocusableScrollView extends ScrollView {
    public FocusableScrollView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        setFocusable(true);
        // The scroll view is offered focus before its children.
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        setFocusableInTouchMode(true);
        setOnTouchListener((v, event) -> {
            v.requestFocusFromTouch();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Returning false leaves the touch to normal scrolling.
            return false;
        });
    }
}
