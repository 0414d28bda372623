/*
 * Holds typed references to the notification banner's icon, container and two text views. The
 * implementing subclass fills them once through the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNotificationBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    /**
     * Views must be passed in this order. The implementation supplies them from its mapped slot
     * array.
     */
    protected LayoutNotificationBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, LinearLayout containerLayout, TextView titleView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.messageView = messageView;
    }

}
