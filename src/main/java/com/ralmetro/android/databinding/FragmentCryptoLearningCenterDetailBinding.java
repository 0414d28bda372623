/*
 * Holds public references to three icons, a content container and six text views; a subclass
 * resolves the views and passes them to the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCryptoLearningCenterDetailBinding extends ViewDataBinding {

    /**
     * Stores each argument in its field in order, with fourtText going into fourthText and sixText
     * into sixthText. localFieldCount goes to ViewDataBinding as the number of observable slots.
     */
    protected FragmentCryptoLearningCenterDetailBinding(Object component, View view, int localFieldCount, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, LinearLayout contentLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourtText, TextView fifthText, TextView sixText) {
        super(component, view, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourtText;
        this.fifthText = fifthText;
        this.sixthText = sixText;
    }

    // views

    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
}
