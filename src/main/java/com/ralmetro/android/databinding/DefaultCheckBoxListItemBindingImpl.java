/*
 * Binds a LinearLayout row, an ImageView and a TextView to four values: selected, text, icon
 * resource and checked. Each setter stores its value, ORs its bit (0x1 to 0x8) and asks for a
 * rebind. executeBindings copies and clears the bits under the lock and updates only the views
 * whose values changed. The checked value shows or hides the image, the icon resource sets its
 * picture, selected sets the row's selected state and text fills the label.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

public class DefaultCheckBoxListItemBindingImpl extends DefaultCheckBoxListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    public DefaultCheckBoxListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root row at 0, the image at 1 and the text at 2, with no includes and
        // no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DefaultCheckBoxListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in all four masks of executeBindings, so the next pass applies every
                // value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an unknown id; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        // The selected value is keyed by BR.selected.
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.iconResource == variableId) {
            setIconResource((Integer) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.selected, the same key that setVariable accepts.
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setIconResource(Integer IconResource) {
        this.iconResource = IconResource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconResource);
        super.requestRebind();
    }
    @Override
    public void setChecked(Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.Boolean selectedJavaLangObjectNull = selected;
        java.lang.String textJavaLangObjectNull = text;
        java.lang.Integer iconResourceJavaLangObjectNull = iconResource;
        java.lang.Boolean checkedJavaLangObjectNull = checked;
        boolean selectedBoolean = false;
        int iconResourceInt = 0;
        boolean checkedBoolean = false;

        if ((dirtyFlags & 0x11L) != 0) {

                // read safeUnbox(selected)
                selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selectedJavaLangObjectNull);
        }
        // A null icon unboxes to 0; e.g. setIconResource(null) sets 0x4, 0x4 & 0x14 is non-zero,
        // and setImageResourceIfSet receives 0.
        if ((dirtyFlags & 0x14L) != 0) {

                // read safeUnbox(iconResource)
                iconResourceInt = androidx.databinding.ViewDataBinding.safeUnbox(iconResourceJavaLangObjectNull);
        }
        // A null checked value unboxes to false, so setVisibleOrGone receives false.
        if ((dirtyFlags & 0x18L) != 0) {

                // read safeUnbox(checked)
                checkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checkedJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView0.setSelected(selectedBoolean);
        }
        // Image visibility and picture update independently: setChecked touches only visibility
        // (0x8), and setIconResource only the picture (0x4).
        if ((dirtyFlags & 0x18L) != 0) {

            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.mboundView1, checkedBoolean);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageResourceIfSet(this.mboundView1, iconResourceInt);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The text is passed as is, so a null text reaches the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): text
        flag 2 (0x4L): iconResource
        flag 3 (0x8L): checked
        flag 4 (0x10L): null
    flag mapping end*/
}
