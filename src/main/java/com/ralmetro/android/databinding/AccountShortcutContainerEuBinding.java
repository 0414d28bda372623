/*
 * Holds three TextViews from an inflated layout as public final fields. Locating each view is left
 * to a subclass constructor, and every other argument goes to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AccountShortcutContainerEuBinding extends ViewDataBinding {

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    protected AccountShortcutContainerEuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelOne, TextView labelTwo, TextView labelThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

}
