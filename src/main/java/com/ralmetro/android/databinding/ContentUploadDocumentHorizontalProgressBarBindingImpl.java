/*
 * Renders an upload progress value into a progress bar and a percentage label. setProgress stores
 * the value, sets bit value 1 and requests a rebind, while invalidateAll sets bit value 2.
 * executeBindings snapshots and clears the word under the lock and, when either bit is set, writes
 * both views from the current field. No child bindings or observed fields exist, so field-change
 * callbacks have nothing to react to.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralmetro.android.BR;

public class ContentUploadDocumentHorizontalProgressBarBindingImpl extends ContentUploadDocumentHorizontalProgressBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ContentUploadDocumentHorizontalProgressBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots with no includes or id lookups: 0 is the root ConstraintLayout, 1
        // is the progress bar and 2 is the percent text, all found by binding tags, which the
        // constructor then clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContentUploadDocumentHorizontalProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearProgressIndicator) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.percentText.setTag(null);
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
        // The bit is set under the same lock executeBindings uses for its snapshot, so a value set
        // during a pass is picked up by the next one.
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
        String stringFormatProgress = null;
        Integer Progress = this.progress;
        if ((dirtyFlags & 3L) != 0) {
            // Both views are written together under mask 3, which is bit 1 from setProgress or bit
            // 2 from invalidation. For example, 42 gives the text "42%" and bar progress 42; a
            // null progress formats as "null%" through String.format, while safeUnbox gives the
            // bar 0.
            stringFormatProgress = (java.lang.String.format("%d%s", Progress, "%"));
            androidxDatabindingViewDataBindingSafeUnboxProgress = ViewDataBinding.safeUnbox(Progress);
        }
        if ((dirtyFlags & 3L) != 0) {
            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxProgress);
            TextViewBindingAdapter.setText(this.percentText, stringFormatProgress);
        }
    }
}
