/*
 * Abstract binding for an account row in a switch-accounts list. It holds text views for the
 * account name, balance and currency and a radio button as final fields, plus a protected
 * SwitchAccountsItem field. The constructor passes localFieldCount to ViewDataBinding and then
 * stores the four views.
 */
package com.ralmetro.android.databinding;

import android.view.View;

public abstract class SwitchAccountsListItemBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView accountNameText;

    public final androidx.appcompat.widget.AppCompatRadioButton selectedRadio;

    public final com.google.android.material.textview.MaterialTextView balanceText;

    public final com.google.android.material.textview.MaterialTextView currencyText;

    /**
     * Null unless a subclass stores an item in it.
     */
    protected ua.ralnorex.cosmos.ui.myaccounts.bottomsheet.SwitchAccountsItem mSwitchAccountsItem;

    /**
     * Views arrive in the order the concrete binding takes them from its mapped slots.
     */
    protected SwitchAccountsListItemBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.textview.MaterialTextView accountNameText
        , androidx.appcompat.widget.AppCompatRadioButton selectedRadio
        , com.google.android.material.textview.MaterialTextView balanceText
        , com.google.android.material.textview.MaterialTextView currencyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.accountNameText = accountNameText;
        this.selectedRadio = selectedRadio;
        this.balanceText = balanceText;
        this.currencyText = currencyText;
    }

}
