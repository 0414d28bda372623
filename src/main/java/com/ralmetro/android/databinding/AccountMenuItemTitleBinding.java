/*
 * Holds the one TextView of a layout and inflates that layout through data binding. No data
 * variable is declared, so callers set the text on title directly.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class AccountMenuItemTitleBinding extends ViewDataBinding {
    public final TextView title;

    protected AccountMenuItemTitleBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.title = textView;
    }

    /**
     * Uses the default DataBindingComponent. The boolean chooses whether the view is attached to
     * viewGroup.
     */
    public static AccountMenuItemTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static AccountMenuItemTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (AccountMenuItemTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.l, viewGroup, z, obj);
    }
}
