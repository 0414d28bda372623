/*
 * Image button whose default background is swapped for a transparent colour, leaving only the
 * image visible.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class DefaultImageButton extends AppCompatImageButton {

    public DefaultImageButton(final Context context) {
        // Delegates with null attributes so both constructors share the background setup.
        this(context, null);
    }

    public DefaultImageButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // A transparent colour replaces the default button background.
        this.setBackgroundColor(Color.TRANSPARENT);
    }

}
