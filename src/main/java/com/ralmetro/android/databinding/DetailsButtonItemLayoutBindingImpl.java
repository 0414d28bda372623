/*
 * Binds a layout whose root FrameLayout holds an included button component, and forwards four
 * values to it: icon size, text resource, icon resource and a background description. Each setter
 * stores its value, sets one dirty bit and requests a rebind. executeBindings later takes and
 * clears those bits and pushes only the values whose bits are set. It then runs the included
 * binding's own pass, so the child's views are updated in the same frame. Changes reported by the
 * child come back through onFieldChange and set their own bit.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class DetailsButtonItemLayoutBindingImpl extends DetailsButtonItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Two binding slots: the include at view index 0 (the root FrameLayout) puts the
        // button_component binding into slot 1. With viewIds null, no view is looked up by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0, new String[] {"button_component"}, new int[] {1}, new int[] {R.layout.button_component});
        viewIds = null;
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;

    public DetailsButtonItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a two-element array: slot 0 is the FrameLayout and
        // slot 1 is the included ButtonComponentBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private DetailsButtonItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field (id 0, the included button component), which is why
        // onFieldChange only handles case 0.
        super(bindingComponent, root, 1
            , (ButtonComponentBinding) bindings[1]
            );
        // Registers the child so that its change notifications reach onFieldChange with local id
        // 0.
        setContainedBinding(this.buttonComponent);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of dirtyFlags with the full-rebind bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Only a whole-object notification (BR._all) from the child marks bit 0x1 and returns true.
     * Any other field id returns false, so no rebind is requested for it.
     */
    private boolean onChangeButtonComponent(ButtonComponentBinding ButtonComponent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included child also counts, so a parent with clear flags can
        // still report true.
        if (buttonComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x30, 0x22, 0x28, 0x24),
                // so the next pass pushes all four values. The child is invalidated as well.
                dirtyFlags = 32L;
        }
        buttonComponent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonComponent((ButtonComponentBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Maps a BR id to the typed setter and returns false for ids this layout does not declare.
        // A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.iconSize == variableId) {
            setIconSize((Integer) variableValue);
        }
        else if (BR.textRes == variableId) {
            setTextRes((Integer) variableValue);
        }
        else if (BR.iconRes == variableId) {
            setIconRes((Integer) variableValue);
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
        synchronized(this) {
            // Bit 0x10 marks background; executeBindings tests it through mask 0x30.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }
    @Override
    public void setIconRes(@Nullable Integer IconRes) {
        iconRes = IconRes;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.iconRes);
        super.requestRebind();
    }
    @Override
    public void setTextRes(@Nullable Integer TextRes) {
        textRes = TextRes;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.textRes);
        super.requestRebind();
    }
    public void setIconSize(@Nullable Integer IconSize) {
        iconSize = IconSize;
        synchronized(this) {
            // Bit 0x2 marks iconSize; only mask 0x22 reacts to it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iconSize);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer iconSize = this.iconSize;
        Integer textRes = this.textRes;
        Integer iconRes = this.iconRes;
        BackgroundRes background = this.background;
        // These stay 0 when background is null, and 0 is then passed to both adapters.
        int backgroundResId = 0;
        int backgroundTintColorId = 0;

        // Example: after setBackground alone the flags are 0x10. 0x10 & 0x30 is nonzero, so
        // background is read. 0x10 & 0x22, 0x28 and 0x24 are all zero, so none of the three button
        // setters runs.
        if ((dirtyFlags & 0x30L) != 0) {

                if (background != null) {
                    backgroundResId = background.getBgRes();
                    backgroundTintColorId = background.getBgTint();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.buttonComponent.setIconSize(iconSize);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.buttonComponent.setIconRes(iconRes);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.buttonComponent.setTextRes(textRes);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapterKt.setBackgroundRes(this.frameLayout, backgroundResId);
            BindingAdapterKt.setBackgroundTint(this.frameLayout, backgroundTintColorId);
        }
        // Bit 0x1 (a child change) matches no mask above, so on its own it leads only to this
        // call, which flushes the child's pending bindings.
        ViewDataBinding.executeBindingsOn(this.buttonComponent);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonComponent
        flag 1 (0x2L): iconSize
        flag 2 (0x4L): textRes
        flag 3 (0x8L): iconRes
        flag 4 (0x10L): background
        flag 5 (0x20L): all bindings
    flag mapping end*/
}
