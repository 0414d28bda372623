/*
 * Declares the typed view handles and the item variable for an account menu row, and inflates the
 * row layout through data binding. Callers inflate the row with one of the two factories and then
 * call setItem. The subclass implements setItem to store the item and schedule a rebind. getItem
 * returns whatever was stored last, which is null before the first setItem.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuItem;

public abstract class AccountMenuItemBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setItem and read during each binding pass.
     */
    protected AccountMenuItem item;
    public final ImageView icon;
    public final ImageView extraIcon;
    public final MaterialTextView title;
    public final CheckBox checkBox;
    public final ImageView arrow;
    public final TextView description;
    /**
     * This is the binding of the included button layout, not a plain view. Its own bindings run as
     * part of this row's binding pass.
     */
    public final ButtonFixedComponentBinding extraButton;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView subtitle;

    protected AccountMenuItemBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, MaterialTextView materialTextView, CheckBox checkBox, ImageView imageView3, TextView textView, ButtonFixedComponentBinding buttonFixedComponentBinding, ConstraintLayout constraintLayout, MaterialTextView materialTextView2) {
        super(obj, view, i);
        this.icon = imageView;
        this.extraIcon = imageView2;
        this.title = materialTextView;
        this.checkBox = checkBox;
        this.arrow = imageView3;
        this.description = textView;
        this.extraButton = buttonFixedComponentBinding;
        this.contentLayout = constraintLayout;
        this.subtitle = materialTextView2;
    }

    /**
     * Uses the default DataBindingComponent. The boolean decides whether the inflated row is
     * attached to viewGroup.
     */
    public static AccountMenuItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static AccountMenuItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (AccountMenuItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.f, viewGroup, z, obj);
    }

    public abstract void setItem(AccountMenuItem accountMenuItem);

    public AccountMenuItem getItem() {
        return item;
    }
}
