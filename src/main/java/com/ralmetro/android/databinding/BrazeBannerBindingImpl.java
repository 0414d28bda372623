/*
 * Concrete binding for the banner layout. It has no variables. Its only binding sets the text view
 * to a localized string resource, and this happens only on the full invalidation that the
 * constructor triggers. The image is mapped by id and is never touched in executeBindings.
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

public class BrazeBannerBindingImpl extends BrazeBannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The banner image is found by view id and placed in slot 2. The text view comes from a
        // layout tag at slot 1.
        sViewsWithIds.put(R.id.S2, 2);
    }
    private final ConstraintLayout mboundView0;

    public BrazeBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BrazeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image and text views are passed to the parent in slot order 2 then 1, matching the
        // parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.textView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit. Setting it is what makes the next pass apply the text.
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
            // Accepts any variable id and reports it as set, because the layout declares none to
            // store.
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
        int bannerTextId = 0;

        // The resource id is filled in only when bit 0x1 is set. The next check uses the same bit,
        // so the id 0 is never passed to the adapter.
        if ((dirtyFlags & 0x1L) != 0) {
            bannerTextId = R.string.jd;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.textView, bannerTextId, null, null, null, null);
        }
    }
}
