/*
 * Declares the views and bound string values for a quick-button item: an icon, title and subtitle
 * texts, an arrow and a container. The subclass passes the views in through the constructor and
 * writes the protected strings from its setters.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BigQuickButtonItemBinding extends ViewDataBinding {
    /**
     * Title, subtitle and icon URL keep the last values set, and the subclass reads them when it
     * applies bindings.
     */
    protected String title;
    protected String subtitle;
    protected String iconUrl;
    public final AppCompatImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatImageView arrow;
    public final ConstraintLayout container;

    protected BigQuickButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatImageView icon, TextView titleView,
                                        TextView subtitleView, AppCompatImageView arrow,
                                        ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.arrow = arrow;
        this.container = container;
    }
}
