/*
 * Declares the views of the coupon reward dialog layout as public final fields and provides
 * inflate helpers that create the concrete binding for it. The class declares no bindable
 * variable, so it carries only view references set once in the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.ralmetro.android.R;

public abstract class FragmentCouponRewardDialogBinding extends ViewDataBinding {
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final RadiusLinearLayout radiusLayout;
    public final LinearLayout layoutOne;
    public final ImageView imageThree;
    public final RecyclerView recyclerView;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;

    /**
     * Arguments map to fields in declaration order. The three image and three text parameters each
     * share a type, so swapping two of them would not be caught at compile time.
     */
    protected FragmentCouponRewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageOne
        , ImageView imageTwo
        , RadiusLinearLayout radiusLayout
        , LinearLayout layoutOne
        , ImageView imageThree
        , RecyclerView recyclerView
        , TextView textOne
        , TextView textTwo
        , TextView textThree
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.radiusLayout = radiusLayout;
        this.layoutOne = layoutOne;
        this.imageThree = imageThree;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
    @NonNull
    public static FragmentCouponRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCouponRewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // where it is needed.
        return (FragmentCouponRewardDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_reward_dialog, null, false, bindingComponent);
    }
}
