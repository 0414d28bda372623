/*
 * Declares one MaterialTextView and a protected title String. The subclass implements setTitle,
 * and getTitle returns the last stored value, or null before any set.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AccountTypeListItemBinding extends ViewDataBinding {

    protected String title;
    public final MaterialTextView titleView;

    protected AccountTypeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);


    public String getTitle() {
        return title;
    }
}
