/*
 * Concrete binding for the end-image item. It includes the text-item layout as a child binding and
 * forwards invalidation, pending checks, lifecycle owner and execution to it. It has no variables
 * of its own. A change reported by the child for all fields sets bit 0x1, and invalidateAll sets
 * bit 0x2. In either case the pass only clears the bits and then runs the child's bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class BrazeEndImageItemBindingImpl extends BrazeEndImageItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root view at index 0 includes the text-item layout, whose binding goes into slot 1.
        // The image is mapped by id into slot 2.
        sIncludes.setIncludes(0, new String[] {"braze_text_item"}, new int[] {1}, new int[] {R.layout.I0});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.A9, 2);
    }
    private final ConstraintLayout mboundView0;

    public BrazeEndImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BrazeEndImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange reads as the
        // included text item.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (BrazeTextItemBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches the included binding so that it is rebound together with this one.
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation also invalidates the child, so both are rebound on the next
                // pass.
                mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The item counts as pending when either its own bits or the child binding still have work
        // to do.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field slot 0, the included text item, reacts. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTextItem((BrazeTextItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextItem(BrazeTextItemBinding TextItem, int fieldId) {
        // A change reported as affecting all fields sets bit 0x1 and returns true. Any
        // single-field change is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has nothing of its own to bind, so the pass consists only of running the
        // child's pending bindings.
        ViewDataBinding.executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
