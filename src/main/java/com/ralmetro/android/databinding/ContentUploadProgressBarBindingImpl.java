/*
 * Shows upload progress in a bar under a fixed label. setProgress stores the value, sets bit value
 * 1 and requests a rebind, while invalidateAll sets 2. executeBindings snapshots and clears the
 * word under the lock, updates the bar when either bit is set, and writes the label only on a full
 * refresh. Nothing is observed, so field-change callbacks return false.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ContentUploadProgressBarBindingImpl extends ContentUploadProgressBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ContentUploadProgressBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three tagged slots with no includes: 0 is the root LinearLayout, 1 is the
        // label and 2 is the progress bar; the constructor clears their tags after mapping.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContentUploadProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearProgressIndicator) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.progress: {
                setProgress((Integer) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProgress(@Nullable Integer Progress) {
        this.progress = Progress;
        // Set under the lock that executeBindings uses for its snapshot, so a change made mid-pass
        // is kept for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int androidxDatabindingViewDataBindingSafeUnboxProgress = 0;
        Integer Progress = this.progress;
        int labelTextRes = 0;
        if ((dirtyFlags & 3L) != 0) {
            // safeUnbox maps a null progress to 0. For example, setProgress(70) leaves flags 1, so
            // 1 & 3 sets the bar to 70, while 1 & 2 is zero and the label is left as it is.
            androidxDatabindingViewDataBindingSafeUnboxProgress = ViewDataBinding.safeUnbox(Progress);
        }

        if ((dirtyFlags & 2L) != 0) {
            labelTextRes = R.string.qj0;
        }
        if ((dirtyFlags & 3L) != 0) {
            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxProgress);
        }
        if ((dirtyFlags & 2L) != 0) {
            // The label takes its text from the resource with four null arguments and does not
            // depend on progress, so it is written only under bit 2.
            BindingAdapterKt.setFormattedText(this.labelText, labelTextRes, null, null, null, null);
        }
    }
}
