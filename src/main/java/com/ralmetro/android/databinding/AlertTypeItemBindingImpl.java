/*
 * Binds an enabled flag and a label string to the single TextView inside a FrameLayout item. Each
 * setter stores its value, ORs one dirty bit and requests a rebind. executeBindings takes a copy
 * of the bits and clears them under the lock. It then sets the text when the label bit or the
 * rebind-all bit is set, and the background and text colour when the enabled bit or the rebind-all
 * bit is set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class AlertTypeItemBindingImpl extends AlertTypeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    private final TextView mboundView1;

    public AlertTypeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots: 0 is the FrameLayout root and 1 is the TextView. With null
        // includes and null ID views, there are no nested layouts and no views kept only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AlertTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This forces the first executeBindings pass to apply both the label and the colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 is included in both masks, 0x5 and 0x6, so
                // every binding runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returning false for an unknown id tells the caller that this binding did not take the
        // variable.
        if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // 0x1 is tested only through mask 0x5, so a new enabled value refreshes the colours
            // but not the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // 0x2 is tested only through mask 0x6, so a new label refreshes the text but not the
            // colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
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
            // The bits are copied and cleared together under the lock. A setter that runs during
            // the bind marks the fields dirty again for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.mEnabled;
        java.lang.String label = this.mLabel;
        int colorDrawableR0;
        int colorCosmosPrimaryTextColorWhite;
        if ((dirtyFlags & 0x5L) != 0) {

                // safeUnbox turns a null Boolean into false, so a missing value gets the disabled
                // look.
                final boolean enabled_boolean_false = safeUnbox(enabled);
                if((dirtyFlags & 0x5L) != 0) {
                    if(enabled_boolean_false) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }

                    // For example, enabled true gives the alert_type_enabled_background colour.
                    // False or null gives a transparent background. The text colour follows the
                    // same split between alert_type_enabled_text and alert_type_disabled_text.
                    colorDrawableR0 = enabled_boolean_false ? getColorFromResource(mboundView1, R.color.alert_type_enabled_background) : getColorFromResource(mboundView1, android.R.color.transparent);

                    colorCosmosPrimaryTextColorWhite = enabled_boolean_false ? getColorFromResource(mboundView1, R.color.alert_type_enabled_text) : getColorFromResource(mboundView1, R.color.alert_type_disabled_text);
        }
        else {
            // These zeros are never applied, because the colour block below runs only under the
            // same 0x5 test.
            colorDrawableR0 = 0;
            colorCosmosPrimaryTextColorWhite = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The resolved colour int is wrapped as a drawable because setBackground takes a
            // drawable, not a colour.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(colorDrawableR0));
            this.mboundView1.setTextColor(colorCosmosPrimaryTextColorWhite);
        }
    }
    // dirty bits: 0x1 enabled, 0x2 label, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
