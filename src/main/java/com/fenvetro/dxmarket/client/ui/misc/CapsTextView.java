/*
 * Text view that keeps its text in upper case by rewriting the editable content after each change.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 *
 * Wrap the given value to upper case.
 */
public class CapsTextView extends AppCompatTextView {
    public CapsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                removeTextChangedListener(this);
                // Replaces the whole content in place; the watcher is detached meanwhile so this
                // replace does not call it again.
                s.replace(0, s.length(), s.toString().toUpperCase());
                addTextChangedListener(this);
            }
        });

        // Converts text given in layout attributes, which was set before the watcher was added.
        this.setText(this.getText());
    }
}
