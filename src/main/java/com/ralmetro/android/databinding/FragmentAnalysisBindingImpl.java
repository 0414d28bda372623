/*
 * Binds the analysis layout, which has no variables or expressions of its own. It wires up the
 * section filter include and the paged list. Each pass only clears its bits and runs the filter
 * switcher's bindings. A whole-object change in the filter switcher marks this binding pending, so
 * the next pass re-executes that child.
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

public class FragmentAnalysisBindingImpl extends FragmentAnalysisBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The filter switcher include sits in the root at slot 2. The paged list is mapped by id
        // at slot 1 and bound separately.
        sIncludes.setIncludes(0, new String[]{"section_filter_switcher"}, new int[]{2}, new int[]{R.layout.section_filter_switcher});
        sViewsWithIds.put(R.id.paged_list, 1);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentAnalysisBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SectionFilterSwitcherBinding) bindings[2]
            , (bindings[1]) != null ? PagedListBinding.bind((View) bindings[1]) : null
            );
        setContainedBinding(sectionFilterSwitcher);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only refresh bit. No expression reads it, so it only makes a pass
                // happen.
                mDirtyFlags = 0x2L;
        }
        sectionFilterSwitcher.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the included filter switcher has work of its
        // own.
        if (sectionFilterSwitcher.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSectionFilterSwitcher((SectionFilterSwitcherBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionFilterSwitcher(SectionFilterSwitcherBinding SectionFilterSwitcher, int fieldId) {
        // Only a whole-object change sets bit 0x1. Like 0x2, it feeds no expression and only
        // schedules a pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionFilterSwitcher.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the bits are cleared without being
            // inspected.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sectionFilterSwitcher);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
