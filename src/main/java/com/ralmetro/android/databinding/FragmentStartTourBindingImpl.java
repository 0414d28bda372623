/*
 * Binds the tour start screen with fixed content. On a full pass it sets icon and label resources
 * on the two dialog rows, text size and text on the button, the title text and the image flag. On
 * every pass it flushes the nested bindings. Invalidation, pending checks and the lifecycle owner
 * cascade in the order secondItem, firstItem, button.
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

public class FragmentStartTourBindingImpl extends FragmentStartTourBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: the root at 0, the image at 1, the title at 2, tour_dialog_item
        // includes at 3 and 4 (both using R.layout.di), and a button_component include at 5 (using
        // R.layout.K0). There are no id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"tour_dialog_item", "tour_dialog_item", "button_component"}
            , new int[] {3, 4, 5}
            , new int[] {R.layout.di,
                R.layout.di,
                R.layout.K0});
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;

    public FragmentStartTourBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStartTourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // firstItem takes the include at slot 4 and secondItem takes the one at slot 3, so the
        // include listed first becomes secondItem. The 3 is the number of nested bindings.
        super(bindingComponent, root, 3
            , (TourDialogItemBinding) bindings[4]
            , (TourDialogItemBinding) bindings[3]
            , (ButtonComponentBinding) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.setContainedBinding(this.firstItem);
        this.setContainedBinding(this.secondItem);
        this.setContainedBinding(this.button);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the fixed-content bit. Invalidating all three nested bindings makes
                // the next pass rebuild them as well.
                mDirtyFlags = 0x8L;
        }
        secondItem.invalidateAll();
        firstItem.invalidateAll();
        button.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (button.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist here. Any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        button.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are button, secondItem and firstItem. For field id BR.a they set
        // bits 0x1, 0x2 and 0x4. executeBindings clears these bits but does not test them.
        switch (localFieldId) {
            case 0 :
                return onChangeButton((ButtonComponentBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((TourDialogItemBinding) object, fieldId);
            case 2 :
                return onChangeFirstItem((TourDialogItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(TourDialogItemBinding FirstItem, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItem(TourDialogItemBinding SecondItem, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButton(ButtonComponentBinding Button, int fieldId) {
        if (fieldId == BR.a) {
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

        // This block runs only when 0x8 is set, that is, on the first pass and after
        // invalidateAll. For example, a lone nested change gives dirtyFlags 0x2, and 0x2 & 0x8 is
        // zero, so only the flush below runs.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstItem.setIconResId(R.drawable.C1);
            this.firstItem.setLabelResId(R.string.gb0);
            this.secondItem.setIconResId(R.drawable.Na);
            this.secondItem.setLabelResId(R.string.Fb0);
            this.button.setTextSizeValue(R.attr.P0);
            this.button.setTextRes(R.string.Eb0);
            BindingAdapterKt.setTextResource(this.titleText, R.string.Kb0, null, null, null, null);
            BindingAdapterKt.setImageFlag(this.imageView, true);
        }
        // Each nested binding is flushed on every pass, in the same order the other cascades use.
        executeBindingsOn(secondItem);
        executeBindingsOn(firstItem);
        executeBindingsOn(button);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): button
        flag 1 (0x2L): secondItem
        flag 2 (0x4L): firstItem
        flag 3 (0x8L): null
    flag mapping end*/
}
