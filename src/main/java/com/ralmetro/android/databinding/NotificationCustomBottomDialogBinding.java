/*
 * Base binding for the custom notification bottom dialog. It holds final references to the icon
 * and four text views and offers static inflate helpers. Both inflate overloads go through
 * inflateInternal with no parent and without attaching, so the caller decides where the root view
 * goes.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class NotificationCustomBottomDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView actionView;


    /**
     * The argument order is icon, title, subtitle, message, action, and the subclass passes its
     * array slots in that order.
     */
    protected NotificationCustomBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView iconView
            , android.widget.TextView titleView
            , android.widget.TextView subtitleView
            , android.widget.TextView messageView
            , android.widget.TextView actionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.actionView = actionView;
    }

    @NonNull
    public static NotificationCustomBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default binding component from DataBindingUtil when none is given.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationCustomBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the returned root is not added to any view
        // group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.notification_custom_bottom_dialog, null, false, bindingComponent);
    }
}
