/*
 * Holds a layout's views for a subclass binding: two included layout bindings and a RecyclerView,
 * each assigned once in the constructor and exposed as public final fields.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCompletedBonusesBinding extends ViewDataBinding {
    public final BonusesEmptyComponentBinding bonusesEmptyComponent;
    public final ProgressComponentBinding progressComponent;
    public final RecyclerView bonusesList;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 2, one for each
     * observed include.
     */
    protected FragmentCompletedBonusesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BonusesEmptyComponentBinding BonusesEmptyComponent, ProgressComponentBinding ProgressComponent
            , RecyclerView List) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bonusesEmptyComponent = BonusesEmptyComponent;
        this.progressComponent = ProgressComponent;
        this.bonusesList = List;
    }
}
