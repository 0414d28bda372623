/*
 * Declares the abstract binding for an email registration screen. Public final fields hold the
 * screen's views and several nested included bindings, such as the input fields and the social
 * button container. The protected constructor sets each field once, taking them in the order a
 * subclass must supply them. Two protected view-model variables are set through abstract setters
 * that a subclass implements, and only the registration model has a getter.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel;
import ua.ralnorex.cosmos.unauthorized.ui.registration.VerificationCodeViewModel;

public abstract class FragmentRegistrationEmailBinding extends ViewDataBinding {

    /**
     * Shares its binding type with passwordInputLayout. The two are separate instances, passed as
     * separate constructor parameters.
     */
    public final LayoutPasswordInputLayoutBinding confirmPasswordInputLayout;

    public final ConstraintLayout contentLayout;

    /**
     * A MaskLoadingButton rather than a plain Button.
     */
    public final MaskLoadingButton continueButton;

    public final View dividerView;

    public final LayoutEmailInputLayoutBinding emailInputLayout;

    public final TextView errorText;

    public final TextView footerText;

    public final TextView helperText;

    public final TextView footerLinkText;

    public final View bottomDivider;

    /**
     * The progress indicator is a separate view held alongside the continue button.
     */
    public final ProgressBar progressBar;

    public final ImageView backIcon;

    public final ImageView closeIcon;

    public final ImageView logoImage;

    public final LayoutPasswordInputLayoutBinding passwordInputLayout;

    public final LayoutPhoneNumberInputLayoutBinding phoneInputLayout;

    public final NestedScrollView scrollContainer;

    /**
     * A nested binding, not a view. Its views are reached through its own fields.
     */
    public final SocialButtonsContainerBinding socialButtonsContainer;

    /**
     * Five FrameLayout slots, named one to five, are passed in order right after continueButton.
     */
    public final FrameLayout socialFrameFive;

    public final FrameLayout socialFrameFour;

    public final FrameLayout socialFrameOne;

    public final FrameLayout socialFrameThree;

    public final FrameLayout socialFrameTwo;

    public final TextView subtitleText;

    public final LinearLayout emailFormLayout;

    public final LinearLayout socialButtonsRow;

    public final LinearLayout tabContainer;

    public final TabLayout tabLayout;

    public final LinearLayout termsRow;

    public final TextView termsText;

    public final TextView titleText;

    // variables
    protected RegistrationViewModel registrationViewModel;

    protected VerificationCodeViewModel verificationCodeViewModel;

    /**
     * The parameter order differs from the field declaration order, so a subclass must pass the
     * views in exactly this sequence. localFieldCount is the number of observed slots the subclass
     * tracks.
     */
    protected FragmentRegistrationEmailBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, ImageView logoImage, ConstraintLayout contentLayout,
            MaskLoadingButton continueButton, FrameLayout socialFrameOne, FrameLayout socialFrameTwo,
            FrameLayout socialFrameThree, FrameLayout socialFrameFour, FrameLayout socialFrameFive,
            TextView subtitleText, View dividerView, ImageView closeIcon, ImageView backIcon,
            LayoutEmailInputLayoutBinding emailInputLayout, LayoutPasswordInputLayoutBinding passwordInputLayout,
            LayoutPhoneNumberInputLayoutBinding phoneInputLayout, LayoutPasswordInputLayoutBinding confirmPasswordInputLayout,
            LinearLayout emailFormLayout, LinearLayout socialButtonsRow, LinearLayout termsRow,
            TextView termsText, LinearLayout tabContainer, TextView errorText,
            ProgressBar progressBar, View bottomDivider, NestedScrollView scrollContainer,
            SocialButtonsContainerBinding socialButtonsContainer, TabLayout tabLayout, TextView footerLinkText,
            TextView helperText, TextView footerText) {
        // The base class is built before any field is assigned, so the fields are not yet set
        // while the super constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.continueButton = continueButton;
        this.socialFrameOne = socialFrameOne;
        this.socialFrameTwo = socialFrameTwo;
        this.socialFrameThree = socialFrameThree;
        this.socialFrameFour = socialFrameFour;
        this.socialFrameFive = socialFrameFive;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.emailInputLayout = emailInputLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.phoneInputLayout = phoneInputLayout;
        this.confirmPasswordInputLayout = confirmPasswordInputLayout;
        this.emailFormLayout = emailFormLayout;
        this.socialButtonsRow = socialButtonsRow;
        this.termsRow = termsRow;
        this.termsText = termsText;
        this.tabContainer = tabContainer;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.bottomDivider = bottomDivider;
        this.scrollContainer = scrollContainer;
        this.socialButtonsContainer = socialButtonsContainer;
        this.tabLayout = tabLayout;
        this.footerLinkText = footerLinkText;
        this.helperText = helperText;
        this.footerText = footerText;
    }

    /**
     * The setter's name does not follow the verificationCodeViewModel field. Its value has no
     * getter here.
     */
    public abstract void setVerificationViewModel(@Nullable VerificationCodeViewModel vm);

    public abstract void setRegistrationViewModel(@Nullable RegistrationViewModel vm);

    /**
     * Returns whatever the subclass setter last stored, or null if it has never been called.
     */
    public RegistrationViewModel getRegistrationViewModel() {
        return registrationViewModel;
    }
}
