/*
 * Binds the related-instrument row. Name and price go into two text views, visible shows or hides
 * the whole root, and changeVisible switches between the change text and an included toolbar
 * progress. Each setter records its value and its own dirty bit, then requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose bit,
 * or the full-rebind bit 0x20, is set. The included progress binding is invalidated, checked for
 * pending work and given the lifecycle owner along with this binding, and its own bindings run at
 * the end of each pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class TcArticleInstrumentSectionBindingImpl extends TcArticleInstrumentSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the bindings array. The toolbar progress is included at slot 3; name
        // and change at slots 1 and 2 are found by tag, so there is no id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_progress_section"},
            new int[] {3},
            new int[] {R.layout.toolbar_progress_section});
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TcArticleInstrumentSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcArticleInstrumentSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which onFieldChange reads as field 0, the included progress.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.ralmetro.android.databinding.ToolbarProgressSectionBinding) bindings[3]
            );
        this.nameView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.change.setTag(null);
        setContainedBinding(this.toolbarProgress);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every bit is replaced by 0x20, which each branch mask in executeBindings
                // contains (0x22, 0x24, 0x28, 0x30), so every view is rewritten.
                mDirtyFlags = 0x20L;
        }
        toolbarProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include makes the whole row pending.
        if (toolbarProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // changeVisible has no BR id, so it is set only through setChangeVisible.
        if (BR.price == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarProgress((com.ralmetro.android.databinding.ToolbarProgressSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarProgress(com.ralmetro.android.databinding.ToolbarProgressSectionBinding BaseObservable, int fieldId) {
        // Only a BR._all change in the include marks 0x1 and returns true; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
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
        // The locals take the field values once, so every branch in this pass sees the same
        // values.
        java.lang.String subtitle = mPrice;
        java.lang.String title = mName;
        java.lang.Boolean isHeaderVisible = mVisible;
        java.lang.Boolean isContentVisible = mChangeVisible;
        boolean contentVisible = false;
        // When 0x28 is clear, headerVisible is false but unused, because the root's visibility is
        // written only under the same mask.
        boolean headerVisible = (dirtyFlags & 0x28L) != 0 ? ViewDataBinding.safeUnbox(isHeaderVisible) : false;
        // the progress section is shown while the content is hidden
        boolean progressVisible;
        // Example: setChangeVisible(false) leaves 0x10, and 0x10 & 0x30 is non-zero.
        // contentVisible becomes false and progressVisible true, so the change hides and the
        // progress shows. A null value unboxes to false and gives the same result.
        if ((dirtyFlags & 0x30L) != 0) {
            contentVisible = ViewDataBinding.safeUnbox(isContentVisible);
            progressVisible = ViewDataBinding.safeUnbox(!contentVisible);
        } else {
            progressVisible = false;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Runs on a name change (0x4) or a full rebind (0x20).
            TextViewBindingAdapter.setText(this.nameView, title);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // visible hides the whole root layout, including the name, change and
            // progress.
            BindingAdapterKt.setVisibleOrGone(this.rootLayout, headerVisible);
        }
        // 0x22 is a price change (0x2) or a full rebind; the price string becomes the change
        // view's text.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.change, subtitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // changeVisible hides only the change; the name stays. The progress root always
            // takes the opposite state.
            BindingAdapterKt.setVisibleOrGone(this.change, contentVisible);
            BindingAdapterKt.setVisibleOrGone(this.toolbarProgress.getRoot(), progressVisible);
        }
        // The include's own pending bindings run after its root visibility has been set above.
        executeBindingsOn(toolbarProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarProgress
        flag 1 (0x2L): price (text of change)
        flag 2 (0x4L): name
        flag 3 (0x8L): visible (whole section)
        flag 4 (0x10L): changeVisible (change shown, progress hidden)
        flag 5 (0x20L): invalidate all
    */
    @Override
    public void setPrice(java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            // Example: setPrice then setName before a pass gives 0x6, so only the two text
            // branches (0x22, 0x24) run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    @Override
    public void setName(java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setVisible(java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setChangeVisible(java.lang.Boolean ChangeVisible) {
        this.mChangeVisible = ChangeVisible;
        synchronized(this) {
            // Bit 0x10 drives both the change view and the progress root in one branch, so the two
            // always flip together.
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner as this row.
        toolbarProgress.setLifecycleOwner(lifecycleOwner);
    }
}
