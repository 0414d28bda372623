/*
 * Holds eight value text views and one included dots binding for an overnight-fee row, plus a
 * single background variable whose setter a subclass must implement. The constructor takes
 * firstValue before horizontalDots, which differs from the field order, so callers must pass the
 * arguments in the parameter order.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class DetailsOvernightFeeItemLayoutBinding extends ViewDataBinding {
    public final HorizontalDotsLayoutBinding horizontalDots;
    public final TextView secondValue;
    public final TextView firstValue;
    public final TextView thirdValue;
    public final TextView fourthValue;
    public final TextView fifthValue;
    public final TextView sixthValue;
    public final TextView seventhValue;
    public final TextView eighthValue;
    /**
     * Null until the subclass setter stores a value; getBackground returns it unchanged.
     */
    protected BackgroundRes background;

    /**
     * Each view is assigned to the field of the same name, so a caller that passes views in the
     * wrong position binds the wrong view to the wrong name.
     */
    protected DetailsOvernightFeeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstValue, HorizontalDotsLayoutBinding horizontalDots, TextView secondValue, TextView thirdValue, TextView fourthValue, TextView fifthValue, TextView sixthValue, TextView seventhValue, TextView eighthValue) {
        super(_bindingComponent, _root, _localFieldCount);

        this.firstValue = firstValue;
        this.horizontalDots = horizontalDots;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
        this.eighthValue = eighthValue;
    }

    public abstract void setBackground(BackgroundRes background);


    public BackgroundRes getBackground() {
        return background;
    }
}
