/*
 * Abstract binding for the sign-in screen. It holds the form views, buttons, check boxes, progress
 * bar and two included layout bindings as public final fields, plus a protected LogInViewModel. A
 * subclass supplies the view mapping and the binding logic, passing every view through the
 * constructor in its fixed parameter order. getViewModel returns the viewModel field, which is
 * null until a subclass assigns it.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel;

/**
 * Views of the sign-in screen. headerBinding and socialButtons are included layout bindings,
 * and the view model is the only variable.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
    public final UnauthorizedUserHeaderBinding headerBinding;
    public final Button secondaryButton;
    public final TextInputLayout confirmLayout;
    /**
     * A ConstraintLayout Group applies one visibility setting to all the views it references at
     * once.
     */
    public final Group groupView;
    public final View horizontalDistributor;
    public final LinearLayout formLayout;
    public final TextView errorText;
    public final TextInputLayout loginLayout;
    public final TextInputLayout passwordLayout;
    /**
     * This is a child binding rather than a view, so callers reach the social buttons through its
     * own fields.
     */
    public final SocialButtonsBinding socialButtons;
    public final Button submitButton;
    public final TextView helpText;
    public final TextView signUpText;
    public final TextView forgotText;
    public final TextView titleText;
    protected LogInViewModel viewModel;
    public final AutoCompleteTextView loginInput;
    public final CheckBox rememberCheckBox;
    public final CheckBox termsCheckBox;
    public final ProgressBar submitProgress;

    /**
     * The parameter order follows neither the field order nor any visible grouping, so the
     * subclass must match it exactly, for example formLayout first and confirmLayout last.
     */
    protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout formLayout
        , TextView titleText
        , AutoCompleteTextView loginInput
        , TextInputLayout loginLayout
        , Button submitButton
        , UnauthorizedUserHeaderBinding headerBinding
        , CheckBox rememberCheckBox
        , CheckBox termsCheckBox
        , Button secondaryButton
        , TextView helpText
        , TextInputLayout passwordLayout
        , ProgressBar submitProgress
        , Group groupView
        , View horizontalDistributor
        , TextView signUpText
        , TextView errorText
        , TextView forgotText
        , SocialButtonsBinding socialButtons
        , TextInputLayout confirmLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.secondaryButton = secondaryButton;
        this.confirmLayout = confirmLayout;
        this.groupView = groupView;
        this.horizontalDistributor = horizontalDistributor;
        this.formLayout = formLayout;
        this.errorText = errorText;
        this.loginLayout = loginLayout;
        this.passwordLayout = passwordLayout;
        this.socialButtons = socialButtons;
        this.submitButton = submitButton;
        this.helpText = helpText;
        this.signUpText = signUpText;
        this.forgotText = forgotText;
        this.titleText = titleText;
        this.loginInput = loginInput;
        this.rememberCheckBox = rememberCheckBox;
        this.termsCheckBox = termsCheckBox;
        this.submitProgress = submitProgress;
    }
    public abstract void setViewModel(LogInViewModel viewModel);

  /**
   * Marked nullable because the field stays null until a subclass stores a model.
   */
  @Nullable
  public LogInViewModel getViewModel() {
    return viewModel;
  }
}
