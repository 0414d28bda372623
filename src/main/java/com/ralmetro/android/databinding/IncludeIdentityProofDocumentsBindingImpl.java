/*
 * Sets a fixed set of text views to constant ints and reads no variable or observable field. The
 * constructor maps the inflated views into a 15-slot array, gives five of them to the base class
 * and keeps ten in private fields. It then calls invalidateAll, which sets the one dirty bit and
 * asks for a rebind. executeBindings takes and clears that bit under the lock. Only when the bit
 * was set does it pass each of the twelve text views its constant through
 * BindingAdapterKt.setLocalizedText.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class IncludeIdentityProofDocumentsBindingImpl extends IncludeIdentityProofDocumentsBinding {

    /**
     * Null, so mapBindings binds no nested layout and every slot in the array holds a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps two view ids to slots 13 and 14, so mapBindings finds those views by id; slots 0 to 12
     * are found through binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Wh, 13);
        sViewsWithIds.put(R.id.Yh, 14);
    }
    @NonNull
    private final android.widget.TextView valueText1;
    @NonNull
    private final android.widget.TextView valueText2;
    @NonNull
    private final android.widget.TextView valueText3;
    @NonNull
    private final android.widget.TextView valueText4;
    @NonNull
    private final android.widget.TextView valueText5;
    @NonNull
    private final android.widget.TextView valueText6;
    @NonNull
    private final android.widget.TextView valueText7;
    @NonNull
    private final android.widget.TextView valueText8;
    @NonNull
    private final android.widget.TextView valueText9;
    @NonNull
    private final android.widget.TextView valueText10;

    /**
     * Walks root once through mapBindings to fill a 15-entry array covering slots 0 to 14, then
     * hands it to the private constructor.
     */
    public IncludeIdentityProofDocumentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds));
    }
    private IncludeIdentityProofDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing observable is bound. Slots 13 and 14 are the two
        // views found by id; the other three come from tagged slots 0, 3 and 8.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags mapBindings used to locate the tag-found views, slots 0 to 12. A
        // tag-found slot left null by mapBindings would throw a NullPointerException here. The
        // id-found slots 13 and 14 are not touched.
        this.rowOne.setTag(null);
        this.valueText1 = (android.widget.TextView) bindings[1];
        this.valueText1.setTag(null);
        this.valueText2 = (android.widget.TextView) bindings[10];
        this.valueText2.setTag(null);
        this.valueText3 = (android.widget.TextView) bindings[11];
        this.valueText3.setTag(null);
        this.valueText4 = (android.widget.TextView) bindings[12];
        this.valueText4.setTag(null);
        this.valueText5 = (android.widget.TextView) bindings[2];
        this.valueText5.setTag(null);
        this.valueText6 = (android.widget.TextView) bindings[4];
        this.valueText6.setTag(null);
        this.valueText7 = (android.widget.TextView) bindings[5];
        this.valueText7.setTag(null);
        this.valueText8 = (android.widget.TextView) bindings[6];
        this.valueText8.setTag(null);
        this.valueText9 = (android.widget.TextView) bindings[7];
        this.valueText9.setTag(null);
        this.valueText10 = (android.widget.TextView) bindings[9];
        this.valueText10.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned: it replaces the all-ones initial flags with
        // 0x1L and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * A plain assignment is enough because 0x1L is the only bit executeBindings tests. The write
     * is under the same lock executeBindings takes, and requestRebind runs outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * After construction only invalidateAll and executeBindings write the flags, so this is true
     * from an invalidateAll until the next pass clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if mDirtyFlags != 0
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Always false: the base was given a local field count of 0, so no change can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        int executeBindingsOn0x1L = 0;
        int executeBindingsOn0x1L1 = 0;
        int executeBindingsOn0x1L2 = 0;
        int executeBindingsOn0x1L3 = 0;
        int executeBindingsOn0x1L4 = 0;
        int executeBindingsOn0x1L5 = 0;
        int executeBindingsOn0x1L6 = 0;
        int executeBindingsOn0x1L7 = 0;
        int executeBindingsOn0x1L8 = 0;
        int executeBindingsOn0x1L9 = 0;
        int executeBindingsOn0x1L10 = 0;
        int executeBindingsOn0x1L11 = 0;
        long dirtyFlags;
        // Reads and resets the flags in one locked step. An invalidateAll arriving while views are
        // being updated then sets the bit again and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after the constructor, dirtyFlags is 0x1L, and 0x1L & 0x1L = 1, so all twelve
        // constants are loaded. A pass with nothing pending sees 0 and skips both blocks, so no
        // view is ever given the default 0.
        if ((dirtyFlags & 0x1L) != 0) {
            executeBindingsOn0x1L = R.string.ai0;
            executeBindingsOn0x1L1 = R.string.JT;
            executeBindingsOn0x1L2 = R.string.NT;
            executeBindingsOn0x1L3 = R.string.GT;
            executeBindingsOn0x1L4 = R.string.bi0;
            executeBindingsOn0x1L5 = R.string.IT;
            executeBindingsOn0x1L6 = R.string.LT;
            executeBindingsOn0x1L7 = R.string.KT;
            executeBindingsOn0x1L8 = R.string.MT;
            executeBindingsOn0x1L9 = R.string.OT;
            executeBindingsOn0x1L10 = R.string.HT;
            executeBindingsOn0x1L11 = R.string.SA;
        }

        // The pairing does not follow the numbering. valueText1 (slot 1) gets
        // executeBindingsOn0x1L5 and valueText10 gets executeBindingsOn0x1L2. The base-class views
        // textOne and textTwo get executeBindingsOn0x1L3 and executeBindingsOn0x1L6. Every call
        // passes null as the third argument.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setLocalizedText(this.valueText1, executeBindingsOn0x1L5, null);
            BindingAdapterKt.setLocalizedText(this.valueText10, executeBindingsOn0x1L2, null);
            BindingAdapterKt.setLocalizedText(this.valueText2, executeBindingsOn0x1L9, null);
            BindingAdapterKt.setLocalizedText(this.valueText3, executeBindingsOn0x1L10, null);
            BindingAdapterKt.setLocalizedText(this.valueText4, executeBindingsOn0x1L7, null);
            BindingAdapterKt.setLocalizedText(this.valueText5, executeBindingsOn0x1L1, null);
            BindingAdapterKt.setLocalizedText(this.valueText6, executeBindingsOn0x1L4, null);
            BindingAdapterKt.setLocalizedText(this.valueText7, executeBindingsOn0x1L, null);
            BindingAdapterKt.setLocalizedText(this.valueText8, executeBindingsOn0x1L11, null);
            BindingAdapterKt.setLocalizedText(this.valueText9, executeBindingsOn0x1L8, null);
            BindingAdapterKt.setLocalizedText(this.textOne, executeBindingsOn0x1L3, null);
            BindingAdapterKt.setLocalizedText(this.textTwo, executeBindingsOn0x1L6, null);
        }
    }
    // dirty flag; 0x1L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
