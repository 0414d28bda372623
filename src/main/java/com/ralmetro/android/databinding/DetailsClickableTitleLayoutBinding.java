/*
 * Abstract base for a title row that exposes its icon, title and subtitle views and holds two
 * variables, a background description and a nullable clickable flag. The implementation subclass
 * supplies the setters and decides how each variable reaches the views.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class DetailsClickableTitleLayoutBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    // variables
    @Nullable
    protected BackgroundRes background;
    /**
     * Nullable; the implementation treats null as false when binding.
     */
    @Nullable
    protected Boolean clickable;
    public abstract void setBackground(@Nullable BackgroundRes Background);
    public abstract void setClickable(@Nullable Boolean Clickable);

    /**
     * The arguments arrive in slot order from the subclass: icon, title, then subtitle.
     */
    protected DetailsClickableTitleLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView IconArg
        , TextView TitleArg
        , TextView SubtitleArg
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = IconArg;
        this.title = TitleArg;
        this.subtitle = SubtitleArg;
    }

    public BackgroundRes getBackground() {
        return background;
    }

    public Boolean getClickable() {
        return clickable;
    }
}
