/*
 * Binds a single LinearLayout whose two bindable values, background and text, are only stored: the
 * setters record them without setting dirty bits, and executeBindings writes nothing to the view.
 * The root view is the only slot, and no observables are registered, so the constructor passes 0
 * as the local field count. Rebinds come only from invalidateAll, which sets 0x4, and each pass
 * merely clears the flags.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class AdvancedFootInfoItemBindingImpl extends AdvancedFootInfoItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    /**
     * -1L marks every bit pending until the constructor's invalidateAll replaces it with 4L.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the views of the layout and passes them to the private constructor.
     * @param component The bindings owner.
     * @param view The root view for finding bound View children.
     */
    public AdvancedFootInfoItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        // One slot holds only the root layout, found by its binding tag.
        this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private AdvancedFootInfoItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the root view be mapped back to this binding object.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L is the only bit ever set in this class; once it is set, hasPendingBindings stays
            // true until a pass runs.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    // bind the executed bindings
    protected void executeBindings() {
        // Only resets the flags, so after a pass hasPendingBindings returns false again.
        synchronized (this) {
            // clear flag
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setBackground(@androidx.annotation.Nullable BackgroundRes background) {
        // Neither this setter nor setText schedules a pass, so a new value reaches no view through
        // this class.
        this.background = background;
    }

    public void setText(@androidx.annotation.Nullable String text) {
        this.text = text;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // BR.text is checked before BR.background; the result is false only for ids that match
        // neither.
        if (BR.text == variableId) {
            setText((String) variable);
            variableSet = true;
        }
        else if (BR.background == variableId) {
            setBackground((BackgroundRes) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can come through here.
        return false;
    }
}
