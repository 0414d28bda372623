/*
 * Binds the award bottom layout to one Boolean loading value. setLoading and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits and sets
 * the button enabled state, the button text and the title text only on a full rebind. When loading
 * or a full rebind is flagged, it shows or hides the amount and title texts and forwards loading
 * to the included progress binding. Change callbacks from the progress binding only set bit 0,
 * which keeps hasPendingBindings true, and every pass ends by running the progress binding.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt;

public class FragmentAwardBottomBindingImpl extends FragmentAwardBottomBinding {
    /**
     * Six slots: root container at 0, title 1, amount 2, button 3, included progress layout 4, and
     * the icon found by id at 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    // bit 0: progress, bit 1: loading variable, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"progress_component"}, new int[]{4},
                new int[]{R.layout.progress_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.award_image, 5);
    }

    public FragmentAwardBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAwardBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field, the progress binding at id 0.
        super(bindingComponent, root, 1, (MaskLoadingButton) bindings[3], (TextView) bindings[2],
                (ProgressComponentBinding) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[1],
                (ImageView) bindings[5]);
        actionButton.setTag(null);
        amountText.setTag(null);
        setContainedBinding(progress);
        container.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the button and title resources are set on the first pass.
        invalidateAll();
    }

    private boolean onChangeProgress(ProgressComponentBinding progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 discards other bits; both masks in executeBindings include bit 2, so
            // nothing is lost.
            mDirtyFlags = 4L;
        }
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProgress((ProgressComponentBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a non-Boolean value for BR.loading throws ClassCastException at
        // the cast.
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(Boolean loading) {
        mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean loading = mLoading;
        // Mask 6 covers bits 1 and 2, so a loading change or a full rebind both refresh
        // visibility. Example: setLoading(true) leaves dirtyFlags 2; amount and title are hidden
        // and progress gets true, while the button is not touched.
        long loadingChanged = 6L & dirtyFlags;
        int buttonText = 0;
        boolean notLoading;
        if (loadingChanged != 0L) {
            // A null loading unboxes to false, so notLoading becomes true and both texts are
            // shown.
            notLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loading));
        } else {
            notLoading = false;
        }
        long fullRebind = dirtyFlags & 4L;
        int titleRes;
        if (fullRebind != 0L) {
            buttonText = R.string.award_bottom_button;
            titleRes = R.string.award_bottom_title;
        } else {
            titleRes = 0;
        }
        if (fullRebind != 0L) {
            // The button is always enabled here; this pass does not tie the enabled state to
            // loading.
            BindingAdapterKt.setButtonEnabled(actionButton, true);
            BindingAdapterKt.setButtonText(actionButton, buttonText);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextResource(titleText, titleRes, null);
        }
        if (loadingChanged != 0L) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setShown(amountText, notLoading);
            progress.setLoading(loading);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setShown(titleText, notLoading);
        }
        // The progress binding runs last so the loading value set above is applied in this pass.
        ViewDataBinding.executeBindingsOn(progress);
    }
}
