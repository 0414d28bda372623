/*
 * Wraps two included layouts, a toolbar section and a shortcut section, in a root LinearLayout and
 * forwards binding operations to their child bindings. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on both children, so a
 * caller can treat the three as one. A change reported by a child sets a bit here, which schedules
 * this binding's pass and, through it, the children's.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentCategoryInstrumentsBindingImpl extends FragmentCategoryInstrumentsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit under index 0, the root, and land at indexes 1 and 2 of the bindings
        // array.
        sIncludes.setIncludes(0, new String[]{"toolbar_section","section_shortcut_instruments"}, new int[]{1,2}, new int[]{R.layout.Wh,R.layout.af});
        sViewsWithIds = null;
    }
    private final LinearLayout rootLayout;

    public FragmentCategoryInstrumentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryInstrumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the shortcut section and 1 for the toolbar section,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (SectionShortcutInstrumentsBinding) bindings[2]
            , (ToolbarSectionBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Making this binding the container lets each child's change notifications reach
        // onFieldChange here.
        setContainedBinding(this.sectionShortcutInstruments);
        setContainedBinding(this.toolbarSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh reaches their views and not only
        // this binding's flags.
        this.toolbarSection.invalidateAll();
        this.sectionShortcutInstruments.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, even when this binding's own flags are clear.
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (sectionShortcutInstruments.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets both children observe lifecycle-aware data under the same
        // owner as this binding.
        toolbarSection.setLifecycleOwner(lifecycleOwner);
        sectionShortcutInstruments.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSectionShortcutInstruments((SectionShortcutInstrumentsBinding) object, fieldId);
            case 1 :
                return onChangeToolbarSection((ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionShortcutInstruments(SectionShortcutInstrumentsBinding SectionShortcutInstruments, int fieldId) {
        // Only BR._all notifications mark a child as changed; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSection(ToolbarSectionBinding ToolbarSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding writes no views itself, so its pass is just clearing flags and then running
        // the children, toolbar first.
        ViewDataBinding.executeBindingsOn(toolbarSection);
        ViewDataBinding.executeBindingsOn(sectionShortcutInstruments);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionShortcutInstruments
        flag 1 (0x2L): toolbarSection
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
