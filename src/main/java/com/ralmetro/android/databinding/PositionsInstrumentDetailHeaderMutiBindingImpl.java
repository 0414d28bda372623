/*
 * Finds the views of the layout and applies two fixed bindings on a full refresh: showing the
 * third icon and setting the fourth text from a fixed string resource. The public constructor has
 * mapBindings fill 18 slots, three by binding tag and fifteen from the id table; the private one
 * casts the slots into the base class fields. No variables or observed fields exist, so only
 * invalidateAll marks work. executeBindings reads and clears that flag before applying the two
 * bindings.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class PositionsInstrumentDetailHeaderMutiBindingImpl extends PositionsInstrumentDetailHeaderMutiBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 17 are filled by id; slots 0 to 2 are left for the root row, the third icon
        // and the fourth text, found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Dd, 3);
        sViewsWithIds.put(R.id.Bp, 4);
        sViewsWithIds.put(R.id.ai, 5);
        sViewsWithIds.put(R.id.Ml, 6);
        sViewsWithIds.put(R.id.xe, 7);
        sViewsWithIds.put(R.id.ui, 8);
        sViewsWithIds.put(R.id.Ii, 9);
        sViewsWithIds.put(R.id.UG, 10);
        sViewsWithIds.put(R.id.tH, 11);
        sViewsWithIds.put(R.id.cq, 12);
        sViewsWithIds.put(R.id.Ih, 13);
        sViewsWithIds.put(R.id.he, 14);
        sViewsWithIds.put(R.id.x9, 15);
        sViewsWithIds.put(R.id.y9, 16);
        sViewsWithIds.put(R.id.z7, 17);
    }

    public PositionsInstrumentDetailHeaderMutiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PositionsInstrumentDetailHeaderMutiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and becomes rowThird; slot 1 is iconThird and slot 2 textFourth, the
        // only views given bindings.
        super(bindingComponent, root, 0
            , (ImageView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[14]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[13]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (MaterialTextView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[11]);
        // Clears the tags that located the three bound views.
        this. iconThird.setTag(null);
        this. rowThird.setTag(null);
        this. textFourth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit in use; it is set here and by the all-ones initial value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // textRes stays 0 unless the refresh bit is set, and the second check uses the same bit,
        // so 0 never reaches setTextRes.
        int textRes = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            textRes = R.string.SK;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setVisible(this.iconThird, true);
            BindingAdapterKt.setTextRes(this.textFourth, textRes, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
