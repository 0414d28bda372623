/*
 * Describes a phone input made of two text fields, a code and a number, each with its own hint and
 * TextWatcher. The code field's view id is kept in codeInputId, separate from the input id
 * inherited from ValidationItem. Setters return this so calls chain, and getters expose the values
 * to whatever builds the views.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items;

import android.text.TextWatcher;

public class PhoneTextItem extends ValidationItem<PhoneTextItem> {

    private String codeHintText;

    private String phoneHintText;

    private TextWatcher codeTextWatcher;

    private TextWatcher phoneTextWatcher;

    /**
     * Holds 0 until setCodeInputId is called and is independent of the inherited inputId.
     */
    private int codeInputId;

    public String getCodeHintText() {
        return codeHintText;
    }

    public int getCodeInputId() {
        return codeInputId;
    }

    /**
     * The getter names differ from the setter names: setCodeTextWatcher fills the value returned
     * here, and setPhoneTextWatcher fills the value returned by getPhoneWatcher.
     */
    public TextWatcher getCodeWatcher() {
        return codeTextWatcher;
    }

    public String getPhoneHintText() {
        return phoneHintText;
    }

    public TextWatcher getPhoneWatcher() {
        return phoneTextWatcher;
    }

    public PhoneTextItem setCodeHintText(String codeHintText) {
        this.codeHintText = codeHintText;
        return this;
    }

    public PhoneTextItem setCodeInputId(int codeInputId) {
        this.codeInputId = codeInputId;
        return this;
    }

    public PhoneTextItem setCodeTextWatcher(TextWatcher codeTextWatcher) {
        this.codeTextWatcher = codeTextWatcher;
        return this;
    }

    public PhoneTextItem setPhoneHintText(String phoneHintText) {
        this.phoneHintText = phoneHintText;
        return this;
    }

    public PhoneTextItem setPhoneTextWatcher(TextWatcher phoneTextWatcher) {
        this.phoneTextWatcher = phoneTextWatcher;
        return this;
    }
}
