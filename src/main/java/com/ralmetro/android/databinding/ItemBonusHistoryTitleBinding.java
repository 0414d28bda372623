/*
 * Declares the typed binding for the bonus history header, layout R.layout.M9, and exposes its
 * single title TextView as a public final field. The implementation passes that view into the
 * protected constructor. Both inflate methods reach inflateInternal, and the shorter one uses the
 * default binding component.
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

public abstract class ItemBonusHistoryTitleBinding extends ViewDataBinding{
    @NonNull public final TextView titleText;

    protected ItemBonusHistoryTitleBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        @NonNull TextView titleText
    ){
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static ItemBonusHistoryTitleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ){
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBonusHistoryTitleBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent,
        @Nullable Object bindingComponent
    ){
        // The cast relies on the binding mapper returning the implementation class registered for
        // this layout id.
        return (ItemBonusHistoryTitleBinding) inflateInternal(
            inflater,
            R.layout.M9,
            parent,
            attachToParent,
            bindingComponent
        );
    }
}
