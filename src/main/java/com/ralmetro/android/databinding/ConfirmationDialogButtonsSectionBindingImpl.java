/*
 * Binds the confirmation dialog's buttons section. It maps three slots from the root, nests a
 * ButtonComponentWithIconBinding included at the root layout, and tracks pending work in a
 * dirty-flag word under this object's lock. A full invalidation pushes a text color resource into
 * the nested component, and every executeBindings pass ends by running the nested component's own
 * pending bindings. Changes reported by the nested component are watched as local field 0 and mark
 * this binding dirty.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class ConfirmationDialogButtonsSectionBindingImpl extends ConfirmationDialogButtonsSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root LinearLayout, slot 1 is the included button component attached under
        // slot 0, and slot 2 is the Button found by R.id.nm.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"button_component_with_icon"}, new int[]{1}, new int[]{R.layout.M0});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nm, 2);
    }

    public ConfirmationDialogButtonsSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ConfirmationDialogButtonsSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (ButtonComponentWithIconBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested component with this binding as its container; the cast of slot 1
        // above must stay in step with the include registered in the static block.
        this.setContainedBinding(this.buttonComponent);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the full-refresh bit and is the only bit that makes executeBindings set
            // the text color. The nested component is invalidated too.
            this.mDirtyFlags = 4L;
        }
        this.buttonComponent.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.buttonComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onButtonComponentChanged((ButtonComponentWithIconBinding) object, fieldId);
        }
        return false;
    }

    private boolean onButtonComponentChanged(ButtonComponentWithIconBinding ButtonComponent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Value 1 marks a change in the nested component. In executeBindings it fails the
                // mask of 4, so only the nested component's bindings are executed.
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Any other id returns false, which tells the caller the variable does not belong to
            // this layout.
            case BR.enabled: {
                setEnabled((Boolean) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // Stores the value only: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.enabled = Enabled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int colorValueAndroidColorE = 0;
        // For example, the constructor leaves the word at 4, so 4 & 4 passes and the color
        // resource is handed to the nested component; a nested change alone leaves 1, which skips
        // both blocks.
        if ((dirtyFlags & 4L) != 0) {
            colorValueAndroidColorE = R.drawable.e;
        }
        if ((dirtyFlags & 4L) != 0) {
            this.buttonComponent.setTextColorValue(colorValueAndroidColorE);
        }
        ViewDataBinding.executeBindingsOn(this.buttonComponent);
    }
}
