/*
 * Concrete task-centre item binding. The static table places twelve views at slots 1 to 12, and
 * mapBindings adds the root RadiusFrameLayout at slot 0. The constructor casts slots 1 to 12 into
 * the superclass fields and keeps the root in frameRoot. There are no variables or observable
 * fields, so the dirty-flag cycle schedules rebinds that write no view.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public class ItemTaskCenterBindingImpl extends ItemTaskCenterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers follow the order of these puts, which differs from the superclass field order,
     * so a new id needs both an entry here and a matching cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.A5, 1);
        sViewsWithIds.put(R.id.vH, 2);
        sViewsWithIds.put(R.id.HH, 3);
        sViewsWithIds.put(R.id.kG, 4);
        sViewsWithIds.put(R.id.rh, 5);
        sViewsWithIds.put(R.id.pe, 6);
        sViewsWithIds.put(R.id.lF, 7);
        sViewsWithIds.put(R.id.Ie, 8);
        sViewsWithIds.put(R.id.oH, 9);
        sViewsWithIds.put(R.id.lh, 10);
        sViewsWithIds.put(R.id.CG, 11);
        sViewsWithIds.put(R.id.Lb, 12);
    }

    private final RadiusFrameLayout frameRoot;

    private long mDirtyFlags = -1L;

    public ItemTaskCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemTaskCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass field rootLayout receives slot 1 (R.id.A5), a ConstraintLayout inside the
        // root rather than the root itself. As further examples, slot 12 (R.id.Lb) becomes
        // radiusTextFirst and slot 2 (R.id.vH) becomes radiusTextThird.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (RadiusTextView) bindings[12], (ImageView) bindings[6], (ImageView) bindings[8], (RadiusLinearLayout) bindings[10], (RadiusRelativeLayout) bindings[5], (TextView) bindings[7], (TextView) bindings[4], (RadiusTextView) bindings[11], (TextView) bindings[9], (RadiusTextView) bindings[2], (TextView) bindings[3]);
        // The actual root is slot 0 and is kept here typed as RadiusFrameLayout; a root of another
        // type throws ClassCastException.
        this.frameRoot = (RadiusFrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executePendingBindings instead of running executeBindings at
        // once, so the flag stays at 1 until that runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
