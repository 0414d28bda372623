/*
 * Declares a selection row with an icon, a content container and a label, and offers two ways to
 * inflate it. The three-argument inflate supplies the default binding component and delegates to
 * the four-argument one. That method inflates the selection-item layout into the given parent and
 * casts the result to this type.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class BottomDialogSelectionItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final LinearLayout content;
    public final TextView label;

    protected BottomDialogSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageView icon, LinearLayout content, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.content = content;
        this.label = label;
    }

    public static BottomDialogSelectionItemBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BottomDialogSelectionItemBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast requires the layout's binding to be this type or a subclass, or it throws
        // ClassCastException; attachToRoot works as it does for LayoutInflater.
        return (BottomDialogSelectionItemBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.bottom_dialog_selection_item, root,
                        attachToRoot, bindingComponent);
    }
}
