package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel;

/**
 * Views of the sign-in screen. headerBinding and socialButtonsLayout are included layout bindings,
 * and the view model is the only variable.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
    public final UnauthorizedUserHeaderBinding headerBinding;
    public final Button btnCancel;
    public final TextInputLayout confirmationLayout;
    public final Group group;
    public final View horizontalDistributor;
    public final LinearLayout linearLayout;
    public final TextView loginError;
    public final TextInputLayout loginLayout;
    public final TextInputLayout passwordLayout;
    public final SocialButtonsBinding socialButtonsLayout;
    public final Button submitButton;
    public final TextView tvFogotLogin;
    public final TextView tvNotMember;
    public final TextView tvFooter;
    public final TextView tvSubtitle;
    /**
     * Protected so it changes only through setViewModel, which must mark the binding dirty and
     * rebind.
     */
    protected LogInViewModel viewModel;
    public final AutoCompleteTextView etLogin;
    public final CheckBox rememberMeCheckbox;
    public final CheckBox optionCheckbox;
    public final ProgressBar submitProgress;

    /**
     * The parameter order does not follow the field order. Many parameters share a type (TextView,
     * Button, CheckBox, TextInputLayout), so views passed in the wrong order still compile but
     * bind to the wrong fields.
     */
    protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , TextView tvSubtitle
        , AutoCompleteTextView etLogin
        , TextInputLayout loginLayout
        , Button submitButton
        , UnauthorizedUserHeaderBinding headerBinding
        , CheckBox rememberMeCheckbox
        , CheckBox optionCheckbox
        , Button btnCancel
        , TextView tvFogotLogin
        , TextInputLayout passwordLayout
        , ProgressBar submitProgress
        , Group group
        , View horizontalDistributor
        , TextView tvNotMember
        , TextView loginError
        , TextView tvFooter
        , SocialButtonsBinding socialButtonsLayout
        , TextInputLayout confirmationLayout
        ) {
        // _localFieldCount is the number of observed fields, chosen by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.btnCancel = btnCancel;
        this.confirmationLayout = confirmationLayout;
        this.group = group;
        this.horizontalDistributor = horizontalDistributor;
        this.linearLayout = linearLayout;
        this.loginError = loginError;
        this.loginLayout = loginLayout;
        this.passwordLayout = passwordLayout;
        this.socialButtonsLayout = socialButtonsLayout;
        this.submitButton = submitButton;
        this.tvFogotLogin = tvFogotLogin;
        this.tvNotMember = tvNotMember;
        this.tvFooter = tvFooter;
        this.tvSubtitle = tvSubtitle;
        this.etLogin = etLogin;
        this.rememberMeCheckbox = rememberMeCheckbox;
        this.optionCheckbox = optionCheckbox;
        this.submitProgress = submitProgress;
    }
    public abstract void setViewModel(LogInViewModel viewModel);
}
