/*
 * Abstract base for the social registration screen's binding. Its constructor receives the
 * already-mapped views and nested bindings and keeps them in public final fields for callers. It
 * also declares mViewModel, which a subclass fills through setViewModel and which getViewModel
 * reads.
 */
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
 * (registrSocialLoginLayout and trustpilotSection) and the RegistrationViewModel variable.
 */
public abstract class FragmentRegistrationSocialBinding extends ViewDataBinding {
    public final TextView registrSocialLoginTitle;
    public final Button registrSocialFacebookButton;
    public final LinearLayout registrSocialHelpButtonFacebook;
    public final TextView registrSocialRegistrText;
    public final Button registrSocialGoogleButton;
    public final Button registrSocialHelpButtonTwitter;
    public final Button registrSocialLoginButton;
    /**
     * Nested binding of an included layout rather than a view; that layout's views are reached
     * through this object.
     */
    public final ButtonComponentBinding registrSocialLoginLayout;
    public final TextView registrSocialCreateAccountButton;
    public final ImageView registrSocialLogoImage;
    public final LinearLayout contentLayout;
    public final TextView registrSocialMessage;
    public final ImageView iconImage;
    public final TextView registrSocialMainLayout;
    public final TextView registrSocialHelpButtonGoogle;
    public final LinearLayout formLayout;
    public final ProgressBar registrSocialProgressBar;
    public final View registrSocialProgressCover;
    public final TextView registrSocialPrivacyPolicyText;
    public final ScrollView registrSocialRoot;
    public final LinearLayout registrSocialSocialLayout;
    /**
     * Also a nested binding, so its views are reached through this object rather than directly.
     */
    public final TrustpilotSectionBinding trustpilotSection;
    /**
     * Stays null until a subclass assigns it, and getViewModel returns whatever was last stored.
     */
    protected RegistrationViewModel mViewModel;
    /**
     * Arguments arrive in the same order as the field declarations, and each is stored exactly as
     * passed. _localFieldCount goes to ViewDataBinding as the number of observable slots the
     * subclass may use.
     */
    protected FragmentRegistrationSocialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView registrSocialLoginTitle
        , Button registrSocialFacebookButton
        , LinearLayout registrSocialHelpButtonFacebook
        , TextView registrSocialRegistrText
        , Button registrSocialGoogleButton
        , Button registrSocialHelpButtonTwitter
        , Button registrSocialLoginButton
        , ButtonComponentBinding registrSocialLoginLayout
        , TextView registrSocialCreateAccountButton
        , ImageView registrSocialLogoImage
        , LinearLayout contentLayout
        , TextView registrSocialMessage
        , ImageView iconImage
        , TextView registrSocialMainLayout
        , TextView registrSocialHelpButtonGoogle
        , LinearLayout formLayout
        , ProgressBar registrSocialProgressBar
        , View registrSocialProgressCover
        , TextView registrSocialPrivacyPolicyText
        , ScrollView registrSocialRoot
        , LinearLayout registrSocialSocialLayout
        , TrustpilotSectionBinding trustpilotSection
        ) {
        // The base class keeps the root and the binding component, and the assignments below only
        // copy references into the final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.registrSocialLoginTitle = registrSocialLoginTitle;
        this.registrSocialFacebookButton = registrSocialFacebookButton;
        this.registrSocialHelpButtonFacebook = registrSocialHelpButtonFacebook;
        this.registrSocialRegistrText = registrSocialRegistrText;
        this.registrSocialGoogleButton = registrSocialGoogleButton;
        this.registrSocialHelpButtonTwitter = registrSocialHelpButtonTwitter;
        this.registrSocialLoginButton = registrSocialLoginButton;
        this.registrSocialLoginLayout = registrSocialLoginLayout;
        this.registrSocialCreateAccountButton = registrSocialCreateAccountButton;
        this.registrSocialLogoImage = registrSocialLogoImage;
        this.contentLayout = contentLayout;
        this.registrSocialMessage = registrSocialMessage;
        this.iconImage = iconImage;
        this.registrSocialMainLayout = registrSocialMainLayout;
        this.registrSocialHelpButtonGoogle = registrSocialHelpButtonGoogle;
        this.formLayout = formLayout;
        this.registrSocialProgressBar = registrSocialProgressBar;
        this.registrSocialProgressCover = registrSocialProgressCover;
        this.registrSocialPrivacyPolicyText = registrSocialPrivacyPolicyText;
        this.registrSocialRoot = registrSocialRoot;
        this.registrSocialSocialLayout = registrSocialSocialLayout;
        this.trustpilotSection = trustpilotSection;
    }
    /**
     * The concrete binding implements this. The base only reads mViewModel back through
     * getViewModel.
     */
    public abstract void setViewModel(RegistrationViewModel viewModel);

    /**
     * Returns null until a subclass has stored a model.
     */
    public RegistrationViewModel getViewModel() {
        return mViewModel;
    }
}
