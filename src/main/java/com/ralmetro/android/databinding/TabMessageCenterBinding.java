/*
 * Abstract binding for the tab_message_center layout that exposes its primary and secondary text
 * views. The inflate factories create a detached view tree through ViewDataBinding, using the
 * default data binding component when none is given.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.R;

/**
 * The Binding class implementation for tab_message_center.xml file.
 */
public abstract class TabMessageCenterBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView primaryText;
    public final com.google.android.material.textview.MaterialTextView secondaryText;
    protected  TabMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView primaryText
        , com.google.android.material.textview.MaterialTextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static TabMessageCenterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TabMessageCenterBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Null parent and false attach: the caller must add the returned root to a view group.
        return (TabMessageCenterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.tab_message_center, null, false, component);
    }
}
