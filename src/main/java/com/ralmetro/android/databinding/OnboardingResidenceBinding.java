/*
 * Abstract binding for the residence onboarding step. It holds public references to the header and
 * icon images, the continue button, the content column, the progress bar and the title text. It
 * also holds six included child bindings (three country pickers and three checkbox rows) plus the
 * current view model. A concrete subclass resolves these from the inflated layout, passes them to
 * the constructor and implements setViewModel to store the model and schedule a rebind.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.OnboardingResidenceViewModel;

public abstract class OnboardingResidenceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final MaskLoadingButton continueButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final CountryPickerBinding countryPicker1;
    @NonNull
    public final CheckBoxWithTextBinding termsCheckBox;
    @NonNull
    public final CheckBoxWithTextBinding marketingCheckBox;
    @NonNull
    public final CountryPickerBinding countryPicker2;
    @NonNull
    public final CosmosProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CountryPickerBinding countryPicker3;
    @NonNull
    public final CheckBoxWithTextBinding privacyCheckBox;
    /**
     * Written by the subclass's setViewModel and read during its bind passes; it is null until a
     * model is set.
     */
    protected OnboardingResidenceViewModel viewModel;

    /**
     * Each argument is stored into the field at the same position; the subclass decides which
     * inflated view or child binding lands in each one.
     */
    protected OnboardingResidenceBinding(Object bindingComponent, View root, int localFieldCount,
                                         ImageView headerImage, MaskLoadingButton continueButton, LinearLayout contentLayout,
                                         ImageView iconImage, CountryPickerBinding countryPicker1Binding,
                                         CheckBoxWithTextBinding termsCheckBoxBinding, CheckBoxWithTextBinding marketingCheckBoxBinding,
                                         CountryPickerBinding countryPicker2Binding, CosmosProgressBar progressBar,
                                         TextView titleText, CountryPickerBinding countryPicker3Binding,
                                         CheckBoxWithTextBinding privacyCheckBoxBinding) {
        super(bindingComponent, root, localFieldCount);

        this.headerImage = headerImage;
        this.continueButton = continueButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.countryPicker1 = countryPicker1Binding;
        this.termsCheckBox = termsCheckBoxBinding;
        this.marketingCheckBox = marketingCheckBoxBinding;
        this.countryPicker2 = countryPicker2Binding;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.countryPicker3 = countryPicker3Binding;
        this.privacyCheckBox = privacyCheckBoxBinding;
    }

    /**
     * Abstract so the implementation can mark its view-model dirty bit and request a rebind along
     * with the assignment.
     */
    public abstract void setViewModel(@Nullable OnboardingResidenceViewModel viewModel);

    /**
     * Returns the last model set, or null if none was set.
     */
    public OnboardingResidenceViewModel getViewModel() {
        return viewModel;
    }
}
