/*
 * Declares typed references to the views of a layout built around a ScrollView, plus one included
 * LayoutLoadingButtonBinding and a bindable view model slot. A concrete subclass maps the layout
 * and passes each view into the protected constructor, which stores it in a final field that
 * screen code reads directly. The view model is the only non-final field. setViewModel is left
 * abstract for the subclass, and getViewModel returns whatever the field last held.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.unauthorized.ui.login.ReactiveUserWelcomeViewModel;

public abstract class FragmentReactiveUserWelcomeBinding extends ViewDataBinding {
    /**
     * dividerTop and dividerBottom are typed as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * heroImage is a plain ImageView, while the other image fields are AppCompatImageView.
     */
    @NonNull
    public final ImageView heroImage;

    /**
     * iconOne, iconTwo and iconThree share a type with the other AppCompatImageView fields, so
     * only their constructor position tells them apart.
     */
    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    /**
     * This is a nested binding rather than a view, so the button's own views and pending bindings
     * live in that binding.
     */
    @NonNull
    public final LayoutLoadingButtonBinding loginButton;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * scrollContainer is the only ScrollView field.
     */
    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final ConstraintLayout socialLayout;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout tipsLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView welcomeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView phoneText;

    /**
     * descriptionText is a MaterialTextView, the only text field not declared as plain TextView,
     * so Material-specific calls need no cast on it alone.
     */
    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView warningText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView headingText;

    @NonNull
    public final TextView sectionText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView subheadingText;

    @NonNull
    public final TextView placeholderText;

    @NonNull
    public final TextView linkTwoText;

    @NonNull
    public final TextView promoText;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final TextView supportText;

    /**
     * buttonTwoText, hintTwoText and linkTwoText are separate fields from buttonText, hintText and
     * linkText, each with its own constructor parameter.
     */
    @NonNull
    public final TextView buttonTwoText;

    @NonNull
    public final TextView hintTwoText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tooltipText;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView extraText;

    /**
     * The last two fields are layouts declared after the text fields, matching their place at the
     * end of the constructor.
     */
    @NonNull
    public final ConstraintLayout bannerLayout;

    @NonNull
    public final LinearLayout extrasLayout;

    @Bindable
    protected ReactiveUserWelcomeViewModel viewModel;

    /**
     * Parameter order must match the subclass's super call exactly. Dozens of arguments share the
     * TextView type, so a swap compiles and binds the wrong view silently.
     */
    protected FragmentReactiveUserWelcomeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View dividerTop, LinearLayout contentLayout,
            AppCompatImageView logoImage, ConstraintLayout headerLayout,
            AppCompatImageView closeIcon, ImageView heroImage, AppCompatImageView iconOne,
            AppCompatImageView iconTwo, AppCompatImageView iconThree,
            LayoutLoadingButtonBinding loginButton, LinearLayout buttonsLayout,
            View dividerBottom, AppCompatImageView arrowIcon, ConstraintLayout footerLayout,
            ScrollView scrollContainer, ConstraintLayout formLayout,
            ConstraintLayout socialLayout, LinearLayout rowLayout, LinearLayout bottomLayout,
            LinearLayout tipsLayout, TextView titleText, TextView subtitleText,
            TextView welcomeText, TextView nameText, TextView emailText, TextView phoneText,
            MaterialTextView descriptionText, TextView buttonText, TextView captionText,
            TextView hintText, TextView errorText, TextView helperText, TextView linkText,
            TextView actionText, TextView noteText, TextView warningText, TextView infoText,
            TextView detailText, TextView footerText, TextView headingText, TextView sectionText,
            TextView bodyText, TextView subheadingText, TextView placeholderText,
            TextView linkTwoText, TextView promoText, TextView termsText, TextView privacyText,
            TextView supportText, TextView buttonTwoText, TextView hintTwoText,
            TextView counterText, TextView statusText, TextView tooltipText, TextView badgeText,
            TextView summaryText, TextView extraText, ConstraintLayout bannerLayout,
            LinearLayout extrasLayout) {
        // The base ViewDataBinding takes the component, the root view and the count of observed
        // local fields; every other argument is only stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow parameter order one for one, so a view added or removed here must
        // also change in the parameter list and the field list together.
        this.dividerTop = dividerTop;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.closeIcon = closeIcon;
        this.heroImage = heroImage;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.loginButton = loginButton;
        this.buttonsLayout = buttonsLayout;
        this.dividerBottom = dividerBottom;
        this.arrowIcon = arrowIcon;
        this.footerLayout = footerLayout;
        this.scrollContainer = scrollContainer;
        this.formLayout = formLayout;
        this.socialLayout = socialLayout;
        this.rowLayout = rowLayout;
        this.bottomLayout = bottomLayout;
        this.tipsLayout = tipsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.welcomeText = welcomeText;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.descriptionText = descriptionText;
        this.buttonText = buttonText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.helperText = helperText;
        this.linkText = linkText;
        this.actionText = actionText;
        this.noteText = noteText;
        this.warningText = warningText;
        this.infoText = infoText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.headingText = headingText;
        this.sectionText = sectionText;
        this.bodyText = bodyText;
        this.subheadingText = subheadingText;
        this.placeholderText = placeholderText;
        this.linkTwoText = linkTwoText;
        this.promoText = promoText;
        this.termsText = termsText;
        this.privacyText = privacyText;
        this.supportText = supportText;
        this.buttonTwoText = buttonTwoText;
        this.hintTwoText = hintTwoText;
        this.counterText = counterText;
        this.statusText = statusText;
        this.tooltipText = tooltipText;
        this.badgeText = badgeText;
        this.summaryText = summaryText;
        this.extraText = extraText;
        this.bannerLayout = bannerLayout;
        this.extrasLayout = extrasLayout;
    }

    /**
     * Left to the subclass, which decides how setting the view model marks the binding for a
     * rebind.
     */
    public abstract void setViewModel(ReactiveUserWelcomeViewModel viewModel);

    /**
     * Returns the stored field as is; it stays null until something writes it.
     */
    public ReactiveUserWelcomeViewModel getViewModel() {
        return viewModel;
    }
}
