/*
 * Declares the typed binding for the bonus details row, layout R.layout.K9, and exposes a divider
 * view plus title and value text views as public final fields. The implementation locates those
 * views and passes them in, and callers then set their contents directly. Both inflate methods end
 * in inflateInternal, and the shorter one uses the default binding component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemBonusDetailsBinding extends ViewDataBinding{
    @NonNull public final View divider;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    /**
     * Argument order must match the implementation's casts, since titleText and valueText share a
     * type and a swap would still compile.
     */
    protected ItemBonusDetailsBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        @NonNull View divider,
        @NonNull TextView titleText,
        @NonNull TextView valueText
    ){
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    public static ItemBonusDetailsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ){
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBonusDetailsBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent,
        @Nullable Object bindingComponent
    ){
        return (ItemBonusDetailsBinding) inflateInternal(
            inflater,
            R.layout.K9,
            parent,
            attachToParent,
            bindingComponent
        );
    }
}
