/*
 * Applies the frameVisible and indicatorVisible flags to view visibility through
 * BindingAdapterKt.setVisibleOrGone. Each setter stores its value, raises its own dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and updates only the
 * views whose bit, or the invalidate-all bit, is set. frameVisible drives frameLayout, while
 * indicatorVisible drives the root ConstraintLayout rather than indicationLayout.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.common.view.viewpager.inifinite.IndicationLayout;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ImageBannersSectionBindingImpl extends ImageBannersSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The pager and the indicator are found by resource id and go into slots 2 and 3. The root
        // and frameLayout, in slots 0 and 1, are found by their binding tags, so the constructor
        // clears only those two tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.w2, 2);
        sViewsWithIds.put(R.id.v2, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): frameVisible
        flag 1 (0x2L): indicatorVisible
        flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ImageBannersSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageBannersSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IndicationLayout) bindings[3]
            , (ViewPager2) bindings[2]
            , (FrameLayout) bindings[1]
            );
        this.frameLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit beyond the two variable flags, and both masks in executeBindings
                // include it, so invalidating forces both views to update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter; any value that is neither null nor a Boolean
        // throws ClassCastException, and an unknown id returns false with no side effects.
        boolean variableSet = true;
        if (BR.frameVisible == variableId) {
            setFrameVisible((Boolean) variable);
        }
        else if (BR.indicatorVisible == variableId) {
            setIndicatorVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrameVisible(@Nullable Boolean FrameVisible) {
        // The field is written before the bit is raised, so the rebind requested below reads the
        // new value.
        this.frameVisible = FrameVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.frameVisible);
        super.requestRebind();
    }
    @Override
    public void setIndicatorVisible(@Nullable Boolean IndicatorVisible) {
        this.indicatorVisible = IndicatorVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.indicatorVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass raises a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean frameVisible = this.frameVisible;
        java.lang.Boolean indicatorVisible = this.indicatorVisible;
        boolean frameVisibleBoolean = false;
        boolean indicatorVisibleBoolean = false;

        // 0x5 is frameVisible plus invalidate-all. For example, after setFrameVisible(null) alone
        // the bits are 0x1: 0x1 & 0x5 is nonzero, so frameLayout is passed safeUnbox(null), which
        // is false, while 0x1 & 0x6 is 0 and the root is left unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

                // read frameVisible.booleanValue()
                frameVisibleBoolean = safeUnbox(frameVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read indicatorVisible.booleanValue()
                indicatorVisibleBoolean = safeUnbox(indicatorVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapterKt.setVisibleOrGone(this.frameLayout, frameVisibleBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapterKt.setVisibleOrGone(this.mboundView0, indicatorVisibleBoolean);
        }
    }
}
