/*
 * Fills a valid-address dialog with fixed strings, icon colour filters and button styling, and
 * keeps its included button component in step. All values are constants, so they are written only
 * when the full-refresh bit 0x2 is set, which invalidateAll does at construction. Bit 0x1 marks a
 * change reported by the button component. Every executeBindings pass also flushes the button
 * component's own pending work.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ValidAddressDialogBindingImpl extends ValidAddressDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen bindings: index 0 is the root, 10 the included button_component, and 11 and 12
        // the layout and image. Indexes 1 to 9 are the tagged icons and texts cast in the
        // constructor below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"button_component"},
            new int[] {10},
            new int[] {R.layout.button_component});
        sViewsWithIds = new SparseIntArray();
        // These two views are located by their ids rather than by binding tags while the layout is
        // mapped.
        sViewsWithIds.put(R.id.layout, 11);
        sViewsWithIds.put(R.id.image, 12);
    }
    private final ConstraintLayout rootLayout;

    public ValidAddressDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ValidAddressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included button component, whose changes arrive as
        // local field 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[11]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (ButtonComponentBinding) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (ImageView) bindings[12]
            );
        // Clears the tags that mapBindings used to find these views.
        this.closeIcon.setTag(null);
        this.backIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.infoIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the button component.
        setContainedBinding(this.buttonComponent);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.addressText.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The button component is invalidated as well, so both refresh in the next pass.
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
        if (buttonComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the button component the same lifecycle owner.
        buttonComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonComponent((ButtonComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonComponent(ButtonComponentBinding ButtonComponent, int fieldId) {
        // Only a change of all of the component's properties sets bit 0x1. executeBindings does
        // not test that bit, so the response is the executeBindingsOn flush.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Bit 0x2 is set only by invalidateAll, so after the first pass these constants are
        // rewritten only on another full invalidate.
        long initialBindDirty = dirtyFlags & 0x2L;
        int buttonTextRes;
        int buttonColorAttr;
        int buttonBackgroundRes;
        int footerTextRes;
        int addressTextRes;
        int titleTextRes;
        int messageTextRes;
        int hintTextRes;
        if (initialBindDirty != 0L) {
            messageTextRes = R.string.valid_address_message;
            hintTextRes = R.string.valid_address_hint;
            titleTextRes = R.string.valid_address_title;
            buttonTextRes = R.string.valid_address_button_text;
            footerTextRes = R.string.valid_address_footer;
            addressTextRes = R.string.valid_address_address;
            buttonColorAttr = R.attr.dialogButtonColor;
            buttonBackgroundRes = R.drawable.dialog_button_background;
        } else {
            // These zeros are never applied, because the writes below are gated by the same bit.
            hintTextRes = 0;
            messageTextRes = 0;
            buttonTextRes = 0;
            titleTextRes = 0;
            buttonColorAttr = 0;
            buttonBackgroundRes = 0;
            footerTextRes = 0;
            addressTextRes = 0;
        }
        if (initialBindDirty != 0L) {
            BindingAdapterKt.setImageColorFilter(this.closeIcon, true);
            BindingAdapterKt.setImageColorFilter(this.backIcon, true);
            BindingAdapterKt.setImageColorFilter(this.helpIcon, true);
            BindingAdapterKt.setImageColorFilter(this.infoIcon, true);
            // The button's background, colour attribute and label are handed to the nested
            // binding, and it applies them when it runs its own bindings in the flush below.
            this.buttonComponent.setBackground(buttonBackgroundRes);
            this.buttonComponent.setColorAttr(buttonColorAttr);
            this.buttonComponent.setTextRes(buttonTextRes);
            // Each text view gets a localized string resource with no format arguments.
            BindingAdapterKt.setLocalizedTextWithArgs(this.titleText, titleTextRes, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.messageText, messageTextRes, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.addressText, addressTextRes, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.hintText, hintTextRes, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.footerText, footerTextRes, null, null, null, null);
        }
        // Runs on every pass, so the button component picks up the values just set and any of its
        // own pending changes.
        executeBindingsOn(buttonComponent);
    }
    /**
     * Initialised before the constructor body runs, so invalidateAll there leaves only 0x2 set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonComponent
        flag 1 (0x2L): null
    flag mapping end*/
}
