/*
 * Renders the loader's two inputs: loading shows or hides the animation, and progress feeds a
 * localized text. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then takes and clears the flags and updates only the views whose inputs changed.
 * invalidateAll sets a separate bit that both checks treat as dirty, so a full pass redraws both
 * views.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class LogoLoaderComponentBindingImpl extends LogoLoaderComponentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    // bit 0x1: progress, bit 0x2: loading, bit 0x4: invalidate all
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LogoLoaderComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root layout at 0, the animation at 1 and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LogoLoaderComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        this.animation.setTag(null);
        this.mDirtyFlags = -1L;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, telling the caller the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.progress == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are notified first; requestRebind then schedules the
        // executeBindings pass that applies the new bit.
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable java.lang.Integer progress) {
        this.progress = progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progress);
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
            // The flags are copied and zeroed in one synchronized block. A setter that runs during
            // this pass therefore sets its bit on the fresh value and triggers another pass,
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer progress = this.progress;
        int progressInt1 = 0;
        java.lang.Boolean loading = this.loading;
        boolean loadingBoolean = false;

        // 0x5 covers the progress bit and the invalidate-all bit. For example, after only
        // setLoading(true) the flags are 0x2: 0x2 & 0x6 is nonzero, so the animation is shown,
        // while 0x2 & 0x5 is zero, so the text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null progress into 0, and below it turns a null loading into
            // false.
            progressInt1 = ViewDataBinding.safeUnbox(progress);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            loadingBoolean = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.animation, loadingBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.text, progressInt1, null, null, null, null);
        }
    }
}
