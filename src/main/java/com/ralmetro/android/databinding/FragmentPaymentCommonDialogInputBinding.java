/*
 * Holds an icon image, a label text and a value text, plus the PaymentCommonDialogViewModel field
 * that a subclass stores on setViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public abstract class FragmentPaymentCommonDialogInputBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final TextView labelText;
    protected PaymentCommonDialogViewModel viewModel;
    public final TextView valueText;

    /**
     * The subclass casts the three views out of its mapped array and passes them in; the int goes
     * unchanged to ViewDataBinding.
     */
    protected FragmentPaymentCommonDialogInputBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, TextView labelTextView, TextView valueTextView) {
        super(obj, view, i);
        this.iconImage = appCompatImageView;
        this.labelText = labelTextView;
        this.valueText = valueTextView;
    }
}
