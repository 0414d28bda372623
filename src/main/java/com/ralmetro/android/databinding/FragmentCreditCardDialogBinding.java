/*
 * Declares the view references of the credit card dialog layout: layouts, text views, icons,
 * several TextInputLayout and input field references, an included loading button binding and a
 * bindable CreditViewModel. A concrete subclass passes every view to the constructor, which stores
 * each one once. Callers then set the view model through setViewModel and create the binding with
 * the static inflate helpers.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel;
import ua.ralnorex.cosmos.ui.payment.credit.view.CosmosInputBankNumberEditText;
import ua.ralnorex.cosmos.ui.payment.credit.view.CosmosInputEditText;

public abstract class FragmentCreditCardDialogBinding extends ViewDataBinding {
    public final LinearLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final TextView textOne;
    public final TextView textTwo;
    public final ConstraintLayout layoutThree;
    public final TextInputLayout cardNumberLayout;
    public final ConstraintLayout layoutFour;
    public final TextInputLayout expiryLayout;
    /**
     * cardNumberInput and expiryInput share the CosmosInputEditText type, while bankNumberInput
     * has its own input type.
     */
    public final CosmosInputEditText cardNumberInput;
    public final ConstraintLayout layoutFive;
    public final NestedScrollView scrollView;
    public final ConstraintLayout layoutSix;
    public final TextInputLayout nameLayout;
    public final ConstraintLayout layoutSeven;
    public final TextInputLayout cvvLayout;
    public final LinearLayout layoutEight;
    public final TextView textThree;
    public final CosmosInputEditText expiryInput;
    public final TextInputEditText nameInput;
    public final CosmosInputBankNumberEditText bankNumberInput;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final ImageView iconFour;
    public final AppCompatImageView iconFive;
    public final AppCompatImageButton backButton;
    public final AppCompatImageView iconSix;
    public final View dividerOne;
    public final AppCompatImageView iconSeven;
    /**
     * Nested binding of the included loading button, reached through this field rather than as a
     * plain view.
     */
    public final LayoutLoadingButtonBinding loadingButton;
    public final View dividerTwo;
    public final ConstraintLayout layoutNine;
    /**
     * Stored by the subclass's setViewModel. getViewModel returns it, or null until one is set.
     */
    @Bindable
    protected CreditViewModel viewModel;

    /**
     * Declared apart from the other views and named with the full android.widget.TextView, which
     * is the same class as the imported TextView.
     */
    @NonNull
    public final android.widget.TextView cardHint;
    /**
     * Takes 32 views in field order with cardHint appended as the 33rd. Neighbouring parameters
     * often share a type, as in the runs of ConstraintLayout and AppCompatImageView, so a
     * misplaced argument would compile and bind the wrong view.
     */
    protected FragmentCreditCardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutOne
        , ConstraintLayout layoutTwo
        , TextView textOne
        , TextView textTwo
        , ConstraintLayout layoutThree
        , TextInputLayout cardNumberLayout
        , ConstraintLayout layoutFour
        , TextInputLayout expiryLayout
        , CosmosInputEditText cardNumberInput
        , ConstraintLayout layoutFive
        , NestedScrollView scrollView
        , ConstraintLayout layoutSix
        , TextInputLayout nameLayout
        , ConstraintLayout layoutSeven
        , TextInputLayout cvvLayout
        , LinearLayout layoutEight
        , TextView textThree
        , CosmosInputEditText expiryInput
        , TextInputEditText nameInput
        , CosmosInputBankNumberEditText bankNumberInput
        , AppCompatImageView iconOne
        , AppCompatImageView iconTwo
        , AppCompatImageView iconThree
        , ImageView iconFour
        , AppCompatImageView iconFive
        , AppCompatImageButton backButton
        , AppCompatImageView iconSix
        , View dividerOne
        , AppCompatImageView iconSeven
        , LayoutLoadingButtonBinding loadingButton
        , View dividerTwo
        , ConstraintLayout layoutNine, android.widget.TextView cardHint) {
        // The base constructor must run before any field is set. The order of the assignments
        // after it does not matter, since each one is a plain store.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardHint = cardHint;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.layoutThree = layoutThree;
        this.cardNumberLayout = cardNumberLayout;
        this.layoutFour = layoutFour;
        this.expiryLayout = expiryLayout;
        this.cardNumberInput = cardNumberInput;
        this.layoutFive = layoutFive;
        this.scrollView = scrollView;
        this.layoutSix = layoutSix;
        this.nameLayout = nameLayout;
        this.layoutSeven = layoutSeven;
        this.cvvLayout = cvvLayout;
        this.layoutEight = layoutEight;
        this.textThree = textThree;
        this.expiryInput = expiryInput;
        this.nameInput = nameInput;
        this.bankNumberInput = bankNumberInput;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.backButton = backButton;
        this.iconSix = iconSix;
        this.dividerOne = dividerOne;
        this.iconSeven = iconSeven;
        this.loadingButton = loadingButton;
        this.dividerTwo = dividerTwo;
        this.layoutNine = layoutNine;
    }
    /**
     * Implemented by the concrete binding, which decides how the model reaches the views.
     */
    public abstract void setViewModel(@Nullable CreditViewModel viewModel);

    @NonNull
    public static FragmentCreditCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCreditCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal creates the binding registered for this layout id, so the cast matches
        // it. root and attachToRoot follow LayoutInflater.inflate.
        return (FragmentCreditCardDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_credit_card_dialog, root, attachToRoot, bindingComponent);
    }

    public CreditViewModel getViewModel() {
        return viewModel;
    }
}
