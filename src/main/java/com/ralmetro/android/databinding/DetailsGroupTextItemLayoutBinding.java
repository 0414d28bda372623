/*
 * Abstract base for a grouped text row that exposes a title and a subtitle TextView and a
 * background variable. The subclass must implement setBackground, and getBackground returns the
 * stored value.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class DetailsGroupTextItemLayoutBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    // variables
    @Nullable
    protected BackgroundRes background;
    public abstract void setBackground(@Nullable BackgroundRes Background);

    /**
     * The title comes before the subtitle in the argument order.
     */
    protected DetailsGroupTextItemLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , TextView TitleViewArg
        , TextView SubtitleViewArg
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = TitleViewArg;
        this.subtitleView = SubtitleViewArg;
    }

    public BackgroundRes getBackground() {
        return background;
    }
}
