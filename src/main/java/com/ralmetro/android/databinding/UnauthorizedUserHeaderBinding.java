/*
 * Declares the header binding for screens shown before sign-in. It holds handles to the title,
 * logo, subtitle, sign-up and back views, plus four variables: a StandaloneViewModel, a visibility
 * flag and two text resource ids. The setters are abstract and implemented by the generated
 * subclass; the getters return the last stored value, which is null until set.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.StandaloneViewModel;

public abstract class UnauthorizedUserHeaderBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView titleView;
    public final android.widget.ImageView logoView;
    public final android.widget.TextView subtitleView;
    protected StandaloneViewModel mViewModel;
    protected java.lang.Boolean mVisible;
    protected java.lang.Integer mValueRes;
    protected java.lang.Integer mLabelRes;

    @NonNull
    public final android.widget.TextView signUpButton;
    @NonNull
    public final android.widget.ImageView backButton;
    /**
     * The parameters come in the order title, logo, subtitle, sign-up, back; the subclass fills
     * each one from its binding slot.
     */
    protected UnauthorizedUserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.ImageView logoView
        , android.widget.TextView subtitleView, android.widget.TextView signUpButton, android.widget.ImageView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.signUpButton = signUpButton;
        this.titleView = titleView;
        this.logoView = logoView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(StandaloneViewModel ViewModel);

    public abstract void setVisible(java.lang.Boolean Visible);

    public abstract void setValueRes(java.lang.Integer ValueRes);

    public abstract void setLabelRes(java.lang.Integer LabelRes);

    public StandaloneViewModel getViewModel() {
        return mViewModel;
    }

    public java.lang.Boolean getVisible() {
        return mVisible;
    }

    public java.lang.Integer getValueRes() {
        return mValueRes;
    }

    public java.lang.Integer getLabelRes() {
        return mLabelRes;
    }
}
