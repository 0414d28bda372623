/*
 * Holds the views of the password recovery layout for data binding. The constructor stores fifteen
 * references, two of which are bindings of included input layouts rather than views. mViewModel
 * holds the RecoverPasswordViewModel. A concrete subclass must implement setViewModel, while
 * getViewModel just returns mViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel;

public abstract class FragmentRecoverPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final FrameLayout emailContainer;
    @NonNull
    public final FrameLayout phoneContainer;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final ImageView divider;
    @NonNull
    public final ImageView phoneIcon;
    /**
     * Binding object of the included email input layout; that layout's views are reached through
     * it, not through fields in this class.
     */
    @NonNull
    public final LayoutEmailInputLayoutNewBinding emailInput;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout buttonFrame;
    /**
     * Binding object of the included phone number input layout, used the same way as emailInput.
     */
    @NonNull
    public final LayoutPhoneNumberInputLayoutNewBinding phoneInput;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final MaskLoadingButton submitButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView hintText;
    /**
     * This class never writes this field, so getViewModel returns null until a subclass assigns
     * it.
     */
    protected RecoverPasswordViewModel mViewModel;

    /**
     * A subclass must pass its mapped views in this exact parameter order. Two arguments of the
     * same type swapped by mistake would still compile but would store the wrong view in a field.
     */
    protected FragmentRecoverPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backIcon
        , FrameLayout emailContainer
        , FrameLayout phoneContainer
        , TextView emailLabel
        , ImageView divider
        , ImageView phoneIcon
        , LayoutEmailInputLayoutNewBinding emailInput
        , ConstraintLayout rootLayout
        , FrameLayout buttonFrame
        , LayoutPhoneNumberInputLayoutNewBinding phoneInput
        , ConstraintLayout contentLayout
        , TextView footerText
        , MaskLoadingButton submitButton
        , TabLayout tabLayout
        , TextView hintText
    ) {
        // The base class receives _localFieldCount to size its observer slots before the fields
        // below are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.emailContainer = emailContainer;
        this.phoneContainer = phoneContainer;
        this.emailLabel = emailLabel;
        this.divider = divider;
        this.phoneIcon = phoneIcon;
        this.emailInput = emailInput;
        this.rootLayout = rootLayout;
        this.buttonFrame = buttonFrame;
        this.phoneInput = phoneInput;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.submitButton = submitButton;
        this.tabLayout = tabLayout;
        this.hintText = hintText;
    }
    /**
     * Left abstract, so each concrete binding decides how the model is stored and which rebind it
     * triggers.
     */
    public abstract void setViewModel(@Nullable RecoverPasswordViewModel viewModel);

    public RecoverPasswordViewModel getViewModel() {
        return mViewModel;
    }
}
