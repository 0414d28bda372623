/*
 * Binds a layout with no expressions of its own and delegates its work to the included toolbar
 * section binding. The static block places the include in slot 2 inside the AppBarLayout at slot
 * 1, and the id-only RecyclerView at slot 3. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass on to toolbarSection, so the child stays in step with this
 * binding.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentSubItemsBindingImpl extends FragmentSubItemsBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    private long dirtyFlags = -1L;

    static {
        // Sized to the four slots that mapBindings fills.
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        INCLUDES = includedLayouts;
        // Index 1 is the parent view holding the include; the included layout's binding is stored
        // at slot 2.
        includedLayouts.setIncludes(1, new String[]{"toolbar_section"}, new int[]{2}, new int[]{R.layout.Wh});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.H, 3);
    }

    public FragmentSubItemsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentSubItemsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // One observable slot; onFieldChange handles changes reported for slot 0 as toolbar
        // section changes.
        super(dataBindingComponent, view, 1
                , (RecyclerView) objArr[3], (ToolbarSectionBinding) objArr[2]
        );
        this.coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.coordinatorLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) objArr[1];
        this.appBarLayout.setTag(null);
        // Makes this binding the container of the toolbar binding, so the child's rebind requests
        // are routed through this one.
        setContainedBinding(this.toolbarSection);
        setRootTag(view);
        invalidateAll();
    }

    private final CoordinatorLayout coordinatorLayout;
    private final AppBarLayout appBarLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the child has work left.
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both this binding and the child are fully invalidated before a single rebind is
            // requested.
            dirtyFlags = 0x02L;
        }
        toolbarSection.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarSection((ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarSection(ToolbarSectionBinding toolbarSection, int fieldId) {
        // Only a BR._all notification marks bit 0x1; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its own LiveData observation follows the same
        // lifecycle.
        toolbarSection.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing; no binding in this class reads a variable.
        return true;
    }




    @Override
    protected void executeBindings() {
        // The flags are only cleared, because no binding of this layout depends on them.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this binding's pass.
        executeBindingsOn(toolbarSection);
    }
}
