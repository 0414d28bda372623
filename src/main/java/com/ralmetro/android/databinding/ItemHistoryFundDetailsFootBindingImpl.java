/*
 * Concrete footer binding that maps the root and totalText through the layout's binding tags,
 * since viewIdMap is null and no view is looked up by id. It writes the string resource
 * R.string.Us into totalText through BindingAdapterKt.setTextRes. The write happens only on passes
 * where the full-rebind bit is set: the first pass after construction and any pass after a later
 * invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ItemHistoryFundDetailsFootBindingImpl extends ItemHistoryFundDetailsFootBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ItemHistoryFundDetailsFootBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two slots: 0 is the root and 1 is totalText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private ItemHistoryFundDetailsFootBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // totalText is tag-mapped, so its tag is cleared as well; in the id-mapped sibling
        // bindings only the root's tag is cleared.
        this.totalText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy-and-clear under the lock, so an invalidateAll after this point schedules
            // another pass.
            this.dirtyFlags = 0L;
        }
        final boolean isSet = (dirtyFlags & 0x1L) != 0x0L;
        // With flags 1, totalId is R.string.Us and setTextRes runs. With flags 0, totalId is 0,
        // but the check below skips the call, so 0 is never passed.
        final int totalId = isSet ? R.string.Us : 0;
        if (isSet) {
            // The four trailing nulls are passed unchanged to setTextRes.
            BindingAdapterKt.setTextRes(this.totalText, totalId, null, null, null, null);
        }
    }
}
