/*
 * Binds an Integer count to four PIN dot views. setCount stores the value, marks a dirty bit and
 * requests a rebind. executeBindings turns the count into four threshold booleans and sets each
 * dot's enabled state. No views are found by id: every view is located by its binding tag, and
 * each tag is cleared once the view is held.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

public class PinDotsComponentBindingImpl extends PinDotsComponentBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // No id mapping is needed because all five views carry binding tags.
        viewIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PinDotsComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0 and four dots in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private PinDotsComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent's parameter order: dotOne 1, dotTwo 4, dotThree 2, dotFour
        // 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.dotOne.setTag(null);
        this.dotTwo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dotThree.setTag(null);
        this.dotFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; setCount adds 0x1. Both fall inside the 0x3 mask
                // that executeBindings tests.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.count is handled; the value is cast to Integer, and any other id returns false.
        if (com.ralmetro.android.BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // ORed in so a pending full refresh is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, then works on the local copy so concurrent
        // setCount bits are not dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer count = this.mCount;
        boolean countGT0 = false;
        boolean countGT1 = false;
        boolean countGT2 = false;
        boolean countGT3 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // safeUnbox turns a null count into 0, which makes all four comparisons false
                    // and disables every dot. A count of 4 or more makes all four true.
                    int countInt = safeUnbox(count);
                    countGT0 = countInt > 0;
                    countGT1 = countInt > 1;
                    countGT2 = countInt > 2;
                    countGT3 = countInt > 3;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // each dot lights up once the count passes its position
            this.dotOne.setEnabled(countGT0);
            this.dotTwo.setEnabled(countGT3);
            this.dotThree.setEnabled(countGT1);
            this.dotFour.setEnabled(countGT2);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
