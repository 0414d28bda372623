/*
 * Holds typed references to the icon, title and description views of an event detail screen; it
 * declares no bindable variables.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentEventDetailBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView description;

    protected FragmentEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView title, TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.description = description;
    }
}
