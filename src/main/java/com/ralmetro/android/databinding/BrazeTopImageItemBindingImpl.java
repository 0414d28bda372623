package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

/**
 * Wraps a ConstraintLayout holding an included text item and a top image. Invalidation,
 * pending-work checks and lifecycle are all passed on to the included binding.
 */
public class BrazeTopImageItemBindingImpl extends BrazeTopImageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included braze_text_item and slot 2 the image found by
        // id. The casts in the private constructor rely on this numbering, and the 3 passed to F
        // is the slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.a(0, new String[] {"braze_text_item"}, new int[] {1}, new int[] {R.layout.braze_text_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.braze_top_image, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public BrazeTopImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.F(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BrazeTopImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, index 0, which H routes to onBrazeTextChanged.
        super(bindingComponent, root, 1
            , (BrazeTextItemBinding) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        R(this.textItem);
        T(root);
        C();
    }

    @Override
    public boolean V(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void n() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.p(this.textItem);
    }
    @Override
    public boolean A() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included item counts as pending here too.
        if (textItem.A()) {
            return true;
        }
        return false;
    }

    @Override
    public void C() {
        synchronized(this) {
                    // Bit 0x2 marks a full rebind. Assigning rather than OR-ing replaces any
                    // pending bits.
                    mDirtyFlags = 0x2L;
        }
        // Invalidating also invalidates the included item, so both rebind together.
        textItem.C();
        L();
    }
    @Override
    public void S(@Nullable LifecycleOwner lifecycleOwner) {
        super.S(lifecycleOwner);
        textItem.S(lifecycleOwner);
    }

    @Override
    protected boolean H(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBrazeTextChanged((BrazeTextItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBrazeTextChanged(BrazeTextItemBinding TextItem, int fieldId) {
        // Only this property id sets bit 0x1 and is reported as handled. Every other change is
        // ignored.
        if (fieldId == BR.propertyIdLowerA) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
            return true;
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
