/*
 * Declares one TextView and a String accountType that a subclass fills in. The subclass implements
 * setAccountType, and getAccountType returns whatever was last stored, or null before any set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AccountTitleSectionBinding extends ViewDataBinding {

    protected String accountType;
    public final TextView titleView;

    protected AccountTitleSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setAccountType(String accountType);


    public String getAccountType() {
        return accountType;
    }
}
