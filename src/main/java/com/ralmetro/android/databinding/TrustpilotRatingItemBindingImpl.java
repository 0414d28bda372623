/*
 * Binds one star row of the rating widget: a Float rating sets the fill of the background view,
 * and the icon is made visible. Each setter sets a bit in mDirtyFlags and asks for a rebind.
 * Later, executeBindings takes and clears those bits under the lock and pushes only the affected
 * values into the views. Bit 0x1 means the rating changed and 0x2 means a full refresh, so the 0x3
 * mask covers the fill, while the icon is set only on a full refresh.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class TrustpilotRatingItemBindingImpl extends TrustpilotRatingItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the ratingContainer view in slot 3 of the bindings array because it is found by its id,
     * not by a binding tag; slots 1 and 2 are filled from tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratingContainer, 3);
    }

    private final com.google.android.material.card.MaterialCardView mboundView0;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public TrustpilotRatingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrustpilotRatingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.ratingBackground.setTag(null);
        this.ratingIcon.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the fill and the icon are set from the 0x2 full-refresh
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.rating returns false, which tells the caller the variable does not
        // belong to this layout.
        if (BR.rating == variableId) {
            setRating((java.lang.Float) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRating(java.lang.Float Rating) {
        // A null rating is accepted here; it becomes 0f only when executeBindings unboxes it.
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rating);
        // No view changes here; the new value reaches the views only when the scheduled
        // executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // localize variables for thread safety
        float ratingValue = 0f;
        java.lang.Float rating = mRating;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null rating into 0f, so a row with no rating gets the same fill as
            // a rating of 0.
            ratingValue = androidx.databinding.ViewDataBinding.safeUnbox(rating);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setRatingFill(this.ratingBackground, ratingValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // This runs only on a full refresh (bit 0x2); a plain rating change leaves the icon
            // alone.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setIconVisible(this.ratingIcon, true);
        }
    }
}
