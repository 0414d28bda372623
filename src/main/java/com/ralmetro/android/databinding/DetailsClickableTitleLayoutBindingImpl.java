/*
 * Binds the clickable title row. One flag drives two things: whether the icon is visible and
 * whether the root ConstraintLayout is clickable. setClickable sets bit 0x1 and requests a rebind.
 * executeBindings unboxes the flag, using false for null, and applies it through two adapters
 * whenever that bit or the full-rebind bit 0x4 is set. The background variable is accepted by
 * setVariable and stored by its setter, but the binding pass never reads it.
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

import ua.ralnorex.cosmos.core.background.BackgroundRes;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class DetailsClickableTitleLayoutBindingImpl extends DetailsClickableTitleLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // The title and subtitle TextViews are found by id into slots 2 and 3; the icon in slot 1
        // and the root in slot 0 are found during the tag walk.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.titleTextView, 2);
        viewIds.put(R.id.subtitleTextView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;

    public DetailsClickableTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root ConstraintLayout, 1 icon, 2 title, 3 subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private DetailsClickableTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Tags are cleared only on the icon and on the root, the two views this class binds.
        this.icon.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and lies inside the 0x5 mask used by executeBindings.
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Returns true for clickable and background, and false for any other id.
        if (BR.clickable == variableId) {
            setClickable((Boolean) variableValue);
        }
        else if (BR.background == variableId) {
            setBackground((BackgroundRes) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackground(@Nullable BackgroundRes Background) {
        background = Background;
    }
    @Override
    public void setClickable(@Nullable Boolean Clickable) {
        clickable = Clickable;
        synchronized(this) {
            // Bit 0x1 marks clickable.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickable);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean clickable = this.clickable;
        // Starts at false, so a null clickable hides the icon and makes the row not clickable.
        boolean clickableValue = false;

        // Example: after setClickable(true) the flags are 0x1, and 0x1 & 0x5 is nonzero, so the
        // value is unboxed. After invalidateAll the flags are 0x4, which also matches.
        if ((dirtyFlags & 0x5L) != 0) {

                if (clickable != null) {
                    clickableValue = clickable;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both adapters receive the same value, so icon visibility and row clickability always
            // change together.
            BindingAdapterKt.setVisible(this.icon, clickableValue);
            BindingAdapterKt.setClickable(this.constraintLayout, clickableValue);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickable
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
