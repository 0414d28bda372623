/*
 * Declares the views and the RegistrationViewModel variable of the sign-up screen's binding, and
 * leaves the binding logic to a subclass. The subclass constructor passes in each view it finds in
 * the layout, along with the header and social-buttons child bindings. The base stores them in
 * public final fields so callers can reach them directly. setViewModel is abstract, so the
 * subclass decides how a new model is applied; getViewModel only returns the value last stored.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel;

public abstract class FragmentSignUpBinding extends ViewDataBinding {

    @Bindable
    protected RegistrationViewModel viewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final Button signUpButton;
    @NonNull
    public final TextView termsLabel;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextInputLayout confirmLayout;
    /**
     * The included header is held as its own binding rather than as a view, so its views and
     * variables are reached through that binding.
     */
    @NonNull
    public final UnauthorizedUserHeaderBinding headerBinding;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final TextView countryLabel;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextView promoLabel;
    @NonNull
    public final TextInputLayout promoLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView bottomLabel;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextView linkLabel;
    @NonNull
    public final ScrollView scrollView;
    /**
     * The social buttons include is likewise held as a child binding.
     */
    @NonNull
    public final SocialButtonsBinding socialButtonsBinding;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextInputLayout lastNameLayout;
    /**
     * This field is typed as TextInputLayout even though its name ends in TextView.
     */
    @NonNull
    public final TextInputLayout termsTextView;
    @NonNull
    public final android.widget.LinearLayout userNameContainer;

    /**
     * _localFieldCount is the number of observer slots the subclass dispatches. Many view
     * arguments share a type, so their position alone decides which field each one fills; a
     * swapped argument still compiles but lands in the wrong field.
     */
    protected FragmentSignUpBinding (final Object _bindingComponent, final View _root, final int _localFieldCount, @Nullable final TextView titleView
                                    ,
                                     @Nullable final TextView subtitleView, @Nullable final TextView hintView, final TextInputLayout emailLayout
                                    , @Nullable final TextInputLayout passwordLayout, @Nullable final Button signUpButton
                                    ,
                                     @Nullable final TextView termsLabel, @Nullable final TextView errorView, @Nullable final TextView footerView
                                    , @Nullable final TextInputLayout confirmLayout, @Nullable final UnauthorizedUserHeaderBinding headerBinding
                                    ,
                                     @Nullable final CheckBox termsCheckBox, @Nullable final TextView countryLabel,
                                     @Nullable final TextView phoneLabel, @Nullable final TextInputLayout phoneLayout, @Nullable final TextView promoLabel
                                    , @Nullable final TextInputLayout promoLayout, @Nullable final ProgressBar progressBar, @Nullable final View divider
                                    ,
                                     @Nullable final TextView bottomLabel, @Nullable final TextInputLayout nameLayout, @Nullable final TextView linkLabel
                                    , @Nullable final ScrollView scrollView, @Nullable final SocialButtonsBinding socialButtonsBinding
                                    ,
                                     @Nullable final RelativeLayout rootLayout, final TextInputLayout firstNameLayout,
                                     final TextInputLayout lastNameLayout, final TextInputLayout termsTextView,
                                     final android.widget.LinearLayout userNameContainer) {
        // Each final field is written exactly once, so the assignment order below has no effect.
        super (_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.termsTextView = termsTextView;
        this.userNameContainer = userNameContainer;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.signUpButton = signUpButton;
        this.termsLabel = termsLabel;
        this.errorView = errorView;
        this.footerView = footerView;
        this.confirmLayout = confirmLayout;
        this.headerBinding = headerBinding;
        this.termsCheckBox = termsCheckBox;
        this.countryLabel = countryLabel;
        this.phoneLabel = phoneLabel;
        this.phoneLayout = phoneLayout;
        this.promoLabel = promoLabel;
        this.promoLayout = promoLayout;
        this.progressBar = progressBar;
        this.divider = divider;
        this.bottomLabel = bottomLabel;
        this.nameLayout = nameLayout;
        this.linkLabel = linkLabel;
        this.scrollView = scrollView;
        this.socialButtonsBinding = socialButtonsBinding;
        this.rootLayout = rootLayout;
    }

    /**
     * Abstract so the concrete binding decides how a new model is stored and applied; callers use
     * this method rather than writing the protected field.
     */
    public abstract void setViewModel (@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return viewModel;
  }
}
