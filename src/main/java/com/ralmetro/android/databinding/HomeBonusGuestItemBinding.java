/*
 * Declares the typed view handles for the home_bonus_guest_item layout: five ConstraintLayouts,
 * six ImageViews, one OverlappingImagesView and nine TextViews. All of them are final and set once
 * in the constructor. The class declares no bindable variables. A subclass finds the views and
 * supplies the binding behaviour. Callers obtain instances through the static inflate methods: the
 * three-argument form uses the default binding component, and the four-argument form passes the
 * layout resource to inflateInternal and casts the result back to this type.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.view.OverlappingImagesView;

public abstract class HomeBonusGuestItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutFirst;
    @NonNull
    public final ConstraintLayout layoutSecond;
    @NonNull
    public final ConstraintLayout layoutThird;
    @NonNull
    public final ConstraintLayout layoutFourth;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final ImageView imageFifth;
    @NonNull
    public final ImageView imageSixth;
    /**
     * Declared after the images instead of with the other layouts; the constructor parameters keep
     * this same order, and any subclass call has to match it.
     */
    @NonNull
    public final ConstraintLayout layoutFifth;
    /**
     * A custom view type from the app's home UI package, handled here only as a view reference.
     */
    @NonNull
    public final OverlappingImagesView overlappingImages;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final TextView textSeventh;
    @NonNull
    public final TextView textEighth;
    @NonNull
    public final TextView textNinth;

    /**
     * localFieldCount tells the superclass how many observable fields the subclass will register;
     * the view parameters arrive in field-declaration order.
     */
    @SuppressWarnings("unchecked")
    protected HomeBonusGuestItemBinding(@Nullable Object bindingComponent, @NonNull View root,
        int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout layoutFirst,
        androidx.constraintlayout.widget.ConstraintLayout layoutSecond,
        androidx.constraintlayout.widget.ConstraintLayout layoutThird,
        androidx.constraintlayout.widget.ConstraintLayout layoutFourth,
        android.widget.ImageView imageFirst, android.widget.ImageView imageSecond,
        android.widget.ImageView imageThird, android.widget.ImageView imageFourth,
        android.widget.ImageView imageFifth, android.widget.ImageView imageSixth,
        androidx.constraintlayout.widget.ConstraintLayout layoutFifth,
        ua.ralnorex.cosmos.ui.home.view.OverlappingImagesView overlappingImages,
        android.widget.TextView textFirst, android.widget.TextView textSecond,
        android.widget.TextView textThird, android.widget.TextView textFourth,
        android.widget.TextView textFifth, android.widget.TextView textSixth,
        android.widget.TextView textSeventh, android.widget.TextView textEighth,
        android.widget.TextView textNinth) {
        // The superclass must be set up before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.layoutFifth = layoutFifth;
        this.overlappingImages = overlappingImages;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
    }

    /**
     * getDefaultComponent may return null when no default component has been set, and the
     * four-argument overload accepts null.
     */
    public static HomeBonusGuestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBonusGuestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.home_bonus_guest_item; the cast holds because that layout's binding is
        // this type or one of its subclasses.
        return (HomeBonusGuestItemBinding)inflateInternal(inflater, R.layout.home_bonus_guest_item, root, attachToRoot, bindingComponent);
    }
}
