/*
 * Abstract base for a group row whose only view is a RecyclerView. It holds a background variable
 * whose setter the subclass implements and exposes a getter for it.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class DetailsGroupItemLayoutBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected BackgroundRes background;
    public abstract void setBackground(@Nullable BackgroundRes Background);

    /**
     * The RecyclerView is the sole view argument and is stored as recyclerView.
     */
    protected DetailsGroupItemLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView RecyclerViewArg
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = RecyclerViewArg;
    }

    public BackgroundRes getBackground() {
        return background;
    }
}
