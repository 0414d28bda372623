/*
 * Describes one text input of a validated form. Besides the ids and validators it inherits, it
 * carries optional hint text, a numeric tag, an input type and a TextWatcher, each set through a
 * setter that returns this for chaining. It only stores these values, and the code that builds the
 * view reads them through the getters.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items;

import android.text.TextWatcher;

public class EditTextItem extends ValidationItem<EditTextItem> {

    /**
     * The value -1 means no input type was chosen, and it is the starting value of inputType.
     */
    public static int NON_SPECIFIED_INPUT_TYPE = -1;

    private String hintText;

    /**
     * Holds 0 until setTag is called.
     */
    private int tag;
    
    private int inputType = NON_SPECIFIED_INPUT_TYPE;

    private TextWatcher textWatcher;

    public String getHintText() {
        return hintText;
    }

    public int getInputType() {
        return inputType;
    }

    public int getTag() {
        return tag;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public EditTextItem setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public EditTextItem setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public EditTextItem setTag(int tag) {
        this.tag = tag;
        return this;
    }

    public EditTextItem setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        return this;
    }
}
