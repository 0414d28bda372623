/*
 * Keeps the label in upper case: a text watcher rewrites the text after each change, and the
 * constructor re-applies the current text.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

/**
 *
 * Wrap the given value to upper case.
 */
public class CapsCheckBox extends ProperCheckBox {
    public CapsCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Detached while calling setText so its own change does not retrigger it.
                removeTextChangedListener(this);
                setText(s.toString().toUpperCase());
                addTextChangedListener(this);
            }
        });

        // Text from layout attributes is set before the watcher exists, so it is re-set here to be
        // upper-cased too.
        this.setText(this.getText());
    }
}
