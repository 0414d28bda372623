/*
 * Concrete events item binding. Twenty-four view ids map to slots 1 to 24, and mapBindings fills a
 * twenty-five-slot array with the root FrameLayout at slot 0. The constructor casts slots 1 to 24
 * into the superclass fields, keeps the root in frameRoot and tags the root with this binding.
 * There are no variables, so every rebind only clears the dirty flag.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public class ItemTaskCenterEventsBindingImpl extends ItemTaskCenterEventsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers follow the order ids are put here, not the superclass field order; for example
     * R.id.Sj at slot 1 becomes layoutFourth.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Sj, 1);
        sViewsWithIds.put(R.id.ig, 2);
        sViewsWithIds.put(R.id.bJ, 3);
        sViewsWithIds.put(R.id.gJ, 4);
        sViewsWithIds.put(R.id.fJ, 5);
        sViewsWithIds.put(R.id.Kh, 6);
        sViewsWithIds.put(R.id.bG, 7);
        sViewsWithIds.put(R.id.cG, 8);
        sViewsWithIds.put(R.id.fG, 9);
        sViewsWithIds.put(R.id.gG, 10);
        sViewsWithIds.put(R.id.dG, 11);
        sViewsWithIds.put(R.id.eG, 12);
        sViewsWithIds.put(R.id.vi, 13);
        sViewsWithIds.put(R.id.Ci, 14);
        sViewsWithIds.put(R.id.Gz, 15);
        sViewsWithIds.put(R.id.hI, 16);
        sViewsWithIds.put(R.id.fi, 17);
        sViewsWithIds.put(R.id.El, 18);
        sViewsWithIds.put(R.id.LM, 19);
        sViewsWithIds.put(R.id.zH, 20);
        sViewsWithIds.put(R.id.oJ, 21);
        sViewsWithIds.put(R.id.tJ, 22);
        sViewsWithIds.put(R.id.pH, 23);
        sViewsWithIds.put(R.id.fL, 24);
    }

    private final FrameLayout frameRoot;

    private long mDirtyFlags = -1L;

    public ItemTaskCenterEventsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-five is the root at slot 0 plus the twenty-four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ItemTaskCenterEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 2 (R.id.ig) becomes imageFirst, slot 6 (R.id.Kh) becomes layoutFirst
        // and slot 17 (R.id.fi) becomes layoutConstraint. Slot 19 (R.id.LM) is cast only to View
        // for dividerView, so its concrete type is not checked.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[6], (ConstraintLayout) bindings[17], (LinearLayout) bindings[13], (LinearLayout) bindings[14], (LinearLayout) bindings[1], (RecyclerView) bindings[18], (ProgressBar) bindings[15], (TextView) bindings[16], (RadiusTextView) bindings[7], (TextView) bindings[8], (RadiusTextView) bindings[11], (TextView) bindings[12], (RadiusTextView) bindings[9], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[20], (TextView) bindings[24], (View) bindings[19]);
        this.frameRoot = (FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links the root to this binding for
        // DataBindingUtil.getBinding.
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
            // Resets the flag without touching any view, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
