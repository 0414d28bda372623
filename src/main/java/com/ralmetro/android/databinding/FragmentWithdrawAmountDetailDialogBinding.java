/*
 * Declares the views and the nullable view-model variable of a withdraw amount detail dialog
 * layout, plus static helpers that inflate that layout and return its binding. The two inflate
 * overloads differ only in the binding component; the shorter one uses the data-binding default
 * component. inflateInternal produces the binding for the layout resource, and that binding's
 * constructor fills these final fields.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.withdraw.fund.methods.WithdrawSelectMethodViewModel;

public abstract class FragmentWithdrawAmountDetailDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final MaterialTextView materialTextViewEighth;
    @NonNull
    public final MaterialTextView materialTextViewFifth;
    @NonNull
    public final MaterialTextView materialTextViewFirst;
    @NonNull
    public final MaterialTextView materialTextViewFourth;
    @NonNull
    public final MaterialTextView materialTextViewSecond;
    @NonNull
    public final MaterialTextView materialTextViewSeventh;
    @NonNull
    public final MaterialTextView materialTextViewSixth;
    @NonNull
    public final MaterialTextView materialTextViewThird;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final TextView textViewSecond;

    /**
     * Protected so that a subclass setter can assign it; nothing in this class reads it.
     */
    @Nullable
    protected WithdrawSelectMethodViewModel viewModel;

    public static FragmentWithdrawAmountDetailDialogBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // attachToParent is passed through unchanged: when it is true, the inflated root is added
        // to container.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWithdrawAmountDetailDialogBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // The component is handed to inflateInternal as given, and the result is cast to this
        // type.
        return (FragmentWithdrawAmountDetailDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.N7, container, attachToParent, component);
    }

    /**
     * The parameter order differs from the field declaration order, so subclasses pass views by
     * parameter position, not by field order.
     */
    protected FragmentWithdrawAmountDetailDialogBinding(Object component, View root, int index, TextView textViewFirst, TextView textViewSecond, MaterialTextView materialTextViewFirst, MaterialTextView materialTextViewSecond, MaterialTextView materialTextViewThird, MaterialTextView materialTextViewFourth, MaterialTextView materialTextViewFifth, MaterialTextView materialTextViewSixth, Button submitButton, ProgressBar progressBar, MaterialTextView materialTextViewSeventh, MaterialTextView materialTextViewEighth) {
        super(component, root, index);
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.materialTextViewFirst = materialTextViewFirst;
        this.materialTextViewSecond = materialTextViewSecond;
        this.materialTextViewThird = materialTextViewThird;
        this.materialTextViewFourth = materialTextViewFourth;
        this.materialTextViewFifth = materialTextViewFifth;
        this.materialTextViewSixth = materialTextViewSixth;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.materialTextViewSeventh = materialTextViewSeventh;
        this.materialTextViewEighth = materialTextViewEighth;
    }
}
