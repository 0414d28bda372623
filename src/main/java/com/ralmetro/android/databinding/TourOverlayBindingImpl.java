/*
 * Binding for an overlay layout that has no variables or expressions; it only maps the root and
 * two id-only views into 3 slots. Its bind pass has no views to write, so it just clears the
 * flags.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.R;

public class TourOverlayBindingImpl extends TourOverlayBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The mediator takes slot 1 and the overlay image slot 2, in the order the base
        // constructor expects.
        sViewsWithIds.put(R.id.Tn, 1);
        sViewsWithIds.put(R.id.R5, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TourOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TourOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root's tag is cleared later, because the two other views have no binding
        // expressions.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (ua.ralnorex.cosmos.ui.tour.view.TourPagerMediator) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the only bit still makes hasPendingBindings report true until the next
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no bound views, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
