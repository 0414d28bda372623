/*
 * Holds the stepper row of the costs-and-charges list: title and subtitle text plus two included
 * child bindings. One is a question-mark component and the other a small plus-minus edit text
 * stepper, each reached through its own fields.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CostsAndChargesStepperItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final QuestionMarkComponentLayoutBinding questionMark;
    @NonNull
    public final EditTextPlusMinusSmallBinding stepper;

    /**
     * Stores the views and child bindings as given; no variables or inflate helpers are declared
     * here.
     */
    protected CostsAndChargesStepperItemBinding(@Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull QuestionMarkComponentLayoutBinding questionMark,
            @NonNull EditTextPlusMinusSmallBinding stepper) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.questionMark = questionMark;
        this.stepper = stepper;
    }

}
