/*
 * Base binding for one address suggestion row: a ConstraintLayout root, an icon and a text label,
 * plus an AutoCompleteItem variable that the subclass applies. The inflate overloads create the
 * row from its layout resource and cast the result to this type; the shorter overload uses the
 * default component from DataBindingUtil. setItem is abstract so the subclass can record the
 * change and schedule a rebind. getItem returns the last value stored.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.onboarding.steps.address.items.AutoCompleteItem;

public abstract class SearchAddressListItemBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final MaterialTextView label;

    protected AutoCompleteItem item;

    protected SearchAddressListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root
            , AppCompatImageView icon
            , MaterialTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setItem(AutoCompleteItem item);

    public static SearchAddressListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchAddressListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout parameters.
        return (SearchAddressListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Qe, root, attachToRoot, bindingComponent);
    }

    public AutoCompleteItem getItem() {
        return item;
    }
}
