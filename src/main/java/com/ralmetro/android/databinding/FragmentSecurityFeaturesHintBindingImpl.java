/*
 * Fills the security-features hint screen with fixed string resources. The constructor maps 10
 * views, passes nine of them to the superclass in its parameter order, clears tags and calls
 * invalidateAll. There are no variables or observed fields, so 0x1 is the only dirty bit, and
 * invalidateAll sets it. executeBindings then sets the text of six views through setTextRes and
 * has nothing to do on later passes until invalidateAll runs again.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentSecurityFeaturesHintBindingImpl extends FragmentSecurityFeaturesHintBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three ids mark views with no binding expressions; mapBindings stores them at
        // indices 7, 8 and 9, which become contentLayout, ivBack and ivLock.
        sViewsWithIds.put(R.id.tb, 7);
        sViewsWithIds.put(R.id.Sa, 8);
        sViewsWithIds.put(R.id.Lt, 9);
    }
    private final ConstraintLayout mboundView0;

    public FragmentSecurityFeaturesHintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 10 slots: index 0 is the root, 1 to 6 are the views that receive text and 7 to
        // 9 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSecurityFeaturesHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameters; for example index 8 goes to ivBack
        // and index 7 to contentLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Tags are cleared only on the views that carry bindings; ivBack, contentLayout and ivLock
        // are reached by id and are not touched here.
        this.tvScreenTitle.setTag(null);
        this.btnDone.setTag(null);
        this.btnCancel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHint.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvDesc.setTag(null);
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
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int btnCancelText = 0;
        int btnDoneText = 0;
        int tvHintText = 0;
        int tvScreenTitleText = 0;
        int tvDescText = 0;
        int tvSubtitleText = 0;

        // The ids are assigned only when bit 0x1 is set, which keeps them in step with the block
        // below that applies them.
        if ((dirtyFlags & 0x1L) != 0) {
                    btnCancelText = R.string.c30;
                    btnDoneText = R.string.Ic;
                    tvHintText = R.string.dI;
                    tvScreenTitleText = R.string.q8;
                    tvDescText = R.string.d30;
                    tvSubtitleText = R.string.gi0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapterKt.setTextRes(this.tvScreenTitle, tvScreenTitleText, null, null, null, null);
            BindingAdapterKt.setTextRes(this.btnDone, btnDoneText, null, null, null, null);
            BindingAdapterKt.setTextRes(this.btnCancel, btnCancelText, null, null, null, null);
            BindingAdapterKt.setTextRes(this.tvHint, tvHintText, null, null, null, null);
            BindingAdapterKt.setTextRes(this.tvSubtitle, tvSubtitleText, null, null, null, null);
            BindingAdapterKt.setTextRes(this.tvDesc, tvDescText, null, null, null, null);
        }
    }
    // dirty flags: 0x1 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
