/*
 * Exposes the fourteen child views of the activated-bonus home card as public fields for code that
 * fills them directly. These are three constraint sections, four images, an OverlappingImagesView
 * and six text views. The class declares no binding variables. The inflate overloads inflate
 * R.layout.home_bonus_activated_account and cast the result to this type.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.view.OverlappingImagesView;

public abstract class HomeBonusActivatedAccountBinding extends ViewDataBinding {

    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final OverlappingImagesView overlappingImages;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView captionView;
    public final TextView footerView;
    public final TextView extraView;

    /**
     * Only stores references. Arguments are positional, so the subclass must pass each view in the
     * order of these parameters.
     */
    protected HomeBonusActivatedAccountBinding(Object bindingComponent, View root, int localFieldId, ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, OverlappingImagesView overlappingImages, TextView titleView, TextView subtitleView, TextView valueView, TextView captionView, TextView footerView, TextView extraView) {
        super(bindingComponent, root, localFieldId);

        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.overlappingImages = overlappingImages;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.footerView = footerView;
        this.extraView = extraView;
    }

    /**
     * Uses DataBindingUtil's default component when the caller supplies none.
     */
    public static HomeBonusActivatedAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal returns the binding for the layout, and it is cast to this type. The root is
     * attached to the parent only when attachToRoot is true.
     */
    public static HomeBonusActivatedAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeBonusActivatedAccountBinding) inflateInternal(inflater, R.layout.home_bonus_activated_account, root, attachToRoot, bindingComponent);
    }
}
