/*
 * Maps the category detail layout's views by id and hands them to the abstract binding. Because
 * there are no variables or observables, its bind cycle does nothing beyond clearing the pending
 * flag. invalidateAll sets the single flag and executeBindings clears it, so hasPendingBindings
 * reports true only between those two calls.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.R;

public class FragmentCategoryDetailBindingImpl extends FragmentCategoryDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Wb, 1);
        sViewsWithIds.put(R.id.Rd, 2);
        sViewsWithIds.put(R.id.HH, 3);
        sViewsWithIds.put(R.id.pr, 4);
        sViewsWithIds.put(R.id.lB, 5);
        // Indexes 1 to 6 are looked up by these ids, and index 0 is the root found by its tag,
        // which gives the array size of 7.
        sViewsWithIds.put(R.id.qr, 6);
    }
    private final ConstraintLayout rootLayout;

    public FragmentCategoryDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing is observed. The array order differs from the
        // parameter order: for example, the ViewPager2 comes from index 6 and the divider from
        // index 5.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TabLayout) bindings[4]
            , (ViewPager2) bindings[6]
            , (View) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so there is nothing to write, and clearing the flag
            // is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
