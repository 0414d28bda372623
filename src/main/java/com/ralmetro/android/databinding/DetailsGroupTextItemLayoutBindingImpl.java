/*
 * Applies a background to a framed item view, with no other data binding. A BackgroundRes set
 * through setBackground or setVariable is stored in the inherited field, and bit 0x1 of dirtyFlags
 * is set. executeBindings later reads and clears the flags under the lock. If bit 0x1 (background
 * changed) or bit 0x2 (full invalidation) is set, it pushes the resource's drawable and tint onto
 * the root FrameLayout. The two views found by id are only handed to the superclass constructor.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class DetailsGroupTextItemLayoutBindingImpl extends DetailsGroupTextItemLayoutBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 1 and 2 of the array that mapBindings returns; slot 0 holds the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ME, 1);
        sViewsWithIds.put(R.id.NE, 2);

    }

    private final FrameLayout root;

    // bits of bindings that still have to be executed
    private long dirtyFlags = -1;

    public DetailsGroupTextItemLayoutBindingImpl(DataBindingComponent dataBindingComponent,
            View root) {
        // Asks for 3 slots: the root plus the two id-mapped views. There are no included layouts,
        // since sIncludes is null.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DetailsGroupTextItemLayoutBindingImpl(DataBindingComponent dataBindingComponent,
            View root, Object[] objects) {
        // The local field count is 0 because no observable is watched, which is why onFieldChange
        // always returns false.
        super(dataBindingComponent, root, 0, (TextView) objects[1], (TextView) objects[2]);

        this.root = (FrameLayout) objects[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the starting value of -1 with 0x2, so the first executeBindings applies the
        // background even while it is still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1 bit. Nothing is lost, because the
            // mask 0x3 in executeBindings treats 0x2 alone as enough to reapply the background.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.background is accepted; any other id returns false and the value is ignored.
        if (BR.background == variableId) {
            setBackground((BackgroundRes) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setBackground(BackgroundRes background) {
        this.background = background;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int rootBgDrawable;
        int rootBgTint;
        synchronized (this) {
            // Taking a copy and clearing the field under the lock means a setter that runs
            // mid-pass marks the fresh field and triggers another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BackgroundRes background = this.background;
        // These zeros are what reach the adapters when background is null. For example,
        // setBackground(null) followed by a rebind passes drawable 0 and tint 0 to the root.
        rootBgTint = 0;
        rootBgDrawable = 0;
        // 0x3 is the background bit 0x1 OR the invalidation bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            if (background != null) {
                rootBgDrawable = background.getBgRes();
                rootBgTint = background.getBgTint();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setBackgroundDrawableRes(this.root, rootBgDrawable);
            BindingAdapterKt.setBackgroundTintAttr(this.root, rootBgTint);
        }
    }
}
