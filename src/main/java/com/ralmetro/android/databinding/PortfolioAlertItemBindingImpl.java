/*
 * Concrete binding for the portfolio alert row. It finds three views by id, uses the root itself
 * as container, and keeps a dirty flag that invalidateAll sets and executeBindings clears. The row
 * binds no variables, so nothing else changes on a rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

public class PortfolioAlertItemBindingImpl extends PortfolioAlertItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3 of the mapBindings array. Slot 0, the root, becomes the
        // container field.
        sViewsWithIds.put(R.id.Pd, 1);
        sViewsWithIds.put(R.id.Rp, 2);
        sViewsWithIds.put(R.id.x7, 3);
    }

    /**
     * It starts as all ones, then is replaced by 0x1 through the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public PortfolioAlertItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length is 4: the root plus three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PortfolioAlertItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots do not follow parameter order: leadingIcon is slot 3, trailingIcon slot 1,
        // container the root at slot 0 and messageView slot 2.
        super(bindingComponent, root, 0, (ImageView) views[3], (ImageView) views[1], (ConstraintLayout) views[0], (MaterialTextView) views[2]);
        // The root is the container, so clearing its binding tag here lets setRootTag store this
        // binding on the same view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // With no variables in the layout, every id is reported as accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bindings to run, so this just clears the dirty flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
