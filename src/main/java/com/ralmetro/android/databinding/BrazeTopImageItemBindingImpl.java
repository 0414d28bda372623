/*
 * Binds a ConstraintLayout row that holds an included text item layout and an image view, and
 * keeps no bound values of its own. Each rebind of this row only clears its own dirty bits and
 * then runs the included binding's pending work, so content does the real updating. Invalidation,
 * the pending-work check and the lifecycle owner are all handed down to content. A property change
 * that content reports marks this row dirty, so the next pass reaches it.
 */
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

public class BrazeTopImageItemBindingImpl extends BrazeTopImageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the included text binding and 2 the image. The
        // include entry places the included layout, found under the root at slot 0, into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"braze_text_item"}, new int[] {1}, new int[] {R.layout.braze_text_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.braze_top_image, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public BrazeTopImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a three-slot array, using the include and id
        // tables built in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BrazeTopImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which onFieldChange treats as the
        // included content binding.
        super(bindingComponent, root, 1
            , (BrazeTextItemBinding) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers content as contained in this binding, so requests to rebind content are routed
        // through this row.
        setContainedBinding(this.content);
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 0x2 and also invalidates content, so the
        // first pass rebinds both.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held here; every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No block reads the flags. Clearing them under the lock is what lets
            // hasPendingBindings report false until content or invalidateAll marks this row again.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.content);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in content counts as pending here, because only this row's executeBindings
        // runs it.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Content is given the same owner, so the included layout observes with the same lifecycle
        // as this row.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included content binding. Any other slot is ignored and
                // returns false.
                return onBrazeTextChanged((BrazeTextItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBrazeTextChanged(BrazeTextItemBinding TextItem, int fieldId) {
        // Only a change with id BR.propertyIdLowerA sets bit 0x1 and returns true; any other field
        // id is ignored and returns false.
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
