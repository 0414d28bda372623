/*
 * Binds the message-list fragment layout. It has no variables and observes nothing. The
 * constructor locates six views, keeps typed references to them through the base class and calls
 * invalidateAll. After that, the only binding work is writing the message_list_title string into
 * emptyText. The dirty-flag word, guarded by this object's lock, is the one piece of state shared
 * by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentMessageListBindingImpl extends FragmentMessageListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag, each mapped to its slot in the
        // bindings array. Slots 0 and 1 (refreshLayout and emptyText) are located through their
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_list_recycler, 2);
        sViewsWithIds.put(R.id.message_list_container, 3);
        sViewsWithIds.put(R.id.message_list_image, 4);
        sViewsWithIds.put(R.id.message_list_progress, 5);
    }
    /**
     * Bit 0x1 is the only flag in use. The word starts as all ones, and the constructor's
     * invalidateAll replaces it with 0x1 before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 6 sizes the bindings array to slots 0 to 5, which the private constructor
        // casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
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
        // The resource id is picked only when bit 0x1 is set. The write below uses the same test,
        // so the 0 fallback never reaches the view.
        int titleTextRes = ((dirtyFlags & 0x1L) != 0) ? R.string.message_list_title : 0;
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setText(this.emptyText, titleTextRes, null, null, null, null);
        }
    }
}
