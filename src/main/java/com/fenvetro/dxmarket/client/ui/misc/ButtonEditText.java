/*
 * A support-library edit text subclass that adds no behaviour of its own; each constructor passes
 * its arguments straight to the matching superclass constructor.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field of the forms whose keyboard action button submits them.
 */
public class ButtonEditText extends AppCompatEditText {

    public ButtonEditText(Context context) {
        super(context);
    }

    /**
     * This is the form a layout inflater calls, with the attributes from the XML.
     */
    public ButtonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
