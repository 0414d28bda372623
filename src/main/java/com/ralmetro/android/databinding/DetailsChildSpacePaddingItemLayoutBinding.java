/*
 * Abstract base for the spacer layout binding; it exposes no views or variables and only forwards
 * its constructor arguments.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailsChildSpacePaddingItemLayoutBinding extends ViewDataBinding {
    protected DetailsChildSpacePaddingItemLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
