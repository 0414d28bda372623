/*
 * Holds the single list view of a bottom-sheet layout for a concrete subclass, which passes that
 * list into this constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottonSheetListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected BottonSheetListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
