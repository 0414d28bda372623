/*
 * Holds a three-title header row and a bindable nullable BackgroundRes that the subclass applies
 * to the root view's background and tint. The three titles are exposed as fields, and the subclass
 * fills them with fixed string resources. setBackground is abstract so the subclass can record
 * dirty state before rebinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class TieredMarginTextTitleBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected BackgroundRes background;

    @NonNull
    public final android.widget.TextView firstTitle;
    @NonNull
    public final android.widget.TextView secondTitle;
    @NonNull
    public final android.widget.TextView thirdTitle;

    protected TieredMarginTextTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView firstTitle
            , android.widget.TextView secondTitle
            , android.widget.TextView thirdTitle

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.thirdTitle = thirdTitle;
    }

    public abstract void setBackground(@Nullable BackgroundRes background);


    /**
     * Returns the last value set, which may be null.
     */
    public BackgroundRes getBackground() {
        return background;
    }
}
