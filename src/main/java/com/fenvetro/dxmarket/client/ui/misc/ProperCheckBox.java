/*
 * Check box that uses a fixed button drawable, computes its own left compound padding, and keeps
 * its current text across state restore.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.fullstory.FS;
import com.ralmetro.android.R;

public class ProperCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {
    private final Drawable buttonDrawable;

    public ProperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonDrawable = FS.Resources_getDrawable(context.getResources(), R.drawable.r0);
        setButtonDrawable(buttonDrawable);
    }

    //the button drawable adds to the left padding only in left-to-right layouts
    @Override
    public int getCompoundPaddingLeft() {
        int padding = getCompoundDrawablePadding();

        Drawable[] drawables = getCompoundDrawables();
        final Drawable separateLeftDrawable = drawables != null ? drawables[0] : null;

        // Example: a left padding of 8, drawable padding of 4, no left drawable and a 32 px button
        // give 44 in left-to-right and 12 in right-to-left layouts.
        int left = getPaddingLeft() + padding;
        if (separateLeftDrawable != null) {
            left += separateLeftDrawable.getIntrinsicWidth();
        }

        if(getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            return left;
        } else {
            if (buttonDrawable != null) {
               return left + buttonDrawable.getIntrinsicWidth();
            }
        }

        return left;
    }

    //keeps the current text instead of the restored one
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The text must be read before super.onRestoreInstanceState, which may replace it. Setting
        // it afterwards puts the earlier value back.
        CharSequence text = getText();
        super.onRestoreInstanceState(state);
        setText(text);
    }
}
