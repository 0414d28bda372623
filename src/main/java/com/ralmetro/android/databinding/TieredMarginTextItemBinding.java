/*
 * Holds a row of three text views and a bindable nullable BackgroundRes that the subclass applies
 * to the root view's background and tint. No variable feeds the text views; they are only exposed.
 * setBackground is abstract so the subclass can record dirty state before rebinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class TieredMarginTextItemBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected BackgroundRes background;

    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;

    protected TieredMarginTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView firstText
            , android.widget.TextView secondText
            , android.widget.TextView thirdText

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Null is allowed; the implementation then passes 0 for both the background resource and the
     * tint.
     */
    public abstract void setBackground(@Nullable BackgroundRes background);


    public BackgroundRes getBackground() {
        return background;
    }
}
