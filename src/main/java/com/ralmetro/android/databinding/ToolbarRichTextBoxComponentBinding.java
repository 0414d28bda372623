/*
 * Declares the rich-text-box toolbar binding, which holds a MaterialTextView, a label TextView,
 * the root ConstraintLayout and an AppCompatImageView and inflates R.layout.Th through the data
 * binding library.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

public abstract class ToolbarRichTextBoxComponentBinding extends ViewDataBinding {
    public final MaterialTextView richTextView;
    public final TextView labelView;
    /**
     * rootLayout is the layout's root view, which is slot 0 of the bindings array in the
     * implementing class.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;

    protected ToolbarRichTextBoxComponentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,MaterialTextView richTextView, TextView labelView, ConstraintLayout rootLayout, AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.richTextView = richTextView;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }
    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static ToolbarRichTextBoxComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.Th under root, attaches it only when attachToRoot is true, and returns the
     * matching binding.
     */
    public static ToolbarRichTextBoxComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ToolbarRichTextBoxComponentBinding>inflateInternal(inflater, R.layout.Th, root, attachToRoot, component);
    }
}
