/*
 * Declares two buttons and a protected Boolean flag for a search filter section; setting the flag
 * and applying it to the buttons is left to a subclass.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class FilterSearchSectionBinding extends ViewDataBinding {
    public final Button primaryButton;

    public final Button secondaryButton;

    protected Boolean mEnabledFlag;

    protected FilterSearchSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button primaryButton, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
