/*
 * Declares the views of the award bottom layout as final fields set once by the constructor: an
 * action button, amount and title texts, an included progress binding, a container and an icon. It
 * also holds the loading variable. setLoading is left to the subclass, which stores the value in
 * mLoading and schedules a rebind. getLoading returns that stored value, which is null until set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;

public abstract class FragmentAwardBottomBinding extends ViewDataBinding {
    protected Boolean mLoading;
    public final MaskLoadingButton actionButton;
    public final TextView amountText;
    public final ProgressComponentBinding progress;
    public final ConstraintLayout container;
    public final TextView titleText;
    public final ImageView iconImage;

    protected FragmentAwardBottomBinding(Object bindingComponent, View root, int localFieldCount,
            MaskLoadingButton actionButton, TextView amountText, ProgressComponentBinding progress,
            ConstraintLayout container, TextView titleText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.amountText = amountText;
        this.progress = progress;
        this.container = container;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    public abstract void setLoading(Boolean loading);

    public Boolean getLoading() {
        return mLoading;
    }
}
