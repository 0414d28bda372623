/*
 * Holds a title text, a value text and the PaymentCommonDialogViewModel field for an input row. A
 * subclass fills these from its mapped view array and stores the model.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public abstract class FragmentPaymentCommonDialogInputNameBinding extends ViewDataBinding {
    public final TextView titleText;
    protected PaymentCommonDialogViewModel viewModel;
    public final TextView valueText;

    protected FragmentPaymentCommonDialogInputNameBinding(Object obj, View view, int i, TextView titleTextView, TextView valueTextView) {
        super(obj, view, i);
        this.titleText = titleTextView;
        this.valueText = valueTextView;
    }
}
