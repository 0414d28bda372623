/*
 * Holds the title, description, domain and date text views of a text-item layout, with inflate and
 * bind factories. This layout is also included as a child binding by the image item layouts.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BrazeTextItemBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView description;
    public final TextView domain;
    public final TextView date;

    protected BrazeTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , TextView description
        , TextView domain
        , TextView date
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.description = description;
        this.domain = domain;
        this.date = date;
    }

    public static BrazeTextItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BrazeTextItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the text-item layout and returns its binding through the framework.
        return ViewDataBinding.<BrazeTextItemBinding>inflateInternal(inflater, com.ralmetro.android.R.layout.braze_text_item, root, attachToRoot, component);
    }

    public static BrazeTextItemBinding inflate(android.view.LayoutInflater inflater) {
        // Passes a null root and no attach, so the caller must place the returned root view in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    public static BrazeTextItemBinding bind(View view) {
        return (BrazeTextItemBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.ralmetro.android.R.layout.braze_text_item);
    }
}
