/*
 * Binds the award screen: two included button layouts, an included progress layout and a title
 * text inside a root constraint layout, all driven by one Boolean variable. Setting that variable
 * or invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of the bits and pushes fixed icon, color and text resources into the buttons only on a
 * full rebind. It pushes the Boolean into the buttons, the progress layout and the title
 * visibility when the Boolean or a full rebind is flagged. Change callbacks from the three
 * included bindings only set their own bits, and every pass ends by running the included bindings.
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

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentAwardBindingImpl extends FragmentAwardBinding {
    /**
     * Seven view slots: slots 2 and 3 get the button layout and slot 4 the progress layout, all
     * included under the root at slot 0, as the static block sets up.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    // bit 0: progress, bits 1-2: buttons, bit 3: visible variable, bit 4: full rebind
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        // The three arrays are parallel: the include at each position goes into the slot at the
        // same position of indexes and is inflated from the same position of layoutIds.
        String[] layouts = {"button_component", "button_component", "progress_component"};
        int[] indexes = {2, 3, 4};
        int[] layoutIds = new int[3];
        layoutIds[1] = layoutIds[0] = R.layout.button_component;
        layoutIds[2] = R.layout.progress_component;
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        // Views that have only an id and no binding expression are found by id and stored in slots
        // 5 and 6.
        sViewsWithIds.put(R.id.award_image, 5);
        sViewsWithIds.put(R.id.award_text, 6);
    }

    public FragmentAwardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the seven-slot array that the private
        // constructor hands to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAwardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local fields, matching ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3, (ButtonComponentBinding) bindings[2], (ButtonComponentBinding) bindings[3],
                (TextView) bindings[1], (ProgressComponentBinding) bindings[4], (TextView) bindings[6],
                (ImageView) bindings[5]);
        setContainedBinding(primaryButton);
        setContainedBinding(secondaryButton);
        // Clears the binding tag that mapBindings used to locate this view.
        titleText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setContainedBinding(progressComponent);
        setRootTag(root);
        // Starts with a full rebind so every resource is pushed on the first executeBindings.
        invalidateAll();
    }

    /**
     * Only a change of the whole child binding (BR._all) counts; any other field id is ignored and
     * reports false.
     */
    private boolean onChangeFirstButton(ButtonComponentBinding firstButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondButton(ButtonComponentBinding secondButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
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
        // Own bits are read under the lock; the children are asked afterward, outside it, and any
        // one of them pending makes the whole binding pending.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        if (progressComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: bit 4 alone is enough, because every mask in
            // executeBindings includes it.
            mDirtyFlags = 16L;
        }
        // Children are invalidated too, so their own values are reapplied when executeBindingsOn
        // runs them.
        primaryButton.invalidateAll();
        secondaryButton.invalidateAll();
        progressComponent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 maps to bit 0, 1 to bit 1 (value 2) and 2 to bit 2 (value 4); any other id
        // is unknown and returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeSecondButton((ButtonComponentBinding) object, fieldId);
            }
            return onChangeFirstButton((ButtonComponentBinding) object, fieldId);
        }
        return onChangeProgress((ProgressComponentBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
        progressComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.loading is accepted, and it feeds setVisible; a value that is not a Boolean
        // throws ClassCastException at the cast, and other ids return false so the caller knows
        // the variable is unbound.
        if (BR.loading == variableId) {
            setVisible((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVisible(Boolean visible) {
        // The field is written before the lock is taken; executeBindings reads it after its
        // snapshot, so it sees the latest value.
        mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set while this pass runs are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean visible = mVisible;
        long fullRebind = 0x10L & dirtyFlags;
        boolean notVisible = false;
        int secondaryTitle;
        int primaryColor;
        int secondaryColor;
        int primaryIcon;
        int primaryTitle;
        // The resource ids are only looked up on a full rebind; the zeros in the other branch are
        // never applied, because the setter block below checks the same bit.
        if (fullRebind != 0L) {
            secondaryTitle = R.string.award_secondary_button;
            primaryColor = R.attr.primaryButtonColor;
            secondaryColor = R.attr.secondaryButtonColor;
            primaryIcon = R.drawable.award_primary_button_icon;
            primaryTitle = R.string.award_primary_button;
        } else {
            secondaryTitle = 0;
            primaryColor = 0;
            secondaryColor = 0;
            primaryIcon = 0;
            primaryTitle = 0;
        }
        // Mask 0x18 is bits 3 and 4: setVisible gives 8, invalidateAll 16. Example: only
        // setVisible(true) leaves dirtyFlags 8, so the buttons keep their resources but receive
        // true and the title is hidden.
        long visibleChanged = dirtyFlags & 0x18L;
        if (visibleChanged != 0L) {
            // safeUnbox turns a null Boolean into false, so visible null gives notVisible true and
            // the title is shown.
            notVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(visible));
        }
        if (fullRebind != 0L) {
            primaryButton.setIconRes(primaryIcon);
            primaryButton.setColorAttr(primaryColor);
            primaryButton.setTextRes(primaryTitle);
            secondaryButton.setColorAttr(secondaryColor);
            secondaryButton.setTextRes(secondaryTitle);
        }
        if (visibleChanged != 0L) {
            primaryButton.setLoading(visible);
            secondaryButton.setLoading(visible);
            BindingAdapterKt.setShown(titleText, notVisible);
            progressComponent.setLoading(visible);
        }
        // Running the children here, after their setters, applies the new values in the same pass
        // instead of waiting for their own rebind.
        ViewDataBinding.executeBindingsOn(primaryButton);
        ViewDataBinding.executeBindingsOn(secondaryButton);
        ViewDataBinding.executeBindingsOn(progressComponent);
    }
}
