/*
 * Binds the tour layout, which has no expressions and no includes. It maps the root at slot 0 plus
 * three id-only views and exposes them through the base class. The dirty flags only drive the
 * pending-and-rebind cycle: invalidateAll sets a bit and requests a rebind, and executeBindings
 * just clears it.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralmetro.android.R;

public class FragmentTourBindingImpl extends FragmentTourBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout includes no other layouts, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.navigation_bar, 2);
        sViewsWithIds.put(R.id.root_layout, 3);
    }

    private final ConstraintLayout mboundView0;

    /**
     * Starting at -1 makes hasPendingBindings true even before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentTourBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus fragment_container, navigation_bar and root_layout at 1–3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentTourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
                , (FragmentContainerView) bindings[1]
                , (ConstraintLayout) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Check for pending updates within this Binding
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so this binding's own flags are the only source of
        // pending work.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so clearing the flags is the whole binding pass.
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }
}
