/*
 * Fills the bonus-tips title and description with fixed string resources. There are no variables,
 * so the only dirty bit is 0x1, set by invalidateAll. When that bit is set, executeBindings picks
 * the two resource ids and passes them to setTextRes.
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

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class BonusTipsLayoutBindingImpl extends BonusTipsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id: the tips container goes in slot 3 and the tips icon in slot 4, after
        // the root at 0 and the two text views at 1 and 2.
        sViewsWithIds.put(R.id.tips_container, 3);
        sViewsWithIds.put(R.id.tips_icon, 4);
    }

    private long mDirtyFlags = -1L;

    public BonusTipsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BonusTipsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1],
                (TextView) bindings[2], (ConstraintLayout) bindings[3],
                (ImageView) bindings[4], (ConstraintLayout) bindings[0]);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With constant text, one bit covers the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero only between invalidateAll and the next executeBindings, because nothing
            // else sets bits in this class.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // On a pass with the bit clear, both ids fall back to 0 and no text is set, so the texts
        // stay as they were last written.
        final long maskedDirtyFlags = dirtyFlags & 0x1L;
        int descriptionRes;
        int titleRes;
        if (maskedDirtyFlags != 0) {
            descriptionRes = R.string.bonus_tips_description;
            titleRes = R.string.bonus_tips_title;
        } else {
            descriptionRes = 0;
            titleRes = 0;
        }

        if (maskedDirtyFlags != 0) {
            BindingAdapterKt.setTextRes(this.titleView, titleRes, null);
            BindingAdapterKt.setTextRes(this.descriptionView, descriptionRes, null);
        }
    }
}
