/*
 * Binds an overnight-fee row. A BackgroundRes drives the root FrameLayout's drawable and tint, and
 * an included dots layout runs as a child binding. The eight value text views are only resolved
 * and stored; executeBindings never sets them. dirtyFlags bits: 0x1 for a dots child change, 0x2
 * for background, 0x4 for full invalidation. Setters mark a bit and request a rebind, and
 * executeBindings copies and clears the flags, reapplies the background when mask 0x6 hits, and
 * then runs the child.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class DetailsOvernightFeeItemLayoutBindingImpl extends DetailsOvernightFeeItemLayoutBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(10);
        // The dots layout is included in the root, at index 0, and occupies slot 1.
        sIncludes.setIncludes(0, new String[]{"horizontal_dots_layout"}, new int[]{1}, new int[]{R.layout.k9});
        // Eight id-mapped views fill slots 2 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.VE, 2);
        sViewsWithIds.put(R.id.PE, 3);
        sViewsWithIds.put(R.id.QE, 4);
        sViewsWithIds.put(R.id.RE, 5);
        sViewsWithIds.put(R.id.SE, 6);
        sViewsWithIds.put(R.id.TE, 7);
        sViewsWithIds.put(R.id.UE, 8);
        sViewsWithIds.put(R.id.h3, 9);
    }

    private final FrameLayout root;

    // bits of bindings that still have to be executed
    private long dirtyFlags = -1;

    public DetailsOvernightFeeItemLayoutBindingImpl(DataBindingComponent dataBindingComponent,
            View root) {
        // Ten slots: root, one include and eight id-mapped views.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DetailsOvernightFeeItemLayoutBindingImpl(DataBindingComponent dataBindingComponent,
            View root, Object[] objects) {
        // Slots map to fields as follows: slot 9 to firstValue, slots 3 to 8 to secondValue
        // through seventhValue, and slot 2 to eighthValue. A local field count of 1 is the dots
        // child watched as field 0.
        super(dataBindingComponent, root, 1, (TextView) objects[9], (HorizontalDotsLayoutBinding) objects[1], (TextView) objects[3], (TextView) objects[4], (TextView) objects[5], (TextView) objects[6], (TextView) objects[7], (TextView) objects[8], (TextView) objects[2]);

        // Registering the child lets its changes arrive as local field 0 and set bit 0x1.
        setContainedBinding(this.horizontalDots);
        this.root = (FrameLayout) objects[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the dots child also count as pending here.
        if (horizontalDots.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidation bit is set here; the child gets its own invalidateAll call.
            dirtyFlags = 0x4L;
        }
        horizontalDots.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHorizontalDots((HorizontalDotsLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHorizontalDots(HorizontalDotsLayoutBinding HorizontalDots, int fieldId) {
        // Reacts only to a change of all fields; a change to a single named property returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.horizontalDots.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int rootBgTint;
        int rootBgDrawable;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BackgroundRes background = this.background;
        rootBgDrawable = 0;
        rootBgTint = 0;
        // Mask 0x6 is background (0x2) OR invalidation (0x4). A child-only change (0x1) skips the
        // background work entirely.
        if ((dirtyFlags & 0x6L) != 0) {
            if (background != null) {
                rootBgTint = background.getBgTint();
                rootBgDrawable = background.getBgRes();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setBackgroundDrawableRes(this.root, rootBgDrawable);
            BindingAdapterKt.setBackgroundTintAttr(this.root, rootBgTint);
        }
        // Runs on every pass, so changes pending in the child are applied even when this binding's
        // own flags were 0.
        executeBindingsOn(horizontalDots);
    }
}
