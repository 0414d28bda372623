/*
 * Abstract binding for the analysis fragment layout. It exposes its two included sub-layout
 * bindings as public final fields, which the generated subclass assigns once through this
 * constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAnalysisBinding extends ViewDataBinding {
    public final SectionFilterSwitcherBinding sectionFilterSwitcher;
    public final PagedListBinding pagedList;

    protected FragmentAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SectionFilterSwitcherBinding sectionFilterSwitcher
        , PagedListBinding pagedList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionFilterSwitcher = sectionFilterSwitcher;
        this.pagedList = pagedList;
    }
}
