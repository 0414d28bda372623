package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.documents.id.UploadIdViewModel;

/**
 * Binding for the ID upload screen. Its front and back frames each hold a number, a name and an
 * expiry text, and four hint texts sit below them.
 */
public abstract class FragmentUploadIdBinding extends ViewDataBinding {

    public final TextView headerText;

    public final FrameLayout frontFrame;

    public final TextView frontNumberText;

    public final TextView frontNameText;

    public final TextView frontExpiryText;

    public final FrameLayout backFrame;

    public final TextView backNumberText;

    public final TextView backNameText;

    public final TextView backExpiryText;

    public final TextView hintOneText;

    public final TextView hintTwoText;

    public final TextView hintThreeText;

    public final TextView hintFourText;

    protected UploadIdViewModel viewModel;

    /**
     * Eleven of the view parameters are TextView, so swapping two of them still compiles but shows
     * text in the wrong place.
     */
    protected FragmentUploadIdBinding(Object bindingComponent, View root, 
            int localFieldCount, TextView headerText, FrameLayout frontFrame,
            TextView frontNumberText, TextView frontNameText, TextView frontExpiryText,
            FrameLayout backFrame, TextView backNumberText, TextView backNameText,
            TextView backExpiryText, TextView hintOneText, TextView hintTwoText,
            TextView hintThreeText, TextView hintFourText) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.frontFrame = frontFrame;
        this.frontNumberText = frontNumberText;
        this.frontNameText = frontNameText;
        this.frontExpiryText = frontExpiryText;
        this.backFrame = backFrame;
        this.backNumberText = backNumberText;
        this.backNameText = backNameText;
        this.backExpiryText = backExpiryText;
        this.hintOneText = hintOneText;
        this.hintTwoText = hintTwoText;
        this.hintThreeText = hintThreeText;
        this.hintFourText = hintFourText;
    }

    /**
     * Abstract, so the subclass decides how the model is stored and when views rebind.
     */
    public abstract void setViewModel(UploadIdViewModel viewModel);
}
