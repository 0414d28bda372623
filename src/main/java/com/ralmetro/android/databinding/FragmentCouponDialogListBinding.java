/*
 * Declares the views of the coupon list dialog layout together with a bindable CouponViewModel.
 * Static inflate helpers create the concrete binding for that layout. A subclass passes each
 * resolved view to the constructor, and callers hand over the view model through setViewModel,
 * which the subclass implements.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.coupon.CouponViewModel;

public abstract class FragmentCouponDialogListBinding extends ViewDataBinding {
    /**
     * Binding of the included button component; the concrete subclass configures the button
     * through its setters.
     */
    public final ButtonComponentBinding buttonComponent;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final ConstraintLayout layoutThree;
    public final AppCompatImageButton closeButton;
    public final AppCompatImageView imageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout layoutFour;
    /**
     * Held only in this field. getViewModel returns whatever setViewModel last stored, or null
     * before any call.
     */
    @Bindable
    protected CouponViewModel viewModel;

    protected FragmentCouponDialogListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonComponentBinding buttonComponent
        , ConstraintLayout layoutOne
        , ConstraintLayout layoutTwo
        , ConstraintLayout layoutThree
        , AppCompatImageButton closeButton
        , AppCompatImageView imageView
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , ConstraintLayout layoutFour
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonComponent = buttonComponent;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.layoutFour = layoutFour;
    }
    public abstract void setViewModel(@Nullable CouponViewModel viewModel);

    @NonNull
    public static FragmentCouponDialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCouponDialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this layout
        // resource. root and attachToRoot behave as they do in LayoutInflater.inflate.
        return (FragmentCouponDialogListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_dialog_list, root, attachToRoot, bindingComponent);
    }

    public CouponViewModel getViewModel() {
        return viewModel;
    }
}
