/*
 * Shows or hides an included upload progress bar and passes it the current progress. setProgress
 * stores the value, marks bit 0x2 and requests a rebind. executeBindings then writes the bar's
 * visibility and progress and always flushes the included binding's own pending work.
 * invalidateAll marks 0x4 and invalidates the included binding too, so both refresh together.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class UploadProgressDialogBindingImpl extends UploadProgressDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two bindings in all: index 0 is the root ConstraintLayout and index 1 the
        // content_upload_progress_bar layout included under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_upload_progress_bar"},
            new int[] {1},
            new int[] {R.layout.content_upload_progress_bar});
        sViewsWithIds = null;
    }
    private final ConstraintLayout rootLayout;

    public UploadProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UploadProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included binding is local field 0, so its changes arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (ContentUploadProgressBarBinding) bindings[1]
            );
        // Links the included binding to this one as its container.
        setContainedBinding(this.progressBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding observes with the same owner.
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.progress == variableId) {
            setProgress((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((ContentUploadProgressBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(ContentUploadProgressBarBinding ProgressBar, int fieldId) {
        // Only a change of all properties of the included binding counts. It sets bit 0x1, which
        // executeBindings does not test, so the effect is the flush through executeBindingsOn.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer progress = mProgress;
        boolean progressGtNegative1 = false;

        // Example: progress -1 hides the bar, while 0 or 57 shows it. A null value unboxes to 0
        // and so also shows it.
        if ((dirtyFlags & 0x6L) != 0) {

                // read progress > -1
                progressGtNegative1 = (ViewDataBinding.safeUnbox(progress)) > (-1);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.progressBar.getRoot(), progressGtNegative1);
            // Forwards the raw Integer, null included, to the included binding.
            this.progressBar.setProgress(progress);
        }
        // Runs the included binding's pending updates on every pass, whether or not this binding
        // had dirty bits.
        executeBindingsOn(progressBar);
    }
    /**
     * Declared last but still initialised before the constructor body runs, so invalidateAll there
     * replaces all-ones with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): progress
        flag 2 (0x4L): null
    flag mapping end*/
}
