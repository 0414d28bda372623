package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.documents.card.CreditCardVerificationViewModel;

/**
 * Base binding for the card verification layout. It holds the views and the view model that a
 * subclass binds.
 */
public abstract class FragmentCreditCardVerificationBinding extends ViewDataBinding {

    public final TextView actionText;

    public final View bottomDivider;

    public final FrameLayout contentFrame;

    public final AppCompatSpinner documentSpinner;

    public final TextView errorText;

    public final FrameLayout footerFrame;

    public final TextView hintText;

    public final TextView labelText;

    public final TextView primaryText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final View topDivider;

    public final TextView valueText;

    /**
     * Written only through setViewModel in a subclass.
     */
    protected CreditCardVerificationViewModel viewModel;

    /**
     * The parameter order differs from the field order. Subclasses must pass views in this order,
     * starting with actionText, contentFrame and errorText.
     */
    protected FragmentCreditCardVerificationBinding(Object bindingComponent, View root, int localFieldCount
            , TextView actionText
            , FrameLayout contentFrame
            , TextView errorText
            , TextView hintText
            , FrameLayout footerFrame
            , TextView labelText
            , TextView primaryText
            , TextView subtitleText
            , AppCompatSpinner documentSpinner
            , View topDivider
            , TextView titleText
            , View bottomDivider
            , TextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.bottomDivider = bottomDivider;
        this.contentFrame = contentFrame;
        this.documentSpinner = documentSpinner;
        this.errorText = errorText;
        this.footerFrame = footerFrame;
        this.hintText = hintText;
        this.labelText = labelText;
        this.primaryText = primaryText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.valueText = valueText;
    }

    public abstract void setViewModel(CreditCardVerificationViewModel viewModel);

}
