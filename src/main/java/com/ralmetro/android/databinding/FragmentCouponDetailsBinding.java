/*
 * Declares the view references of the coupon details screen as public final fields, so callers
 * reach views without lookups. A concrete subclass resolves each view from the inflated layout and
 * passes it to the single constructor. The constructor sets up the base binding and then only
 * stores the views. The included toolbar is kept as its own ToolbarSectionBinding rather than as a
 * plain view.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;

public abstract class FragmentCouponDetailsBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final ConstraintLayout layoutOne;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;
    public final ConstraintLayout layoutTwo;
    /**
     * The toolbar is a nested binding, so its views are reached through that binding's own fields.
     */
    public final ToolbarSectionBinding toolbar;
    public final MaskLoadingButton actionButton;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final TextView textThirteen;

    /**
     * Arguments come in the same order as the fields. Many neighbouring parameters share a type,
     * such as the thirteen TextViews. Swapping two of them would still compile but bind the wrong
     * views.
     */
    protected FragmentCouponDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , ConstraintLayout layoutOne
        , AppCompatImageView imageOne
        , AppCompatImageView imageTwo
        , AppCompatImageView imageThree
        , ConstraintLayout layoutTwo
        , ToolbarSectionBinding toolbar
        , MaskLoadingButton actionButton
        , TextView textOne
        , TextView textTwo
        , TextView textThree
        , TextView textFour
        , TextView textFive
        , TextView textSix
        , TextView textSeven
        , TextView textEight
        , TextView textNine
        , TextView textTen
        , TextView textEleven
        , TextView textTwelve
        , TextView textThirteen
        ) {
        // localFieldCount sizes the base class's table of observed fields and must match the local
        // field ids the subclass handles in onFieldChange.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.layoutOne = layoutOne;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.layoutTwo = layoutTwo;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
    }
}
