/*
 * Base binding for the economic calendar section. It exposes the list placeholder binding and the
 * RecyclerView as final fields and keeps the bound EconomicCalendarHomeItem in a protected field
 * for the subclass.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.home.items.EconomicCalendarHomeItem;

public abstract class HomeEconomicCalendarItemBinding extends ViewDataBinding {
    @NonNull
    public final com.ralmetro.android.databinding.ListPlaceholderBinding placeholder;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Assigned by the subclass's setItem and read in its executeBindings; null until set.
     */
    protected EconomicCalendarHomeItem item;
    protected HomeEconomicCalendarItemBinding(@Nullable Object _bindingComponent,
                                              @NonNull
                                              android.view.View _root, int _localFieldCount, @NonNull
                                              com.ralmetro.android.databinding.ListPlaceholderBinding placeholder,
                                              @NonNull
                                              androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
    }
}
