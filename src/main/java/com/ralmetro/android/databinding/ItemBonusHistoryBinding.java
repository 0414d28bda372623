/*
 * Declares the typed binding for a bonus history row, layout R.layout.L9, and exposes eight views
 * as public final fields. These are a divider, an icon image and six text views for date, type,
 * title, status, value and a note. The implementation resolves each view and passes them to the
 * protected constructor in order, after which callers update them directly. Both inflate methods
 * reach inflateInternal, and the shorter one uses the default binding component.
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

public abstract class ItemBonusHistoryBinding extends ViewDataBinding{
    @NonNull public final View divider;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView dateText;
    @NonNull public final TextView typeText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView statusText;
    @NonNull public final TextView valueText;
    @NonNull public final TextView noteText;

    /**
     * Six TextView parameters sit side by side, so the implementation's argument order is the only
     * thing pairing each view with its field.
     */
    protected ItemBonusHistoryBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        @NonNull View divider,
        @NonNull ImageView iconImage,
        @NonNull TextView dateText,
        @NonNull TextView typeText,
        @NonNull TextView titleText,
        @NonNull TextView statusText,
        @NonNull TextView valueText,
        @NonNull TextView noteText
    ){
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.typeText = typeText;
        this.titleText = titleText;
        this.statusText = statusText;
        this.valueText = valueText;
        this.noteText = noteText;
    }

    @NonNull
    public static ItemBonusHistoryBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ){
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBonusHistoryBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent,
        @Nullable Object bindingComponent
    ){
        // The cast holds because the binding mapper returns the implementation registered for this
        // layout.
        return (ItemBonusHistoryBinding) inflateInternal(
            inflater,
            R.layout.L9,
            parent,
            attachToParent,
            bindingComponent
        );
    }
}
