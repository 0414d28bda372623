/*
 * Declares the view references and two view-model slots for the register-list dialog layout, and
 * inflates that layout into its binding. Both static inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.fragment_register_list_dialog, and the shorter one
 * supplies the default component. A concrete subclass fills the views and implements the two
 * setters, which keep mListViewModel and mRegistrationViewModel for the getters.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel;
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.RegisterListDiaglogViewModel;

public abstract class FragmentRegisterListDialogBinding extends ViewDataBinding {


    public final LinearLayout contentLayout;
    public final Button loginButton;
    public final Button registerButton;
    public final Button facebookButton;
    public final Button googleButton;
    public final AppCompatImageButton backButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout rootLayout;
    public final TextView footerText;
    public final LinearLayout socialLayout;
    public final ConstraintLayout mainLayout;
    public final LinearLayout bottomLayout;
    /**
     * This is the binding of an included layout, not a plain view; its own views are reached
     * through it.
     */
    public final TrustpilotSectionBinding trustpilotSection;
    public final TextView ratingText;
    public final TextView reviewText;
    /**
     * Both models are null until the subclass setters store them; the getters return them
     * unchanged.
     */
    protected RegisterListDiaglogViewModel mListViewModel;
    protected RegistrationViewModel mRegistrationViewModel;

    /**
     * Receives the views that the subclass took from the inflated layout and stores each one
     * unchanged in the public final field of the same role; localFieldCount goes on to
     * ViewDataBinding.
     */
    protected FragmentRegisterListDialogBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout contentLayout
            , Button loginButton
            , Button registerButton
            , Button facebookButton
            , Button googleButton
            , AppCompatImageButton backButton
            , TextView titleText
            , TextView subtitleText
            , ConstraintLayout rootLayout
            , TextView footerText
            , LinearLayout socialLayout
            , ConstraintLayout mainLayout
            , LinearLayout bottomLayout
            , TrustpilotSectionBinding trustpilotSection
            , TextView ratingText
            , TextView reviewText
            ) {
        super(bindingComponent, root, localFieldCount);

        this.contentLayout = contentLayout;

        this.loginButton = loginButton;

        this.registerButton = registerButton;

        this.facebookButton = facebookButton;

        this.googleButton = googleButton;

        this.backButton = backButton;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

        this.rootLayout = rootLayout;

        this.footerText = footerText;

        this.socialLayout = socialLayout;

        this.mainLayout = mainLayout;

        this.bottomLayout = bottomLayout;

        this.trustpilotSection = trustpilotSection;

        this.ratingText = ratingText;

        this.reviewText = reviewText;

    }

    /**
     * Uses DataBindingUtil's default component, so callers need not pass one.
     */
    public static FragmentRegisterListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout, creates its binding and attaches the view to root only
     * when attachToRoot is true; the cast assumes the layout's binding is of this type.
     */
    public static FragmentRegisterListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentRegisterListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_list_dialog, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations keep the model in mListViewModel, which getListViewModel reads.
     */
    public abstract void setListViewModel(RegisterListDiaglogViewModel ListViewModel);

    /**
     * Implementations keep the model in mRegistrationViewModel, which getRegistrationViewModel
     * reads.
     */
    public abstract void setRegistrationViewModel(RegistrationViewModel RegistrationViewModel);


    /**
     * Returns whatever was last stored, or null if nothing was.
     */
    public RegisterListDiaglogViewModel getListViewModel() {
        return mListViewModel;
    }

    public RegistrationViewModel getRegistrationViewModel() {
        return mRegistrationViewModel;
    }
}
