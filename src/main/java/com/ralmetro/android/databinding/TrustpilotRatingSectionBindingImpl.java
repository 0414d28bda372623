/*
 * Binds a row of five included star items to one Float rating. The layout includes the item layout
 * five times, at binding slots 1 to 5, and the constructor gives those slots to the ratingItem
 * fields in a shuffled order. executeBindings hands each row the rating minus its place in the
 * layout, then runs every row's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to the five rows, so the section and its children refresh and
 * report as one unit. In mDirtyFlags, bits 0x1 to 0x10 are changes reported by the rows, 0x20 is
 * the rating and 0x40 is a full refresh.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.BR;

public class TrustpilotRatingSectionBindingImpl extends TrustpilotRatingSectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are six slots: 0 for the root and 1 to 5 for the included rows, which all hang
        // under slot 0 and use the same item layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"trustpilot_rating_item", "trustpilot_rating_item", "trustpilot_rating_item", "trustpilot_rating_item", "trustpilot_rating_item"},
            new int[]{1, 2, 3, 4, 5},
            new int[]{com.ralmetro.android.R.layout.trustpilot_rating_item, com.ralmetro.android.R.layout.trustpilot_rating_item, com.ralmetro.android.R.layout.trustpilot_rating_item, com.ralmetro.android.R.layout.trustpilot_rating_item, com.ralmetro.android.R.layout.trustpilot_rating_item});
        sViewsWithIds = null;
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starting at -1 makes hasPendingBindings true until the constructor's invalidateAll sets the
     * value to 0x40.
     */
    private long mDirtyFlags = -1L;

    public TrustpilotRatingSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TrustpilotRatingSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: slot 1, the first included row, becomes ratingItem2; slot 2 becomes
        // ratingItem4; slot 3 becomes ratingItem5; slot 4 becomes ratingItem3; slot 5 becomes
        // ratingItem1. The local field count of 5 matches the ids 0 to 4 that onFieldChange
        // handles.
        super(bindingComponent, root, 5
                , (com.ralmetro.android.databinding.TrustpilotRatingItemBinding) bindings[5]
                , (com.ralmetro.android.databinding.TrustpilotRatingItemBinding) bindings[1]
                , (com.ralmetro.android.databinding.TrustpilotRatingItemBinding) bindings[4]
                , (com.ralmetro.android.databinding.TrustpilotRatingItemBinding) bindings[2]
                , (com.ralmetro.android.databinding.TrustpilotRatingItemBinding) bindings[3]
        );
        // setContainedBinding makes this section the container of each row binding.
        setContainedBinding(this.ratingItem1);
        setContainedBinding(this.ratingItem2);
        setContainedBinding(this.ratingItem3);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.ratingItem4);
        setContainedBinding(this.ratingItem5);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The 0x40 bit falls inside the 0x60 rating mask, so the next bind pushes a value
                // into every row even if setRating was never called.
                this.mDirtyFlags = 0x40L;
        }
        // The rows are invalidated as well, so each of them also does a full refresh of its own
        // views.
        this.ratingItem2.invalidateAll();
        this.ratingItem4.invalidateAll();
        this.ratingItem5.invalidateAll();
        this.ratingItem3.invalidateAll();
        this.ratingItem1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending for the whole section, so a caller that waits
        // on this method sees the widget as a whole.
        if (ratingItem2.hasPendingBindings()) {
            return true;
        }
        if (ratingItem4.hasPendingBindings()) {
            return true;
        }
        if (ratingItem5.hasPendingBindings()) {
            return true;
        }
        if (ratingItem3.hasPendingBindings()) {
            return true;
        }
        if (ratingItem1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every row gets the same owner as the section, so all five follow one lifecycle.
        this.ratingItem2.setLifecycleOwner(lifecycleOwner);
        this.ratingItem4.setLifecycleOwner(lifecycleOwner);
        this.ratingItem5.setLifecycleOwner(lifecycleOwner);
        this.ratingItem3.setLifecycleOwner(lifecycleOwner);
        this.ratingItem1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0 to 4 map to bits 0x1 to 0x10. Those bits are outside the 0x60 mask, so a
        // change reported by a row does not recompute the row ratings.
        switch (localFieldId) {
            case 0 :
                return onRatingItem0Changed((com.ralmetro.android.databinding.TrustpilotRatingItemBinding) object, fieldId);
            case 1 :
                return onRatingItem1Changed((com.ralmetro.android.databinding.TrustpilotRatingItemBinding) object, fieldId);
            case 2 :
                return onRatingItem2Changed((com.ralmetro.android.databinding.TrustpilotRatingItemBinding) object, fieldId);
            case 3 :
                return onRatingItem3Changed((com.ralmetro.android.databinding.TrustpilotRatingItemBinding) object, fieldId);
            case 4 :
                return onRatingItem4Changed((com.ralmetro.android.databinding.TrustpilotRatingItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onRatingItem0Changed(com.ralmetro.android.databinding.TrustpilotRatingItemBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) is recorded; any other field id returns false
            // and sets no bit.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRatingItem1Changed(com.ralmetro.android.databinding.TrustpilotRatingItemBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRatingItem2Changed(com.ralmetro.android.databinding.TrustpilotRatingItemBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRatingItem3Changed(com.ralmetro.android.databinding.TrustpilotRatingItemBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRatingItem4Changed(com.ralmetro.android.databinding.TrustpilotRatingItemBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.rating == variableId) {
            setRating((java.lang.Float) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Same pattern as the row setter, but it uses bit 0x20. The value is stored before the bit is
     * set, so the next executeBindings reads the new rating.
     */
    public void setRating(java.lang.Float Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.rating);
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
        java.lang.Float rating = mRating;
        float ratingMinusOne = 0f;
        float ratingMinusTwo = 0f;
        float ratingMinusThree = 0f;
        float ratingMinusFour = 0f;

        if ((dirtyFlags & 0x60L) != 0) {
            // These offsets are computed only when the rating or a full refresh is dirty. Example:
            // a rating of 3.5 gives 2.5, 1.5, 0.5 and -0.5; a null rating unboxes to 0 and gives
            // -1 to -4.
            ratingMinusTwo = androidx.databinding.ViewDataBinding.safeUnbox(rating) - (2f);
            ratingMinusOne = androidx.databinding.ViewDataBinding.safeUnbox(rating) - (1f);
            ratingMinusFour = androidx.databinding.ViewDataBinding.safeUnbox(rating) - (4f);
            ratingMinusThree = androidx.databinding.ViewDataBinding.safeUnbox(rating) - (3f);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // each item shows the part of the rating that falls on its star
            this.ratingItem1.setRating(ratingMinusFour);
            // The boxed value is passed unchanged, so a null rating reaches this row as null and
            // is unboxed to 0f inside the row.
            this.ratingItem2.setRating((rating));
            this.ratingItem3.setRating(ratingMinusThree);
            this.ratingItem4.setRating(ratingMinusOne);
            this.ratingItem5.setRating(ratingMinusTwo);
        }
        // Runs each row's pending bindings within this pass, so the ratings just set reach the row
        // views without waiting for the rows' own scheduled rebinds.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.ratingItem2);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.ratingItem4);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.ratingItem5);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.ratingItem3);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.ratingItem1);
    }
}
