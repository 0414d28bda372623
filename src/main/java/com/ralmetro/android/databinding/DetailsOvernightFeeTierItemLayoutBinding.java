/*
 * Declares the binding surface of an overnight-fee tier row: six value text views and an included
 * dots binding. It has one background variable, whose setter a subclass implements. The getter
 * returns the stored value, which is null until the setter runs.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class DetailsOvernightFeeTierItemLayoutBinding extends ViewDataBinding {
    public final HorizontalDotsLayoutBinding horizontalDots;
    public final TextView firstValue;
    public final TextView secondValue;
    public final TextView thirdValue;
    public final TextView fourthValue;
    public final TextView fifthValue;
    public final TextView sixthValue;

    protected BackgroundRes background;

    /**
     * The dots binding is the last constructor argument even though it is the first field
     * declared. The views are assigned by name, so the argument order decides which view lands in
     * which field.
     */
    protected DetailsOvernightFeeTierItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstValue, TextView secondValue, TextView thirdValue, TextView fourthValue, TextView fifthValue, TextView sixthValue, HorizontalDotsLayoutBinding horizontalDots) {
        super(_bindingComponent, _root, _localFieldCount);

        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.horizontalDots = horizontalDots;
    }

    public abstract void setBackground(BackgroundRes background);


    public BackgroundRes getBackground() {
        return background;
    }
}
