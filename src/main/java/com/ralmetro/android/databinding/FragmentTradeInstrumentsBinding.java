/*
 * Declares two list views and two Boolean inputs for a layout; a subclass implements the setters
 * and uses the stored values to decide list and placeholder visibility.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTradeInstrumentsBinding extends ViewDataBinding {

    /**
     * Null until the matching setter runs; the subclass unboxes null as false.
     */
    protected Boolean mIsLoading;
    protected Boolean mIsEmpty;
    public final RecyclerView instrumentsList;
    public final RecyclerView tradesList;

    protected FragmentTradeInstrumentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView instrumentsList, RecyclerView tradesList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instrumentsList = instrumentsList;
        this.tradesList = tradesList;
    }

    public abstract void setLoading(Boolean isLoading);
    public abstract void setEmpty(Boolean isEmpty);
}
