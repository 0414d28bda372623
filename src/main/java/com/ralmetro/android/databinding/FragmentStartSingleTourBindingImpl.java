/*
 * Binds the single-tour start screen with fixed content. On a full pass it gives firstButton a
 * color, text size and text, gives secondButton a text size and text, sets the title text and
 * raises the image flag. On every pass it flushes both nested buttons. Invalidation, pending
 * checks and the lifecycle owner cascade to firstButton and then to secondButton.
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

public class FragmentStartSingleTourBindingImpl extends FragmentStartSingleTourBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: the root ConstraintLayout at 0, the image at 1, the title at 2,
        // and two button_component includes using R.layout.K0 at 3 and 4. There are no id-only
        // views, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"button_component", "button_component"}
            , new int[] {3, 4}
            , new int[] {R.layout.K0,
                R.layout.K0});
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;

    public FragmentStartSingleTourBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStartSingleTourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 covers the two nested buttons, which onFieldChange sees as local ids 0 and 1.
        super(bindingComponent, root, 2
            , (ButtonComponentBinding) bindings[3]
            , (ButtonComponentBinding) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.setContainedBinding(this.firstButton);
        this.setContainedBinding(this.secondButton);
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
                // Only bit 0x4 drives content here. Setting it and invalidating both buttons makes
                // the next pass rebuild everything.
                mDirtyFlags = 0x4L;
        }
        firstButton.invalidateAll();
        secondButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist here. Any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstButton.setLifecycleOwner(lifecycleOwner);
        secondButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in firstButton sets 0x1 and a change in secondButton sets 0x2, but only for
        // field id BR.a. executeBindings does not read these bits, so they only keep
        // hasPendingBindings true until the next pass.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstButton((ButtonComponentBinding) object, fieldId);
            case 1 :
                return onChangeSecondButton((ButtonComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstButton(ButtonComponentBinding FirstButton, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondButton(ButtonComponentBinding SecondButton, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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

        // Only firstButton receives a color drawable. The two buttons use different text-size
        // attributes, R.attr.q0 and R.attr.P0.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setColorAttr(R.drawable.u0);
            this.firstButton.setTextSizeValue(R.attr.q0);
            this.firstButton.setTextRes(R.string.Ib0);
            this.secondButton.setTextSizeValue(R.attr.P0);
            this.secondButton.setTextRes(R.string.Eb0);
            BindingAdapterKt.setTextResource(this.titleText, R.string.Hb0, null, null, null, null);
            BindingAdapterKt.setImageFlag(this.imageView, true);
        }
        // The nested buttons are flushed on every pass, whichever bits were set.
        executeBindingsOn(firstButton);
        executeBindingsOn(secondButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstButton
        flag 1 (0x2L): secondButton
        flag 2 (0x4L): null
    flag mapping end*/
}
