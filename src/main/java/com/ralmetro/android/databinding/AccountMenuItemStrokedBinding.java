/*
 * Declares typed handles and the item variable for a stroked account menu row, and inflates its
 * layout through data binding. It matches the plain account menu row but has no description or
 * divider, and it exposes a LinearLayout container. The subclass implements setItem to store the
 * item and schedule a rebind. getItem returns the last item stored.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuItem;

public abstract class AccountMenuItemStrokedBinding extends ViewDataBinding {
    protected AccountMenuItem item;
    public final ImageView icon;
    public final ImageView extraIcon;
    public final MaterialTextView title;
    public final CheckBox checkBox;
    public final ImageView arrow;
    /**
     * This is the binding of the included button layout. Its bindings run inside this row's
     * binding pass.
     */
    public final ButtonFixedComponentBinding extraButton;
    public final LinearLayout container;
    public final MaterialTextView subtitle;

    protected AccountMenuItemStrokedBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, MaterialTextView materialTextView, CheckBox checkBox, ImageView imageView3, ButtonFixedComponentBinding buttonFixedComponentBinding, LinearLayout linearLayout, MaterialTextView materialTextView2) {
        super(obj, view, i);
        this.icon = imageView;
        this.extraIcon = imageView2;
        this.title = materialTextView;
        this.checkBox = checkBox;
        this.arrow = imageView3;
        this.extraButton = buttonFixedComponentBinding;
        this.container = linearLayout;
        this.subtitle = materialTextView2;
    }

    /**
     * Uses the default DataBindingComponent. The boolean decides whether the row is attached to
     * viewGroup.
     */
    public static AccountMenuItemStrokedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static AccountMenuItemStrokedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (AccountMenuItemStrokedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.k, viewGroup, z, obj);
    }

    public abstract void setItem(AccountMenuItem accountMenuItem);

    public AccountMenuItem getItem() {
        return item;
    }
}
