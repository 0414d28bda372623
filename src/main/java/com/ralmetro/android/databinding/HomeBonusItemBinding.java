/*
 * Holds the single RecyclerView handle of the home_bonus_item layout and offers static inflate
 * methods, falling back to the default binding component when the caller gives none.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public abstract class HomeBonusItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @SuppressWarnings("unchecked")
    protected HomeBonusItemBinding(@Nullable Object bindingComponent, @NonNull View root,
        int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        // Declared @NonNull, so the subclass must pass the RecyclerView it found in the layout.
        this.recyclerView = recyclerView;
    }

    public static HomeBonusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBonusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflating home_bonus_item yields a binding of this type.
        return (HomeBonusItemBinding)inflateInternal(inflater, R.layout.home_bonus_item, root, attachToRoot, bindingComponent);
    }
}
