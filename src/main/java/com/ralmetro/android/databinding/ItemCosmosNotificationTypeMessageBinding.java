/*
 * Declares the typed binding for a message-type notification row, layout R.layout.N9, and exposes
 * a divider, an icon image and message and time text views as public final fields. The
 * implementation resolves these views and passes them into the protected constructor in order, and
 * callers then set their contents directly. Both inflate methods reach inflateInternal, and the
 * shorter one uses the default binding component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemCosmosNotificationTypeMessageBinding extends ViewDataBinding{
    @NonNull public final View divider;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView messageText;
    @NonNull public final TextView timeText;

    /**
     * messageText and timeText share a type, so only the argument order in the implementation
     * keeps them apart.
     */
    protected ItemCosmosNotificationTypeMessageBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        @NonNull View divider,
        @NonNull ImageView iconImage,
        @NonNull TextView messageText,
        @NonNull TextView timeText
    ){
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.timeText = timeText;
    }

    @NonNull
    public static ItemCosmosNotificationTypeMessageBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ){
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCosmosNotificationTypeMessageBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent,
        @Nullable Object bindingComponent
    ){
        return (ItemCosmosNotificationTypeMessageBinding) inflateInternal(
            inflater,
            R.layout.N9,
            parent,
            attachToParent,
            bindingComponent
        );
    }
}
