/*
 * Fills the skip-tour screen with fixed content. On a full pass, executeBindings hands icon,
 * label, text-size, color and text resources to the four nested bindings and sets the message
 * text. On every pass it then flushes each nested binding. Invalidation, pending checks and the
 * lifecycle owner all cascade from this binding to the nested ones in the order skipItem,
 * otherSkipItem, primaryButton, secondaryButton. No layout variables exist, so this binding's own
 * views change only on the 0x10 pass.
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

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentSkipTourBindingImpl extends FragmentSkipTourBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. The root at slot 0 contains four included layouts at slots 2 to
        // 5: two tour_skip_menu_item rows using R.layout.hi and two button_component buttons using
        // R.layout.K0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"tour_skip_menu_item", "tour_skip_menu_item", "button_component", "button_component"}
            , new int[] {2, 3, 4, 5}
            , new int[] {R.layout.hi,
                R.layout.hi,
                R.layout.K0,
                R.layout.K0});
        sViewsWithIds = new SparseIntArray();
        // R.id.u1 is an id-only view in slot 6. It is passed to the base class as icon.
        sViewsWithIds.put(R.id.u1, 6);
    }
    // views
    private final ConstraintLayout mboundView0;

    public FragmentSkipTourBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSkipTourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 become primaryButton and secondaryButton, slots 2 and 3 become skipItem
        // and otherSkipItem, and slot 1 becomes messageText. The 4 is the number of nested
        // bindings that onFieldChange can hear from.
        super(bindingComponent, root, 4
            , (ButtonComponentBinding) bindings[4]
            , (TourSkipMenuItemBinding) bindings[2]
            , (ImageView) bindings[6]
            , (ButtonComponentBinding) bindings[5]
            , (TourSkipMenuItemBinding) bindings[3]
            , (TextView) bindings[1]
            );
        // setContainedBinding links each nested binding to this one as its parent. Only the plain
        // views get their tag cleared.
        this.setContainedBinding(this.primaryButton);
        this.setContainedBinding(this.skipItem);
        this.setContainedBinding(this.secondaryButton);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setContainedBinding(this.otherSkipItem);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the fixed-content bit. The child invalidations that follow make each
                // nested binding redo its own full pass as well.
                mDirtyFlags = 0x10L;
        }
        skipItem.invalidateAll();
        otherSkipItem.invalidateAll();
        primaryButton.invalidateAll();
        secondaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any bit set or any nested binding has pending work. The
        // checks stop at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (skipItem.hasPendingBindings()) {
            return true;
        }
        if (otherSkipItem.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables. Every id is reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the nested bindings on the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        skipItem.setLifecycleOwner(lifecycleOwner);
        otherSkipItem.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to bits as follows: 0 is skipItem (0x1), 1 is primaryButton (0x2), 2 is
        // otherSkipItem (0x4) and 3 is secondaryButton (0x8). Only field id BR.a marks a change.
        switch (localFieldId) {
            case 0 :
                return onChangeSkipItem((TourSkipMenuItemBinding) object, fieldId);
            case 1 :
                return onChangePrimaryButton((ButtonComponentBinding) object, fieldId);
            case 2 :
                return onChangeOtherSkipItem((TourSkipMenuItemBinding) object, fieldId);
            case 3 :
                return onChangeSecondaryButton((ButtonComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkipItem(TourSkipMenuItemBinding SkipItem, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryButton(ButtonComponentBinding PrimaryButton, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtherSkipItem(TourSkipMenuItemBinding OtherSkipItem, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryButton(ButtonComponentBinding SecondaryButton, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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

        // Only 0x10 is tested here. The four child bits are cleared along with the rest and only
        // make hasPendingBindings report work. The nested updates themselves happen in
        // executeBindingsOn below.
        if ((dirtyFlags & 0x10L) != 0) {
            this.primaryButton.setColorAttr(R.drawable.u0);
            this.primaryButton.setTextSizeValue(R.attr.q0);
            this.primaryButton.setTextRes(R.string.qb0);
            this.skipItem.setIconResId(R.drawable.c1);
            this.skipItem.setLabelResId(R.string.q8);
            this.secondaryButton.setTextSizeValue(R.attr.P0);
            this.secondaryButton.setTextRes(R.string.hb0);
            this.otherSkipItem.setIconResId(R.drawable.gc);
            this.otherSkipItem.setLabelResId(R.string.fI);
            BindingAdapterKt.setTextResource(this.messageText, R.string.Jb0, null, null, null, null);
        }
        // These calls run on every pass, not just the 0x10 pass. So a nested binding with its own
        // pending changes is flushed whenever this binding rebinds.
        executeBindingsOn(skipItem);
        executeBindingsOn(otherSkipItem);
        executeBindingsOn(primaryButton);
        executeBindingsOn(secondaryButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skipItem
        flag 1 (0x2L): primaryButton
        flag 2 (0x4L): otherSkipItem
        flag 3 (0x8L): secondaryButton
        flag 4 (0x10L): null
    flag mapping end*/
}
