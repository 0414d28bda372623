/*
 * Concrete binding for the empty-list layout. It has no variables. On a full invalidation, which
 * the constructor triggers, its pass sets the text view to a localized string resource. The image
 * is mapped by id and left unchanged.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class BrazeListEmptyBindingImpl extends BrazeListEmptyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image is found by view id and placed in slot 2. The text view comes from a layout
        // tag at slot 1.
        sViewsWithIds.put(R.id.tc, 2);
    }
    private final ConstraintLayout mboundView0;

    public BrazeListEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BrazeListEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three slots: the root at 0, the text view at 1 and the image at 2. They are passed in
        // the parent constructor's parameter order, image first.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit. Its presence at the next pass is what causes the text to be
                // applied.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Accepts any id and reports it as set, storing nothing.
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyTextId = 0;

        // The same bit guards both the choice of resource and the adapter call, so the adapter
        // never receives the initial id 0.
        if ((dirtyFlags & 0x1L) != 0) {
            emptyTextId = R.string.CA;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.textView, emptyTextId, null, null, null, null);
        }
    }
}
