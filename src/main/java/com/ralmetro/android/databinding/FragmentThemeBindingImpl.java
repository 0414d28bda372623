/*
 * Binds the theme screen, whose ConstraintLayout root (slot 0) includes toolbar_section at slot 1
 * and holds an id-only RecyclerView at slot 2. The constructor maps the views into a three-slot
 * array and passes them to the base class. It then registers the toolbar as a contained binding
 * and invalidates everything. A whole-binding change in the toolbar reaches onFieldChange and sets
 * a dirty bit. This layout binds no expressions of its own, so executeBindings only clears the
 * flags and runs the toolbar's pending bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentThemeBindingImpl extends FragmentThemeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 3 covers the root, the included toolbar and the list; the include entry ties
        // the toolbar_section layout to slot 1 inside root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_section"}, new int[]{1}, new int[]{R.layout.toolbar_section});
        sViewsWithIds = new SparseIntArray();
        // theme_list binds no expression and only needs its id, so it is mapped to slot 2 for the
        // base class to expose.
        sViewsWithIds.put(R.id.theme_list, 2);
    }

    private final ConstraintLayout mboundView0;

    // 0x1: toolbar section changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public FragmentThemeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * A local field count of 1 means one observed field, the toolbar binding, which onFieldChange
     * sees as variableId 0.
     */
    private FragmentThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (ToolbarSectionBinding) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tag was needed only while mapBindings located the view, so it is cleared once the
        // view is held.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarSection);
        setRootTag(root);
        // Setting every bit here makes the first executeBindings push all values and also
        // invalidates the toolbar.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch (variableId) {
            case 0:
                return onChangeToolbar((com.ralmetro.android.databinding.ToolbarSectionBinding) variable, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-binding change (BR._all) sets 0x1 and returns true, which lets the base
     * schedule a rebind; any other field id returns false and nothing is scheduled.
     */
    private boolean onChangeToolbar(com.ralmetro.android.databinding.ToolbarSectionBinding sectionBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Check for pending updates within this Binding
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding's own flags are clear, a pending update inside the toolbar still
        // counts as pending.
        return (this.toolbarSection.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are replaced; any nonzero value makes
            // hasPendingBindings return true.
            this.mDirtyFlags = 0x2;
        }
        this.toolbarSection.invalidateAll();

        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        // unused
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the toolbar runs, so a change the toolbar reports
            // during that run sets a fresh bit for the next pass.
            this.mDirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarSection);
    }
}
