/*
 * Binds the loading button. Variables arrive through setVariable or typed setters, and every
 * setter except setHighlighted stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears the bits and pushes only the affected values
 * to the views through BindingAdapterKt helpers. Bit 0x100 stands for a full refresh:
 * invalidateAll sets it and every mask in executeBindings includes it, so the first pass after
 * construction writes every bound view.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class CosmosLoadingButtonLayoutBindingImpl extends CosmosLoadingButtonLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only overlay is found by id, in slot 4. Slot 0 is the root button, and slots 1 to 3
        // (progressIcon, label, leadingIcon) are located through the binding tags the layout puts
        // on bound views.
        sViewsWithIds.put(R.id.overlay, 4);
    }

    public CosmosLoadingButtonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CosmosLoadingButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the lookup tags now that the views are held in fields. Overlay was found by id,
        // so it is not touched here.
        this.leadingIcon.setTag(null);
        this.button.setTag(null);
        this.progressIcon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assignment replaces the flags rather than ORing them, dropping any individual
            // bits. No change is lost, because every mask in executeBindings also tests 0x100.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare. A value of the wrong type throws
        // ClassCastException at the cast, while a null passes through to the setter.
        switch(variableId) {
            case BR.backgroundTint : {
                setBackgroundTint((Integer) variable);
                return true;
            }
            case BR.progressIconRes : {
                setProgressIconRes((Integer) variable);
                return true;
            }
            case BR.buttonColor : {
                setButtonColor((Integer) variable);
                return true;
            }
            case BR.iconRes : {
                setIconRes((Integer) variable);
                return true;
            }
            case BR.labelColor : {
                setLabelColor((Integer) variable);
                return true;
            }
            case BR.loading : {
                setLoading((Boolean) variable);
                return true;
            }
            case BR.highlighted : {
                setHighlighted((Boolean) variable);
                return true;
            }
            case BR.labelRes : {
                setLabelRes((Integer) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setButtonColor(@Nullable Integer buttonColor) {
        this.buttonColor = buttonColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs this binding's property observers. requestRebind then
        // schedules executeBindings instead of running it now, so several setters in a row lead to
        // one pass.
        notifyPropertyChanged(BR.buttonColor);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    // not used by any binding expression, so it does not mark the layout dirty
    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public void setProgressIconRes(@Nullable Integer progressIconRes) {
        this.progressIconRes = progressIconRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progressIconRes);
        super.requestRebind();
    }

    @Override
    public void setLabelRes(@Nullable Integer labelRes) {
        this.labelRes = labelRes;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.labelRes);
        super.requestRebind();
    }

    @Override
    public void setLabelColor(@Nullable Integer labelColor) {
        this.labelColor = labelColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.labelColor);
        super.requestRebind();
    }

    public void setBackgroundTint(@Nullable Integer backgroundTint) {
        this.backgroundTint = backgroundTint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backgroundTint);
        super.requestRebind();
    }

    public void setIconRes(@Nullable Integer iconRes) {
        this.iconRes = iconRes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.iconRes);
        super.requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundTint
        flag 1 (0x2L): progressIconRes
        flag 2 (0x4L): buttonColor
        flag 3 (0x8L): iconRes
        flag 4 (0x10L): labelColor
        flag 5 (0x20L): loading
        flag 7 (0x80L): labelRes
        flag 8 (0x100L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and reset under the lock, so a setter running during this pass
        // sets fresh bits that cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer backgroundTint = this.backgroundTint;
        Integer progressIconRes = this.progressIconRes;
        Integer buttonColor = this.buttonColor;
        Integer iconRes = this.iconRes;
        Integer labelColor = this.labelColor;
        Boolean loading = this.loading;
        Integer labelRes = this.labelRes;
        int progressIconResValue = 0;
        int iconResValue = 0;
        int labelColorValue = 0;
        boolean notLoading = false;
        int labelResValue = 0;

        // Each mask is the variable's own bit plus 0x100. For example, calling setProgressIconRes
        // alone gives dirtyFlags 0x2. Since 0x2 & 0x102 is nonzero, the progress icon is rebound,
        // and blocks for other variables are skipped.
        if ((dirtyFlags & 0x102L) != 0) {
                // safeUnbox turns a null resource id into 0, so an unset icon reaches setImageRes
                // as 0.
                progressIconResValue = ViewDataBinding.safeUnbox(progressIconRes);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                iconResValue = ViewDataBinding.safeUnbox(iconRes);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                labelColorValue = ViewDataBinding.safeUnbox(labelColor);
        }
        // A null loading unboxes to false, so notLoading is true and the button starts enabled.
        if ((dirtyFlags & 0x120L) != 0) {
                // read !(loading)
                notLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loading));
        }
        if ((dirtyFlags & 0x180L) != 0) {
                labelResValue = ViewDataBinding.safeUnbox(labelRes);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                BindingAdapterKt.setImageRes(this.leadingIcon, iconResValue);
        }
        // Runs only on a full refresh: both icons are enabled once, and no variable changes this
        // afterwards.
        if ((dirtyFlags & 0x100L) != 0) {
                BindingAdapterKt.setIconEnabled(this.leadingIcon, true);
                BindingAdapterKt.setIconEnabled(this.progressIcon, true);
        }
        if ((dirtyFlags & 0x120L) != 0) {
                // All four calls share notLoading. While loading is true, the button takes no
                // clicks or focus and the label is disabled too.
                this.button.setClickable(notLoading);
                this.button.setEnabled(notLoading);
                this.button.setFocusable(notLoading);
                this.label.setEnabled(notLoading);
        }
        if ((dirtyFlags & 0x104L) != 0) {
                // buttonColor and backgroundTint reach their adapters still boxed, so a null is
                // passed on as null rather than 0.
                BindingAdapterKt.setButtonColor(this.button, buttonColor);
        }
        if ((dirtyFlags & 0x101L) != 0) {
                BindingAdapterKt.setBackgroundTint(this.button, backgroundTint);
        }
        if ((dirtyFlags & 0x102L) != 0) {
                BindingAdapterKt.setImageRes(this.progressIcon, progressIconResValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {
                BindingAdapterKt.setTextColorRes(this.label, labelResValue);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                // The label's text (a string id); its four format arguments are null.
                BindingAdapterKt.setTextColors(this.label, labelColorValue, null, null, null, null);
        }
    }
}
