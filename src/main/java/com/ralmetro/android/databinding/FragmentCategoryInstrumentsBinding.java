/*
 * Abstract binding for the category instruments layout that gives access to the toolbar and
 * shortcut sections as their own child bindings rather than raw views.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCategoryInstrumentsBinding extends ViewDataBinding {

    /**
     * Both child bindings are assigned once in the constructor; the subclass keeps their
     * invalidation, lifecycle and execution in step with this binding.
     */
    public final SectionShortcutInstrumentsBinding sectionShortcutInstruments;
    public final ToolbarSectionBinding toolbarSection;

    protected FragmentCategoryInstrumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SectionShortcutInstrumentsBinding sectionShortcutInstruments, ToolbarSectionBinding toolbarSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionShortcutInstruments = sectionShortcutInstruments;
        this.toolbarSection = toolbarSection;
    }
}
