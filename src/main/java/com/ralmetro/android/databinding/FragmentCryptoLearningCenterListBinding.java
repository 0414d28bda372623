/*
 * Holds public references to a top icon and a RecyclerView, which the subclass supplies.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCryptoLearningCenterListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView topIcon;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * helpIcon is stored as topIcon; localFieldCount goes to ViewDataBinding.
     */
    protected FragmentCryptoLearningCenterListBinding(Object component, View view, int localFieldCount, ImageView helpIcon, RecyclerView recyclerView) {
        super(component, view, localFieldCount);
        this.topIcon = helpIcon;
        this.recyclerView = recyclerView;
    }
}
