package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel;

/**
 * Base binding for the social registration layout. It holds 20 views, two includes
 * (continueButtonBinding and trustpilotBinding) and the RegistrationViewModel variable.
 */
public abstract class FragmentRegistrationSocialBinding extends ViewDataBinding {
    public final TextView headerText;
    public final Button facebookButton;
    public final LinearLayout socialButtonsLayout;
    public final TextView orText;
    public final Button googleButton;
    public final Button appleButton;
    public final Button secondaryButton;
    public final ButtonComponentBinding continueButtonBinding;
    public final TextView footerText;
    public final ImageView logoImage;
    public final LinearLayout contentLayout;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView emailLabel;
    public final TextView passwordLabel;
    public final LinearLayout formLayout;
    public final ProgressBar loadingProgress;
    public final View dividerView;
    public final TextView termsText;
    public final ScrollView scrollContainer;
    public final LinearLayout bottomLayout;
    public final TrustpilotSectionBinding trustpilotBinding;
    protected RegistrationViewModel mViewModel;
    /**
     * Parameters are positional, so the concrete binding must pass the mapped views in exactly
     * this order.
     */
    protected FragmentRegistrationSocialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerText
        , Button facebookButton
        , LinearLayout socialButtonsLayout
        , TextView orText
        , Button googleButton
        , Button appleButton
        , Button secondaryButton
        , ButtonComponentBinding continueButtonBinding
        , TextView footerText
        , ImageView logoImage
        , LinearLayout contentLayout
        , TextView subtitleText
        , ImageView iconImage
        , TextView emailLabel
        , TextView passwordLabel
        , LinearLayout formLayout
        , ProgressBar loadingProgress
        , View dividerView
        , TextView termsText
        , ScrollView scrollContainer
        , LinearLayout bottomLayout
        , TrustpilotSectionBinding trustpilotBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.facebookButton = facebookButton;
        this.socialButtonsLayout = socialButtonsLayout;
        this.orText = orText;
        this.googleButton = googleButton;
        this.appleButton = appleButton;
        this.secondaryButton = secondaryButton;
        this.continueButtonBinding = continueButtonBinding;
        this.footerText = footerText;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.emailLabel = emailLabel;
        this.passwordLabel = passwordLabel;
        this.formLayout = formLayout;
        this.loadingProgress = loadingProgress;
        this.dividerView = dividerView;
        this.termsText = termsText;
        this.scrollContainer = scrollContainer;
        this.bottomLayout = bottomLayout;
        this.trustpilotBinding = trustpilotBinding;
    }
    public abstract void setViewModel(RegistrationViewModel viewModel);
}
