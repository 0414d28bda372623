/*
 * Finds the activated-bonus card's views by id and hands them to the base class; no data is bound.
 * mDirtyFlags holds a single bit, which invalidateAll sets and executeBindings clears.
 * hasPendingBindings therefore only tells whether the pass after construction or invalidation has
 * run.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.view.OverlappingImagesView;

public class HomeBonusActivatedAccountBindingImpl extends HomeBonusActivatedAccountBinding {

    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.activated_top_layout, 1);
        // Each id maps a view to a slot in the bindings array, and the root LinearLayout takes
        // slot 0 without an id. The slot numbers do not follow the base class field order; the
        // constructor reorders them.
        HomeBonusActivatedAccountBindingImpl.sViewsWithIds.put(R.id.activated_subtitle, 2);
        HomeBonusActivatedAccountBindingImpl.sViewsWithIds.put(R.id.activated_second_image, 3);
        HomeBonusActivatedAccountBindingImpl.sViewsWithIds.put(R.id.activated_title, 4);
        HomeBonusActivatedAccountBindingImpl.sViewsWithIds.put(R.id.activated_fourth_image, 5);
        HomeBonusActivatedAccountBindingImpl.sViewsWithIds.put(R.id.activated_third_image, 6);
        HomeBonusActivatedAccountBindingImpl.sViewsWithIds.put(R.id.activated_caption, 7);
        HomeBonusActivatedAccountBindingImpl.sViewsWithIds.put(R.id.activated_middle_layout, 8);
        HomeBonusActivatedAccountBindingImpl.sViewsWithIds.put(R.id.activated_value, 9);
        HomeBonusActivatedAccountBindingImpl.sViewsWithIds.put(R.id.activated_footer, 10);
        HomeBonusActivatedAccountBindingImpl.sViewsWithIds.put(R.id.activated_bottom_layout, 11);
        HomeBonusActivatedAccountBindingImpl.sViewsWithIds.put(R.id.activated_overlapping_images, 12);
        HomeBonusActivatedAccountBindingImpl.sViewsWithIds.put(R.id.activated_first_image, 13);
        HomeBonusActivatedAccountBindingImpl.sViewsWithIds.put(R.id.activated_extra, 14);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public HomeBonusActivatedAccountBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Fifteen slots: the root plus fourteen ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, HomeBonusActivatedAccountBindingImpl.sIncludedLayouts, HomeBonusActivatedAccountBindingImpl.sViewsWithIds));
    }

    private HomeBonusActivatedAccountBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The casts decide which slot fills which field. Example: slot 13 becomes firstImage, slot
        // 3 becomes secondImage, and slot 4 becomes titleView. A view of a different type at a
        // slot fails here with ClassCastException.
        super(bindingComponent, view, 0, (ConstraintLayout) array[1], (ConstraintLayout) array[8], (ConstraintLayout) array[11], (ImageView) array[13], (ImageView) array[3], (ImageView) array[6], (ImageView) array[5], (OverlappingImagesView) array[12], (TextView) array[4], (TextView) array[2], (TextView) array[9], (TextView) array[7], (TextView) array[10], (TextView) array[14]);
        // Every bit is set until invalidateAll below narrows the flags to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and just records that a pass is due.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing needs refreshing, so clearing the flags is the whole pass. Afterwards
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }
    }
}
