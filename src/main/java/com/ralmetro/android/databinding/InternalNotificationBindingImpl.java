/*
 * Locates the internal notification's views and, on a full rebind, sets a fixed tag on the close
 * button. The constructor clears the binding tags, records the binding on the root and requests
 * the first pass. The layout has no variables or observed fields, so the flag bit set by
 * invalidateAll is the only thing that makes executeBindings write.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class InternalNotificationBindingImpl extends InternalNotificationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by view id. Slot 0 (the root card) and slot 1 (the close button)
        // come from their binding tags.
        sViewsWithIds.put(R.id.ye, 2);
        sViewsWithIds.put(R.id.tC, 3);
        sViewsWithIds.put(R.id.U7, 4);
    }
    // views
    private final androidx.cardview.widget.CardView rootCard;

    public InternalNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, for the indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InternalNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the close button's binding tag here. The first binding pass then replaces it with
        // the fixed tag.
        this.closeButton.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists and only invalidateAll sets it, so the tag is written on the first
        // pass and on each later full rebind.
        if ((dirtyFlags & 0x1L) != 0) {

            this.closeButton.setTag("CloseInternalNotificationTag");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
