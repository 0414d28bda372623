/*
 * Concrete binding for the popup info layout. It finds the views by id, passes them to the base
 * class and keeps one dirty flag, because the layout binds no variables or expressions.
 * invalidateAll sets the flag and requests a rebind, and executeBindings only clears it.
 * hasPendingBindings is therefore true only between those two steps.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class PopupInfoBindingImpl extends PopupInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings is given no include table.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root, and
        // slots 1 to 5 feed the casts in the private constructor.
        sViewsWithIds.put(R.id.u6, 1);
        sViewsWithIds.put(R.id.tC, 2);
        sViewsWithIds.put(R.id.U7, 3);
        sViewsWithIds.put(R.id.tE, 4);
        sViewsWithIds.put(R.id.i3, 5);
    }

    private final ConstraintLayout rootLayout;

    /**
     * It starts with every bit set, but the constructor's call to invalidateAll replaces it with
     * 0x1 before construction ends.
     */
    private long dirtyFlags = -1L;

    public PopupInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length is 6: the root plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PopupInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The argument order follows the base constructor, not the slot numbers: icon is slot 5,
        // container 1, titleView 3, subtitleView 2 and closeIcon 4.
        super(bindingComponent, root, 0, (ImageView) views[5], (LinearLayout) views[1], (TextView) views[3], (TextView) views[2], (ImageView) views[4]);
        this.rootLayout = (ConstraintLayout) views[0];
        // This clears the layout's binding tag on the root before setRootTag stores this binding
        // on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is written under the lock because requestRebind may lead to
            // executeBindings, which resets it, on another pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so any id is reported as set and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, executing only resets the flag that invalidateAll set.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
