/*
 * Declares the typed view fields and the view-model slot for a card verification layout, and
 * leaves the binding work to a subclass. The subclass constructor passes each view in the
 * constructor's parameter order. The model that the subclass's setViewModel stores in viewModel is
 * what getViewModel returns.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.documents.card.CreditCardVerificationViewModel;

public abstract class FragmentCreditCardVerificationBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor.
     */
    public final TextView backSideStatus;

    public final View bottomDivider;

    public final FrameLayout backSideContainer;

    public final AppCompatSpinner documentSpinner;

    public final TextView descriptionText;

    public final FrameLayout frontSideContainer;

    public final TextView frontSideLabel;

    public final TextView backSideLabel;

    public final TextView frontSideStatus;

    public final TextView noteText;

    public final TextView titleText;

    public final View topDivider;

    public final TextView spinnerLabel;

    /**
     * Written only by subclasses; stays null until one stores a model.
     */
    protected CreditCardVerificationViewModel viewModel;

    /**
     * The parameter order differs from the field order. Subclasses must pass views in this order,
     * starting with backSideStatus, backSideContainer and descriptionText.
     */
    protected FragmentCreditCardVerificationBinding(Object bindingComponent, View root, int localFieldCount
            , TextView backSideStatus
            , FrameLayout backSideContainer
            , TextView descriptionText
            , TextView frontSideLabel
            , FrameLayout frontSideContainer
            , TextView backSideLabel
            , TextView frontSideStatus
            , TextView noteText
            , AppCompatSpinner documentSpinner
            , View topDivider
            , TextView titleText
            , View bottomDivider
            , TextView spinnerLabel
    ) {
        // localFieldCount tells the base class how many observable local fields the subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        // Assigned by name, so the parameter order matters only to callers.
        this.backSideStatus = backSideStatus;
        this.bottomDivider = bottomDivider;
        this.backSideContainer = backSideContainer;
        this.documentSpinner = documentSpinner;
        this.descriptionText = descriptionText;
        this.frontSideContainer = frontSideContainer;
        this.frontSideLabel = frontSideLabel;
        this.backSideLabel = backSideLabel;
        this.frontSideStatus = frontSideStatus;
        this.noteText = noteText;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.spinnerLabel = spinnerLabel;
    }

    /**
     * Implemented by a subclass; getViewModel returns only what that implementation stores in
     * viewModel.
     */
    public abstract void setViewModel(CreditCardVerificationViewModel viewModel);


    /**
     * Returns the field as it is, with no rebinding or copying.
     */
    public CreditCardVerificationViewModel getViewModel() {
        return viewModel;
    }
}
