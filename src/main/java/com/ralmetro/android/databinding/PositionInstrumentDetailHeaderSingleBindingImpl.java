/*
 * Finds the layout's views, wires in two included sections and runs one binding, which shows the
 * secondary icon on a full refresh. The public constructor has mapBindings fill a 17-slot array
 * from binding tags, the include table and the id table; the private constructor casts the slots
 * into the base class fields. invalidateAll and the include callbacks set bits in mDirtyFlags, and
 * executeBindings reads and clears them, then has each included binding run its own pending work.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class PositionInstrumentDetailHeaderSingleBindingImpl extends PositionInstrumentDetailHeaderSingleBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 4 hold the views found by tag or include; slots 5 to 16 come from the id
        // table below, giving 17 in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // both indicator sections include the same layout
        String[] layoutNames = new String[]{"attach_order_indicator_section", "attach_order_indicator_section"};
        int[] layoutIndexes = new int[]{3, 4};
        int[] layoutIds = new int[]{R.layout.c0, R.layout.c0};
        // Both includes sit in slot 2, the indicator container, and their bindings land in slots 3
        // and 4.
        sIncludes.setIncludes(2, layoutNames, layoutIndexes, layoutIds);
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.u6, 5);
        sViewsWithIds.put(R.id.ai, 6);
        sViewsWithIds.put(R.id.Ml, 7);
        sViewsWithIds.put(R.id.xe, 8);
        sViewsWithIds.put(R.id.nF, 9);
        sViewsWithIds.put(R.id.oh, 10);
        sViewsWithIds.put(R.id.mF, 11);
        sViewsWithIds.put(R.id.lF, 12);
        sViewsWithIds.put(R.id.xA, 13);
        sViewsWithIds.put(R.id.x9, 14);
        sViewsWithIds.put(R.id.y9, 15);
        sViewsWithIds.put(R.id.Zd, 16);
    }
    // views
    @NonNull
    private final LinearLayoutCompat indicatorContainer;

    public PositionInstrumentDetailHeaderSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PositionInstrumentDetailHeaderSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields, one per included binding, matching LOCAL_FIELD_0 and
        // LOCAL_FIELD_1; slot 0, the root, becomes rowThird.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (MaterialTextView) bindings[7]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[13]
            , (AttachOrderIndicatorSectionBinding) bindings[3]
            , (AttachOrderIndicatorSectionBinding) bindings[4]
            , (TextView) bindings[12]
            , (RadiusTextView) bindings[11]
            , (TextView) bindings[9]);
        // Clears the tags mapBindings used to find the three views located by tag.
        this.iconSecondary.setTag(null);
        this.indicatorContainer = (LinearLayoutCompat) bindings[2];
        this.indicatorContainer.setTag(null);
        this.rowThird.setTag(null);
        setContainedBinding(this.indicatorTop);
        setContainedBinding(this.indicatorBottom);
        setRootTag(root);
        // Sets 0x4 so the first pass runs the visibility binding and the included sections.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After this layout's own flags, the included bindings are asked, so pending work in
        // either section also counts.
        if (indicatorTop.hasPendingBindings()) {
            return true;
        }
        if (indicatorBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        indicatorTop.invalidateAll();
        indicatorBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared; nothing is stored and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case LOCAL_FIELD_0 :
                return onChangeFirstInclude((com.ralmetro.android.databinding.AttachOrderIndicatorSectionBinding) object, fieldId);
            case LOCAL_FIELD_1 :
                return onChangeSecondInclude((com.ralmetro.android.databinding.AttachOrderIndicatorSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstInclude(com.ralmetro.android.databinding.AttachOrderIndicatorSectionBinding firstInclude, int propertyId) {
        // Only a change reported as BR._all marks the section dirty; any other property id returns
        // false.
        if (propertyId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondInclude(com.ralmetro.android.databinding.AttachOrderIndicatorSectionBinding secondInclude, int propertyId) {
        if (propertyId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.indicatorTop.setLifecycleOwner(lifecycleOwner);
        this.indicatorBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps a flag set during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x4, so the icon is shown; a later include
        // change sets only 0x1, and 0x1 & 0x4 is 0, so the icon call is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.setVisible(this.iconSecondary, true);
        }
        // The included bindings run on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(indicatorTop);
        ViewDataBinding.executeBindingsOn(indicatorBottom);
    }
    // dirty flag: bits 0 and 1 mark the included sections, bit 2 the initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // variable names
    private static final int LOCAL_FIELD_0 = 0;
    private static final int LOCAL_FIELD_1 = 1;

}
