/*
 * Connects a payment-method row layout to its icon, label and root views, and accepts one
 * MethodItem through setItem or setVariable. The item is only stored, and executeBindings just
 * clears flags, so no item data is written to the views here. Slot 0, the root ConstraintLayout,
 * is found by binding tag, and slots 1 and 2 are found through the id table.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.entity.MethodItem;

public class AggregatedMethodItemBindingImpl extends AggregatedMethodItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon and label ids map to slots 1 and 2, matching the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.method_icon, 1);
        sViewsWithIds.put(R.id.method_label, 2);
    }

    private long mDirtyFlags = -1L;

    /**
     * Maps the views of the layout and passes them to the private constructor.
     * @param component The bindings owner.
     * @param view The root view for finding bound View children.
     */
    public AggregatedMethodItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        // Three slots cover the root plus the two views listed by id.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private AggregatedMethodItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Only the root is located by tag, so only its tag is cleared.
        this.layout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the single bit this class sets; it stays pending until the next pass clears
            // it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    // bind the executed bindings
    protected void executeBindings() {
        // The pass applies no values; it only resets the flags so hasPendingBindings turns false.
        synchronized (this) {
            // clear flag
            mDirtyFlags = 0;
        }
    }

    public void setItem(@androidx.annotation.Nullable MethodItem item) {
        // Stores the item without a dirty bit or rebind request.
        this.item = item;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only accepted id; anything else returns false, and a non-MethodItem value
        // throws on the cast.
        if (BR.item == variableId) {
            setItem((MethodItem) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
