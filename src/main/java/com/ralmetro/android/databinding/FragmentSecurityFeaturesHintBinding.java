/*
 * Abstract holder for the security-features hint screen's views, each exposed as a public final
 * field so callers reach them directly. It declares no binding variables, and the subclass
 * supplies the view mapping and the text bindings.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSecurityFeaturesHintBinding extends ViewDataBinding {
    public final TextView tvScreenTitle;
    public final Button btnDone;
    public final Button btnCancel;
    public final ImageView ivBack;
    public final ConstraintLayout contentLayout;
    public final ImageView ivLock;
    public final TextView tvHint;
    public final TextView tvSubtitle;
    public final TextView tvDesc;

    /**
     * The parameter order differs from the field order, so the subclass must pass views in exactly
     * this sequence, for example ivBack fourth and contentLayout fifth.
     */
    protected FragmentSecurityFeaturesHintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvScreenTitle
        , Button btnDone
        , Button btnCancel
        , ImageView ivBack
        , ConstraintLayout contentLayout
        , ImageView ivLock
        , TextView tvHint
        , TextView tvSubtitle
        , TextView tvDesc
        ) {
        // _localFieldCount is passed through unchanged; the subclass shown passes 0 because it
        // observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvScreenTitle = tvScreenTitle;
        this.btnDone = btnDone;
        this.btnCancel = btnCancel;
        this.ivBack = ivBack;
        this.contentLayout = contentLayout;
        this.ivLock = ivLock;
        this.tvHint = tvHint;
        this.tvSubtitle = tvSubtitle;
        this.tvDesc = tvDesc;
    }
}
