/*
 * Binds the single-tour finish layout. A pass writes the title and message texts, passes the
 * dialog item's text and icon ids on, sets the button's fixed label and style attribute, and sets
 * the icon through setImageState. The dirty bits are 0x1 and 0x2 for change events from the button
 * and dialog-item includes, 0x4 dialog icon, 0x8 message, 0x10 title, 0x20 dialog text, and 0x40 a
 * full invalidation. executeBindings checks each target against its own bit plus 0x40, then
 * rebinds both includes.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentFinishOneTourBindingImpl extends FragmentFinishOneTourBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The two includes occupy slots 4 and 5; no view needs an id-only slot, so sViewsWithIds
        // is null.
        sIncludes.setIncludes(0, new String[] {"tour_dialog_item", "button_component"}, new int[] {4,5}, new int[] {R.layout.tour_dialog_item,R.layout.button_component});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentFinishOneTourBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFinishOneTourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the button (0) and the dialog item (1). Slots are 5 button, 3
        // title, 4 dialog item, 2 message and 1 icon.
        super(bindingComponent, root, 2
                , (com.ralmetro.android.databinding.ButtonComponentBinding) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (com.ralmetro.android.databinding.TourDialogItemBinding) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        setContainedBinding(this.buttonComponent);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.dialogItem);
        this.messageText.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone drives a full pass, because every mask in executeBindings includes
                // it.
                mDirtyFlags = 0x40L;
        }
        dialogItem.invalidateAll();
        buttonComponent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogItem.hasPendingBindings()) {
            return true;
        }
        if (buttonComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The message and title ids are set through BR.secondaryTextId and BR.primaryTextId; any
        // id not matched here returns false.
        if (BR.dialogIconResId == variableId) {
            setDialogIconResId((java.lang.Integer) variable);
        }
        else if (BR.secondaryTextId == variableId) {
            setMessageResId((java.lang.Integer) variable);
        }
        else if (BR.primaryTextId == variableId) {
            setTitleResId((java.lang.Integer) variable);
        }
        else if (BR.dialogTextResId == variableId) {
            setDialogTextResId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleResId(@Nullable Integer TitleResId) {
        this.titleResId = TitleResId;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        // The change is announced under BR.primaryTextId, the same id that setVariable maps to
        // this setter; setMessageResId does the same with BR.secondaryTextId.
        notifyPropertyChanged(BR.primaryTextId);
        super.requestRebind();
    }
    @Override
    public void setDialogTextResId(@Nullable Integer DialogTextResId) {
        this.dialogTextResId = DialogTextResId;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dialogTextResId);
        super.requestRebind();
    }
    @Override
    public void setDialogIconResId(@Nullable Integer DialogIconResId) {
        this.dialogIconResId = DialogIconResId;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialogIconResId);
        super.requestRebind();
    }
    @Override
    public void setMessageResId(@Nullable Integer MessageResId) {
        this.messageResId = MessageResId;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.secondaryTextId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dialogItem.setLifecycleOwner(lifecycleOwner);
        buttonComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonComponent((com.ralmetro.android.databinding.ButtonComponentBinding) object, fieldId);
            case 1 :
                return onChangeDialogItem((com.ralmetro.android.databinding.TourDialogItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonComponent(com.ralmetro.android.databinding.ButtonComponentBinding ButtonComponent, int fieldId) {
        // Only whole-object changes set 0x1. No mask in executeBindings includes 0x1 or 0x2, so
        // include events only cause the rebind and the executeBindingsOn calls.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogItem(com.ralmetro.android.databinding.TourDialogItemBinding DialogItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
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
        java.lang.Integer dialogIconResId = this.dialogIconResId;
        java.lang.Integer messageResId = this.messageResId;
        java.lang.Integer titleResId = this.titleResId;
        java.lang.Integer dialogTextResId = this.dialogTextResId;
        int attrsBTextPrimaryColor = 0;
        int stringsTourImplementReduce = 0;
        int messageResIdInt = 0;
        int titleResIdInt = 0;

        // 0x48 is the message bit 0x8 or a full pass, and a null id unboxes to 0. Example:
        // setMessageResId(null) leaves 0x8, so the message view is given resource id 0.
        if ((dirtyFlags & 0x48L) != 0) {

                messageResIdInt = safeUnbox(messageResId);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The fixed button resources and the icon state are applied only when 0x40 is set.
            attrsBTextPrimaryColor = R.attr.tourFinishButtonStyle;
            stringsTourImplementReduce = R.string.tour_finish_button;
        }
        if ((dirtyFlags & 0x50L) != 0) {

                titleResIdInt = safeUnbox(titleResId);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            BindingAdapterKt.setTextRes(this.titleText, titleResIdInt, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Passed as the nullable Integer, without unboxing.
            this.dialogItem.setLabelResId(dialogTextResId);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.buttonComponent.setTextRes(stringsTourImplementReduce);
            this.buttonComponent.setTextSizeValue(attrsBTextPrimaryColor);
            // The icon state is set to true on each full invalidation, and no variable changes it.
            BindingAdapterKt.setImageState(this.iconView, true);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            BindingAdapterKt.setTextRes(this.messageText, messageResIdInt, null, null, null, null);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.dialogItem.setIconResId(dialogIconResId);
        }
        // The includes are rebound last, so they pick up the ids set above in the same pass.
        executeBindingsOn(dialogItem);
        executeBindingsOn(buttonComponent);
    }
}
