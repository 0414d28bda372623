/*
 * Binds a layout whose root LinearLayout holds one included progress-bar layout, and passes ten
 * view handles to the superclass without defining any variables of its own. Construction maps the
 * view tree into an 11-slot array, hands the slots to the superclass, registers the included
 * binding as a child, and then invalidates everything. Dirty state sits in mDirtyFlags and is
 * guarded by synchronized(this). Invalidation, the pending-work check and the lifecycle owner are
 * all passed on to the included progress bar binding. executeBindings only clears the flags and
 * runs the child's pending bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class HomeBonusFullRegistrationItemBindingImpl extends HomeBonusFullRegistrationItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the count given to mapBindings: slot 0 is the root, slot 1 is the
        // included progress bar, and slots 2 to 10 are the views listed in sViewsWithIds.
        sIncludes = new IncludedLayouts(11);
        // The view in slot 0 contains one include of layout_task_progress_bar, and that include's
        // binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_task_progress_bar"}, new int[]{1}, new int[]{R.layout.layout_task_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.image_fourth, 3);
        sViewsWithIds.put(R.id.text_ninth, 4);
        sViewsWithIds.put(R.id.info_layout, 5);
        sViewsWithIds.put(R.id.primary_text, 6);
        sViewsWithIds.put(R.id.secondary_text, 7);
        sViewsWithIds.put(R.id.layout_first, 8);
        sViewsWithIds.put(R.id.text_first, 9);
        sViewsWithIds.put(R.id.image_first, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public HomeBonusFullRegistrationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 11-element array at the slot indexes set up
        // in the static block; the private constructor then reads from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeBonusFullRegistrationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included progress bar is the one observed field,
        // with local id 0 as handled in onFieldChange. The arguments follow the superclass
        // parameter order, not slot order, so slot 8 (layout_first) comes first.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (LayoutTaskProgressBarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the included binding as owned by this one, so its changes are reported through
        // onFieldChange.
        setContainedBinding(this.progressBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets the full-invalidation bit so that the first executeBindings runs a complete pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 stands for everything and already covers
                // the 0x1 progress-bar bit.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child, so a full rebind reaches the included layout.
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
        // Work still counts as pending when only the child has bindings left to execute.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same owner.
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the progress bar, the only local field declared in the
                // constructor.
                return onChangeProgressBar((LayoutTaskProgressBarBinding) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressBar(LayoutTaskProgressBarBinding progressBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; any other field id returns
        // false and sets no bit.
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
        synchronized(this) {
            // No own view depends on a dirty bit, so the flags are cleared without being read.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: progressBar
        0x2L: invalidate all
    */
}
