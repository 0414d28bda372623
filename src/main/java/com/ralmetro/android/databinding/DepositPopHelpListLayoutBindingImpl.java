/*
 * Binds the help list screen. mapBindings builds a twelve-slot array from the root, two tagged
 * text views and nine views found by id. The constructor hands the nine to the base class and
 * keeps the root and both texts in private fields. On a full invalidation, executeBindings sets
 * localized strings on the two private texts, while the CreditViewModel is stored but never read
 * here. Dirty state is one bit, 0x2, which invalidateAll sets.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class DepositPopHelpListLayoutBindingImpl extends DepositPopHelpListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 3 through 11, while slots 0 to 2 hold the root and the two texts,
        // which are found through their layout tags.
        sViewsWithIds.put(R.id.u6, 3);
        sViewsWithIds.put(R.id.tC, 4);
        sViewsWithIds.put(R.id.U7, 5);
        sViewsWithIds.put(R.id.Gd, 6);
        sViewsWithIds.put(R.id.sg, 7);
        sViewsWithIds.put(R.id.Nd, 8);
        sViewsWithIds.put(R.id.pc, 9);
        sViewsWithIds.put(R.id.tE, 10);
        sViewsWithIds.put(R.id.i3, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This text and secondText each receive a localized string whenever bit 0x2 is set.
     */
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final android.widget.TextView secondText;

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DepositPopHelpListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are the root, two tagged texts and nine views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DepositPopHelpListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, helpIcon comes from slot 11,
        // contentLayout from slot 3 and titleText from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (android.widget.TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[2];
        this.secondText.setTag(null);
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
                // 0x2 is the bit executeBindings tests before it sets the two texts.
                mDirtyFlags = 2L;
        }
            requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value of another type fails the cast with a
        // ClassCastException.
        if (BR.K2 == variableId) {
            setCreditViewModel((ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCreditViewModel(@Nullable ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel CreditViewModel) {
        this.creditViewModel = CreditViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock lets bits set during the update
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int f = 0;
        int f1 = 0;

        // f1 goes to firstText and f goes to secondText. Outside a full invalidation both stay 0
        // and are not used.
        if ((dirtyFlags & 0x2L) != 0) {
            f1 = R.string.bK;
            f = R.string.cu;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The texts are written only on a full invalidation, which means once after each
            // invalidateAll.
            BindingAdapterKt.setLocalizedTextWithArgs(this.firstText, f1, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.secondText, f, null, null, null, null);
        }
    }
}
