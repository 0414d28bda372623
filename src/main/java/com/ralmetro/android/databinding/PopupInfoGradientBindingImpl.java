/*
 * Concrete binding for the gradient popup layout. It resolves six views by id into the base fields
 * and tracks only whether a rebind is pending, since the layout binds no data. invalidateAll marks
 * the binding dirty and calls requestRebind. executeBindings clears the mark without touching any
 * view.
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

public class PopupInfoGradientBindingImpl extends PopupInfoGradientBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is no include table.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Ids map to slots in the mapBindings array. Slot 0 is the root, and slots 1 to 6 are the
        // views handed to the base constructor.
        sViewsWithIds.put(R.id.u6, 1);
        sViewsWithIds.put(R.id.tC, 2);
        sViewsWithIds.put(R.id.U7, 3);
        sViewsWithIds.put(R.id.ae, 4);
        sViewsWithIds.put(R.id.tE, 5);
        sViewsWithIds.put(R.id.i3, 6);
    }

    private final ConstraintLayout rootLayout;

    /**
     * It starts with all bits set, but the constructor's invalidateAll sets it to 0x1 before the
     * instance is returned.
     */
    private long dirtyFlags = -1L;

    public PopupInfoGradientBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length is 7: the root plus the six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopupInfoGradientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The base constructor takes the views in its own order: icon from slot 6, container 1,
        // titleView 3, gradientView 4, subtitleView 2 and closeIcon 5.
        super(bindingComponent, root, 0, (ImageView) views[6], (LinearLayout) views[1], (TextView) views[3], (ImageView) views[4], (TextView) views[2], (ImageView) views[5]);
        this.rootLayout = (ConstraintLayout) views[0];
        // This clears the binding tag on the root before setRootTag records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The write is locked because executeBindings resets the same field and the two can
            // run on different passes.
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
        // No variables exist in this layout, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here, so a rebind only clears the pending flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
