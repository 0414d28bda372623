/*
 * Binds a preview layout that includes two button_component layouts, giving each button an icon,
 * color attribute and text from fixed resources and driving the included bindings along with its
 * own. invalidateAll marks bit 0x10 and invalidates both includes. executeBindings applies the
 * button resources only under 0x10, then runs the included bindings on every pass. Change notices
 * from the two includes set bits 0x1 and 0x2 through onFieldChange, and setLifecycleOwner passes
 * the owner on to both.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem;

public class DocumentPreviewDialogBindingImpl extends DocumentPreviewDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: view 1, the LinearLayout, hosts both button_component includes,
        // which mapBindings places in slots 2 and 3, both inflated from R.layout.K0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[]{"button_component", "button_component"},
            new int[]{2, 3},
            new int[]{R.layout.K0, R.layout.K0});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.s6, 4);
        sViewsWithIds.put(R.id.Q5, 5);
        sViewsWithIds.put(R.id.VL, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DocumentPreviewDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DocumentPreviewDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local observable fields, matched by onFieldChange cases 0 and 1;
        // buttonFirst comes from slot 3 and buttonSecond from slot 2.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (ButtonComponentBinding) bindings[3]
            , (ButtonComponentBinding) bindings[2]
            , (ImageView) bindings[6]
            );
        this.rootLayout.setTag(null);
        // Registering each include as contained ties it to this binding, so it is rebound as part
        // of this one rather than on its own.
        setContainedBinding(this.buttonFirst);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.buttonSecond);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidating both includes keeps hasPendingBindings true until their flags are cleared
        // as well as 0x10.
        buttonSecond.invalidateAll();
        buttonFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonSecond.hasPendingBindings()) {
            return true;
        }
        if (buttonFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell the variable does not belong to this
        // layout.
        if (BR.fileName == variableId) {
            setFileName((String) variable);
        }
        else if (BR.item == variableId) {
            setItem((UploadPhotoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonSecond.setLifecycleOwner(lifecycleOwner);
        buttonFirst.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonOne((ButtonComponentBinding) object, fieldId);
            case 1 :
                return onChangeButtonTwo((ButtonComponentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object notice BR._all marks bit 0x1; any specific field id is ignored and
     * reports no change.
     */
    private boolean onChangeButtonOne(ButtonComponentBinding ButtonOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonTwo(ButtonComponentBinding ButtonTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the name only; it neither sets a dirty bit nor requests a rebind.
     */
    public void setFileName(@Nullable String fileName) {
        this.fileName = fileName;
    }

    public void setItem(@Nullable UploadPhotoItem item) {
        this.item = item;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int secondIconRes = 0;
        int secondTextRes = 0;
        int firstTextRes = 0;
        int colorAttr = 0;
        int firstIconRes = 0;

        // Only the initial value or invalidateAll sets 0x10, so the button setup runs then; a pass
        // started by 0x1 or 0x2 alone skips it. Example: flags 0x2 give 0x2 & 0x10 = 0.
        if ((dirtyFlags & 0x10L) != 0) {
                secondIconRes = R.drawable.P;
                secondTextRes = R.string.O10;
                firstTextRes = R.string.Bu;
                colorAttr = R.attr.q0;
                firstIconRes = R.drawable.p;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Both buttons share colorAttr, and setting the values before executeBindingsOn lets
            // the includes bind them in this same pass.
            this.buttonFirst.setIconRes(firstIconRes);
            this.buttonFirst.setColorAttr(colorAttr);
            this.buttonFirst.setTextRes(firstTextRes);
            this.buttonSecond.setIconRes(secondIconRes);
            this.buttonSecond.setColorAttr(colorAttr);
            this.buttonSecond.setTextRes(secondTextRes);
        }
        // These calls run on every pass, so pending changes inside the includes are flushed even
        // when no bit of this binding is set.
        executeBindingsOn(buttonSecond);
        executeBindingsOn(buttonFirst);
    }
    // pending rebind bits: 0x1/0x2 for the included buttons, 0x10 for the initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
