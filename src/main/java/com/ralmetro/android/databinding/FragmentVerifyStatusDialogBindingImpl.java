/*
 * Binds the status dialog: the title gets a fixed string resource, and the two value TextViews get
 * firstValue and secondValue through setLocalizedTextWithArgs. Bit 0x1 marks firstValue, 0x2
 * secondValue and 0x4 a full invalidation; each setter sets its bit and requests a rebind, and
 * executeBindings updates only the views whose bit or the full bit is set. No values are observed,
 * so onFieldChange always returns false.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentVerifyStatusDialogBindingImpl extends FragmentVerifyStatusDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the button is found by id, in slot 4; slots 0 to 3 (root, second value, first
        // value, title) come from tags, which the constructor clears.
        sViewsWithIds.put(R.id.button, 4);
    }
    // views
    private final ConstraintLayout mboundView0;

    private long dirtyFlags = -1L;

    public FragmentVerifyStatusDialogBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentVerifyStatusDialogBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields because both values are plain Integers, so nothing is registered for
        // change callbacks.
        super(component, root, 0
                , (TextView) bindings[3]
                , (Button) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstValueText.setTag(null);
        this.secondValueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 passes all three masks in executeBindings, so the first pass sets the title and
            // both values.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.firstValue == variableId) {
            setFirstValue((Integer) variable);
        }
        else if (BR.secondValue == variableId) {
            setSecondValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstValue(Integer FirstValue) {
        this.firstValue = FirstValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstValue);
        super.requestRebind();
    }
    @Override
    public void setSecondValue(Integer SecondValue) {
        this.secondValue = SecondValue;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter called during binding set new bits
            // for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer firstValue1 = firstValue;
        int androidxDatabindingViewDataBindingSafeUnboxFirstValue = 0;
        Integer secondValue1 = secondValue;
        int androidxDatabindingViewDataBindingSafeUnboxSecondValue = 0;
        int titleTextRes = 0;

        // Mask 0x5 is the firstValue bit or the full bit; for example setSecondValue alone sets
        // 0x2, 0x2 & 0x5 is 0 so the first text is left as is, and 0x2 & 0x6 is 0x2 so the second
        // text is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(firstValue)
            androidxDatabindingViewDataBindingSafeUnboxFirstValue = ViewDataBinding.safeUnbox(firstValue1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(secondValue)
            androidxDatabindingViewDataBindingSafeUnboxSecondValue = ViewDataBinding.safeUnbox(secondValue1);
        }
        // The title depends on no variable, so only a full invalidation sets it.
        if ((dirtyFlags & 0x4L) != 0) {
            titleTextRes = R.string.verify_status_title;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.setTextRes(this.titleText, titleTextRes, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null firstValue reaches the adapter as 0 because of safeUnbox.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.firstValueText, androidxDatabindingViewDataBindingSafeUnboxFirstValue, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.secondValueText, androidxDatabindingViewDataBindingSafeUnboxSecondValue, null, null, null, null);
        }
    }
}
