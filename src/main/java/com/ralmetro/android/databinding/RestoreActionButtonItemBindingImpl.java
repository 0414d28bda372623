/*
 * Binds a button's text, and its container's background drawable and tint, from variables. The
 * text and background setters store a value, OR in their own dirty bit and request a rebind;
 * invalidateAll sets the full-rebind bit. executeBindings copies and clears the bits under the
 * lock, then masks them. Text and background are applied only when their own bit or the
 * full-rebind bit is set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class RestoreActionButtonItemBindingImpl extends RestoreActionButtonItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; the two slots hold the container (0) and the button (1).
        sViewsWithIds = null;
    }

    // bit 1: text changed, bit 2: background changed, bit 3: full rebind
    private long dirtyFlags = -1L;

    public RestoreActionButtonItemBindingImpl(DataBindingComponent bindingComponent,
                                              View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RestoreActionButtonItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.button.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit; it passes both the 0xc and 0xa masks, so a full pass
            // applies text and background.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes each known variable id to its setter; unknown ids return false.
        if (BR.textColor == variableId) {
            setTextColor((java.lang.Integer) variable);
        } else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        } else if (BR.background == variableId) {
            setBackground((BackgroundRes) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setBackground(BackgroundRes background) {
        this.background = background;
        synchronized (this) {
            // 0x4 marks background. For example, after setBackground alone the flags are 0x4,
            // which passes the 0xc mask but not 0xa, so the button text is left as it is.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            // 0x2 marks text: 0x2 & 0xa is nonzero and 0x2 & 0xc is zero, so only the button text
            // is rewritten.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    public void setTextColor(java.lang.Integer textColor) {
        this.textColor = textColor;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;

        int bgRes = 0;
        int bgTint = 0;
        BackgroundRes background = this.background;

        if ((dirtyFlags & 0xcL) != 0) {
            // A null background leaves bgRes and bgTint at 0, and those zeros are still passed to
            // both adapters below.
            if (background != null) {
                bgRes = background.getBgRes();
                bgTint = background.getBgTint();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.button.setText(text);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Drawable and tint both come from the same BackgroundRes read at the start of this
            // pass.
            BindingAdapterKt.setBackgroundDrawableRes(this.container, bgRes);
            BindingAdapterKt.setBackgroundTintAttr(this.container, bgTint);
        }
    }
}
