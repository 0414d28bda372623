/*
 * Declares the view references and the nullable view-model variable for a wire-transfer identity
 * layout, and leaves the binding logic to a concrete subclass. The subclass constructor passes in
 * each view it located, and the fields are final, so they stay fixed for the life of the binding.
 * setViewModel is abstract, so the subclass decides whether a new view model triggers a rebind.
 * getViewModel returns the last stored value, which is null until one is set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel;

public abstract class FragmentWireTransferIdentityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageViewEnd;
    @NonNull
    public final ImageView imageViewStart;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final TextView textViewEighth;
    @NonNull
    public final TextView textViewFifth;
    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final TextView textViewFourth;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView textViewNinth;
    @NonNull
    public final TextView textViewSecond;
    @NonNull
    public final TextView textViewSeventh;
    @NonNull
    public final TextView textViewSixth;
    @NonNull
    public final TextView textViewThird;

    /**
     * Protected so that the subclass setter can assign it directly.
     */
    @Nullable
    protected BasePaymentCommonViewModel viewModel;

    /**
     * The parameter order differs from the field declaration order, so callers must match views to
     * parameters by position in this list, not by field order.
     */
    protected FragmentWireTransferIdentityBinding(Object component, View root, int index, ImageView imageViewStart, ImageView imageViewEnd, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird, TextView textViewFirst, TextView  textViewSecond, TextView textViewThird, TextView textViewFourth, TextView textViewFifth, TextView textViewSixth, TextView textViewSeventh, TextView textViewEighth, TextView textViewNinth, View dividerView) {
        super(component, root, index);
        this.imageViewEnd = imageViewEnd;
        this.imageViewStart = imageViewStart;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.textViewThird = textViewThird;
        this.textViewFourth = textViewFourth;
        this.textViewFifth = textViewFifth;
        this.textViewSixth = textViewSixth;
        this.textViewSeventh = textViewSeventh;
        this.textViewEighth = textViewEighth;
        this.textViewNinth = textViewNinth;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(@Nullable BasePaymentCommonViewModel mViewModel);

    public BasePaymentCommonViewModel getViewModel() {
        return viewModel;
    }
}
