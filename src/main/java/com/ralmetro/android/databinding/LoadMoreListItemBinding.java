/*
 * Abstract data binding with no views or variables of its own; its constructor only passes the
 * arguments to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadMoreListItemBinding extends ViewDataBinding {
    protected LoadMoreListItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
