/*
 * Declares the views of one inflated layout as public final fields that callers use directly, and
 * inflates that layout into a binding of this type. A subclass constructor locates and casts each
 * view and passes it in. The binding component, root and local field count go on to
 * ViewDataBinding unchanged. Both inflate overloads end in ViewDataBinding.inflateInternal, and
 * the three-argument form supplies DataBindingUtil's default component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class AccountMenuItemUserBinding extends ViewDataBinding {

    public final ImageView avatar;

    public final ImageView logo;

    public final LinearLayout headerContainer;

    public final RelativeLayout rootLayout;

    public final LinearLayout detailsContainer;

    public final TextView nameText;

    public final RadiusTextView statusBadge;

    public final TextView subtitleText;

    public final TextView valueText;

    /**
     * The three action views share the RadiusTextView type. Which located view lands in which
     * field is decided by the subclass constructor, not by declaration order.
     */
    public final RadiusTextView firstActionButton;
    public final RadiusTextView secondActionButton;
    public final RadiusTextView thirdActionButton;

    protected AccountMenuItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar, ImageView logo, LinearLayout headerContainer, RelativeLayout rootLayout, LinearLayout detailsContainer, TextView nameText, RadiusTextView statusBadge, TextView subtitleText, TextView valueText, RadiusTextView firstActionButton, RadiusTextView secondActionButton, RadiusTextView thirdActionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.logo = logo;
        this.headerContainer = headerContainer;
        this.rootLayout = rootLayout;
        this.detailsContainer = detailsContainer;
        this.nameText = nameText;
        this.statusBadge = statusBadge;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
    }

    public static AccountMenuItemUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component from DataBindingUtil, so callers that
        // never set one need not pass it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AccountMenuItemUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast expects R.layout.m to inflate into a binding of this type. A different binding
        // class for that layout fails here with a ClassCastException.
        return (AccountMenuItemUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.m, root, attachToRoot, component);
    }
}
