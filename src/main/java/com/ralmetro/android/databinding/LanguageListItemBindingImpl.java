/*
 * Binds three variables to a row: selected drives the check icon's visibility, index goes as an
 * image resource to the flag icon, and labelId as a string resource to the text view. Each setter
 * stores its value, sets its own dirty bit under the lock, fires a property change and requests a
 * rebind. executeBindings takes and clears the bits and updates only the views whose variable
 * changed or that the full-rebind bit covers.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class LanguageListItemBindingImpl extends LanguageListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null: all four views are located through their binding tags, hence the array size
     * of four.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // Dirty bits: 1 = labelId, 2 = index, 4 = selected, 8 = rebind everything
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView2;

    public LanguageListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LanguageListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1]);
        // Every bit stays set until invalidateAll below narrows the value to the full-rebind bit.
        this.mDirtyFlags = -1L;

        this.checkIcon.setTag(null);
        this.flagIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone forces every view to rebind, because each mask in executeBindings
            // includes it.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false; a known id whose value has the wrong type throws
        // ClassCastException at the cast.
        if (BR.labelId == variableId) {
            setLabelId((Integer) variable);
            return true;
        } else if (BR.index == variableId) {
            setIndex((Integer) variable);
            return true;
        } else if (BR.selected != variableId) {
            return false;
        } else {
            setSelected((Boolean) variable);
            return true;
        }
    }

    /**
     * Bits are ORed in, so several setter calls before a pass merge into one executeBindings run.
     */
    @Override
    public void setIndex(Integer Index) {
        this.index = Index;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setLabelId(Integer LabelId) {
        this.labelId = LabelId;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.labelId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int indexValue = 0;
        boolean selectedValue = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each mask pairs one variable's bit with bit 8. After setIndex alone the flags are 2, so
        // 2 & 10 is nonzero and only the flag image updates, while 2 & 9 and 2 & 12 are zero.
        // ViewDataBinding.safeUnbox turns null into 0 or false.
        int labelIdValue = (dirtyFlags & 9) != 0 ? ViewDataBinding.safeUnbox(this.labelId) : 0;
        if ((dirtyFlags & 10) != 0) {
            indexValue = ViewDataBinding.safeUnbox(this.index);
        }
        if ((dirtyFlags & 12) != 0) {
            selectedValue = ViewDataBinding.safeUnbox(this.selected);
        }
        if ((12 & dirtyFlags) != 0) {
            BindingAdapterKt.setVisible(this.checkIcon, selectedValue);
        }
        if ((10 & dirtyFlags) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageRes(this.flagIcon, indexValue);
        }
        if ((dirtyFlags & 9) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(this.mboundView2, labelIdValue, null, null, null, null);
        }
    }

}
