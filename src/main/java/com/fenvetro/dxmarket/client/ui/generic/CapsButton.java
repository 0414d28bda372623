/*
 * Button whose text is always shown in upper case. Re-setting the current text in the constructor
 * converts text that came from XML attributes too.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;

public class CapsButton extends ButtonWhichChangesItsBackgroundPaddingsEveryTimeDrawableStateChanges {

    public CapsButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself around its own setText so that the call does not
                // trigger it recursively.
                removeTextChangedListener(this);
                setText(s.toString().toUpperCase());
                addTextChangedListener(this);
            }
        });
        setText(getText());
    }

}
