/*
 * Maps a feed item layout's views into the base class fields without any variables or observables.
 * Binding therefore does nothing but clear the dirty flag, and the views are filled by callers
 * through the public fields.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

@SuppressWarnings("unchecked")
public class FeedItemLayoutBindingImpl extends FeedItemLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Views found by id get slots 1 to 4; slot 0 is the tagged root, which makes up the five
        // slots requested from mapBindings.
        viewIds.put(R.id.qa, 1);
        viewIds.put(R.id.ra, 2);
        viewIds.put(R.id.sa, 3);
        viewIds.put(R.id.pa, 4);
    }
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FeedItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private FeedItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the image, and slots 1 to 3 become the title, subtitle and time views, in
        // the order of the id table above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // With nothing to bind, this single bit only keeps hasPendingBindings true until the
            // next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
