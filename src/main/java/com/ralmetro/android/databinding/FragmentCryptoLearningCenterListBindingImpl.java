/*
 * Implements the list binding with no variables. It finds the icon and the RecyclerView by view id
 * and keeps one dirty bit, which executeBindings simply clears.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public class FragmentCryptoLearningCenterListBindingImpl extends FragmentCryptoLearningCenterListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // top_icon fills slot 1 and recycler_view fills slot 2; slot 0 is the root LinearLayout,
        // so mapBindings is sized 3.
        sViewsWithIds.put(R.id.top_icon, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags
    private long dirtyFlags = -1L;
    // constructor
    public FragmentCryptoLearningCenterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCryptoLearningCenterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observables are ever registered.
        super(bindingComponent, root, 0, (ImageView)bindings[1],
                (RecyclerView)bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with bit 0x1 and schedules a pass, so hasPendingBindings
        // stays true until that pass runs.
        invalidateAll();
    }
    // methods
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and ignored, and the method returns true.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; nothing is bound to the views.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
