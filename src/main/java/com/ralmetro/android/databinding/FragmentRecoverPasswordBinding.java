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

/**
 * Holds the views of the recover password screen, including the nested bindings for email input
 * and phone input.
 */
public abstract class FragmentRecoverPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final FrameLayout emailFrame;
    @NonNull
    public final FrameLayout phoneFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView iconImage;
    /**
     * This is the binding of an included layout rather than a plain view, so its own views are
     * reached through it.
     */
    @NonNull
    public final LayoutEmailInputLayoutNewBinding emailInput;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout buttonFrame;
    /**
     * This is also a nested binding. Like emailInput, it is set once and never reassigned.
     */
    @NonNull
    public final LayoutPhoneNumberInputLayoutNewBinding phoneInput;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final MaskLoadingButton recoverButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView hintText;
    /**
     * The constructor does not set it, so it stays null until setViewModel supplies one.
     */
    protected RecoverPasswordViewModel mViewModel;

    /**
     * Each view field is final and assigned from these parameters in order. _localFieldCount is
     * handed on to the base class unchanged.
     */
    protected FragmentRecoverPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView logoImage
        , FrameLayout emailFrame
        , FrameLayout phoneFrame
        , TextView titleText
        , ImageView backImage
        , ImageView iconImage
        , LayoutEmailInputLayoutNewBinding emailInput
        , ConstraintLayout contentLayout
        , FrameLayout buttonFrame
        , LayoutPhoneNumberInputLayoutNewBinding phoneInput
        , ConstraintLayout rootLayout
        , TextView subtitleText
        , MaskLoadingButton recoverButton
        , TabLayout tabLayout
        , TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.emailFrame = emailFrame;
        this.phoneFrame = phoneFrame;
        this.titleText = titleText;
        this.backImage = backImage;
        this.iconImage = iconImage;
        this.emailInput = emailInput;
        this.contentLayout = contentLayout;
        this.buttonFrame = buttonFrame;
        this.phoneInput = phoneInput;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.recoverButton = recoverButton;
        this.tabLayout = tabLayout;
        this.hintText = hintText;
    }
    /**
     * Null is allowed. Implementations must then bind without reading from a view model.
     */
    public abstract void setViewModel(@Nullable RecoverPasswordViewModel viewModel);
}
