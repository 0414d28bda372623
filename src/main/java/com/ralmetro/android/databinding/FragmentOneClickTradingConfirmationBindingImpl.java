/*
 * Fills the confirmation layout's title, message and two buttons with fixed string resources; it
 * has no variables and observes nothing. The constructor maps the five views, clears their tags
 * and calls invalidateAll. That call sets the single dirty bit 0x1 and requests a rebind.
 * executeBindings then clears the flags and, when that bit was set, applies all four resource ids
 * through setTextRes.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentOneClickTradingConfirmationBindingImpl extends FragmentOneClickTradingConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds only the five
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentOneClickTradingConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOneClickTradingConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4, 2 and 1 become primaryButton, secondaryButton, titleText and messageText,
        // and slot 0 is the root. The count 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; the assignment replaces the all-ones
                // start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so an invalidateAll that arrives
            // during the pass is kept for the next one.
            mDirtyFlags = 0;
        }
        int commonPrimaryText = 0;
        int commonSecondaryText = 0;
        int commonTitle = 0;
        int commonMessage = 0;

        // The ids never change, so they are read only when bit 0x1 is set; otherwise all four stay
        // 0 and go unused.
        if ((dirtyFlags & 0x1L) != 0) {

                commonSecondaryText = R.string.Lc;
                commonPrimaryText = R.string.cP;
                commonMessage = R.string.dP;
                commonTitle = R.string.bP;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The four trailing nulls are passed unchanged as the adapter's remaining arguments.
            BindingAdapterKt.setTextRes(this.primaryButton, commonPrimaryText, null, null, null, null);
            BindingAdapterKt.setTextRes(this.secondaryButton, commonSecondaryText, null, null, null, null);
            BindingAdapterKt.setTextRes(this.titleText, commonTitle, null, null, null, null);
            BindingAdapterKt.setTextRes(this.messageText, commonMessage, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
