package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class DefaultImageButton extends AppCompatImageButton {

    public DefaultImageButton(final Context context) {
        this(context, null);
    }

    public DefaultImageButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Colour 0 is fully transparent, so the default button background is replaced.
        this.setBackgroundColor(0);
    }

}
