/*
 * Declares the views of the second award bottom layout as final fields set once by the
 * constructor: an included icon button binding, amount, description and title texts, an included
 * progress binding, a container and an icon image. It also holds the loading variable. The
 * subclass supplies setLoading, which stores into mLoading and schedules a rebind. getLoading
 * returns the stored value, which is null until set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAwardBottomV2Binding extends ViewDataBinding {
    protected Boolean mLoading;
    public final ButtonComponentWithIconBinding primaryButton;
    public final TextView amountText;
    public final TextView descriptionText;
    public final ProgressComponentBinding progress;
    public final ConstraintLayout container;
    public final TextView titleText;
    public final ImageView iconImage;

    protected FragmentAwardBottomV2Binding(Object bindingComponent, View root, int localFieldCount,
            ButtonComponentWithIconBinding primaryButton, TextView amountText, TextView descriptionText,
            ProgressComponentBinding progress, ConstraintLayout container, TextView titleText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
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
