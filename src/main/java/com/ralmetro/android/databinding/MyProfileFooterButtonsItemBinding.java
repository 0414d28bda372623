/*
 * Holds the two button views of a profile footer row and offers static inflate helpers that build
 * the binding from its layout resource.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class MyProfileFooterButtonsItemBinding extends ViewDataBinding {
    public final RadiusTextView buttonPrimary;
    public final RadiusTextView buttonSecondary;

    protected MyProfileFooterButtonsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadiusTextView buttonPrimary, RadiusTextView buttonSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
    }

    public static MyProfileFooterButtonsItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, so callers without one can inflate
        // directly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyProfileFooterButtonsItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast holds only if that
        // layout's binding class extends this one. With attachToRoot false, root only supplies
        // layout parameters.
        return (MyProfileFooterButtonsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wc, root, attachToRoot, component);
    }
}
