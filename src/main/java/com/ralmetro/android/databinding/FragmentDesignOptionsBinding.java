/*
 * Holds the layout's single RecyclerView in a public final field that the constructor sets once,
 * passing the other arguments to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDesignOptionsBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    
    protected FragmentDesignOptionsBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
