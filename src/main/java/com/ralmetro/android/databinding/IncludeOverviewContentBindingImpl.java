/*
 * Sets 23 text views of one layout to constant ints through BindingAdapterKt.setLocalizedText; the
 * icon, both containers and labelText4 to labelText6 are only located. The constructor builds a
 * 30-slot array once and hands eleven views to the base class. It keeps the root layout and
 * eighteen value texts privately, then calls invalidateAll to set bit 0x1L and request a rebind.
 * executeBindings takes and clears the flags under the lock and updates views only when that bit
 * was set. No variable or observable field is read, so every pass applies the same constants.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class IncludeOverviewContentBindingImpl extends IncludeOverviewContentBinding {

    /**
     * Null, so no slot holds a nested binding; all 30 are plain views.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 24 to 29 are found by view id rather than binding tag. They hold the icon,
        // labelText4, the left and right containers, labelText5 and labelText6, and none of them
        // gets text here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Xe, 24);
        sViewsWithIds.put(R.id.wH, 25);
        sViewsWithIds.put(R.id.QH, 26);
        sViewsWithIds.put(R.id.RH, 27);
        sViewsWithIds.put(R.id.xH, 28);
        sViewsWithIds.put(R.id.yH, 29);
    }
    /**
     * Slot 0, the root view; it is kept so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The eighteen value texts exist only in this subclass. valueText1 to valueText7 sit in slots
     * 10 to 16 and valueText8 to valueText12 in slots 18 to 22. valueText13 to valueText18 sit in
     * slots 4 to 9.
     */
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
    @NonNull
    private final android.widget.TextView valueText11;
    @NonNull
    private final android.widget.TextView valueText12;
    @NonNull
    private final android.widget.TextView valueText13;
    @NonNull
    private final android.widget.TextView valueText14;
    @NonNull
    private final android.widget.TextView valueText15;
    @NonNull
    private final android.widget.TextView valueText16;
    @NonNull
    private final android.widget.TextView valueText17;
    @NonNull
    private final android.widget.TextView valueText18;

    /**
     * The array is sized 30 so indexes 0 to 29 fit; the highest one, 29, comes from sViewsWithIds.
     */
    public IncludeOverviewContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includedLayouts, sViewsWithIds));
    }
    private IncludeOverviewContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed. badgeText comes from slot 23, labelText1 to
        // labelText3 from slots 17, 2 and 1, and footerText from slot 3; the rest are the six
        // id-found views.
        super(bindingComponent, root, 0
            , (com.aries.ui.view.radius.RadiusTextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[3]
            );
        // Clears tags on every tag-found slot, 0 to 23, including the base-class views badgeText,
        // labelText1 to labelText3 and footerText. The id-found slots 24 to 29 are skipped.
        this.badgeText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText1 = (android.widget.TextView) bindings[10];
        this.valueText1.setTag(null);
        this.valueText2 = (android.widget.TextView) bindings[11];
        this.valueText2.setTag(null);
        this.valueText3 = (android.widget.TextView) bindings[12];
        this.valueText3.setTag(null);
        this.valueText4 = (android.widget.TextView) bindings[13];
        this.valueText4.setTag(null);
        this.valueText5 = (android.widget.TextView) bindings[14];
        this.valueText5.setTag(null);
        this.valueText6 = (android.widget.TextView) bindings[15];
        this.valueText6.setTag(null);
        this.valueText7 = (android.widget.TextView) bindings[16];
        this.valueText7.setTag(null);
        this.valueText8 = (android.widget.TextView) bindings[18];
        this.valueText8.setTag(null);
        this.valueText9 = (android.widget.TextView) bindings[19];
        this.valueText9.setTag(null);
        this.valueText10 = (android.widget.TextView) bindings[20];
        this.valueText10.setTag(null);
        this.valueText11 = (android.widget.TextView) bindings[21];
        this.valueText11.setTag(null);
        this.valueText12 = (android.widget.TextView) bindings[22];
        this.valueText12.setTag(null);
        this.valueText13 = (android.widget.TextView) bindings[4];
        this.valueText13.setTag(null);
        this.valueText14 = (android.widget.TextView) bindings[5];
        this.valueText14.setTag(null);
        this.valueText15 = (android.widget.TextView) bindings[6];
        this.valueText15.setTag(null);
        this.valueText16 = (android.widget.TextView) bindings[7];
        this.valueText16.setTag(null);
        this.valueText17 = (android.widget.TextView) bindings[8];
        this.valueText17.setTag(null);
        this.valueText18 = (android.widget.TextView) bindings[9];
        this.valueText18.setTag(null);
        this.labelText1.setTag(null);
        this.labelText2.setTag(null);
        this.labelText3.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Runs after every field is set: it replaces the all-ones initial flags with 0x1L and
        // schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Assignment rather than OR is enough because executeBindings reads no bit but 0x1L.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings clears the flags; there is no nested binding
     * to ask.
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
     * Never marks anything dirty, matching the local field count of 0 given to the base
     * constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Which view gets which constant is decided only by the pairing in the last block, not by the
     * numbers in these local names.
     */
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
        int executeBindingsOn0x1L12 = 0;
        int executeBindingsOn0x1L13 = 0;
        int executeBindingsOn0x1L14 = 0;
        int executeBindingsOn0x1L16 = 0;
        int executeBindingsOn0x1L17 = 0;
        int executeBindingsOn0x1L19 = 0;
        int executeBindingsOn0x1L21 = 0;
        int executeBindingsOn0x1L24 = 0;
        int executeBindingsOn0x1L25 = 0;
        int executeBindingsOn0x1L26 = 0;
        int executeBindingsOn0x1L27 = 0;
        long dirtyFlags;
        // Snapshot and reset under the lock invalidateAll uses, with the view work done outside
        // it. An invalidation arriving mid-pass therefore leaves 0x1L set and schedules one more
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: on the first pass dirtyFlags = 0x1L, and 0x1L & 0x1L is nonzero, so all 23
        // locals are loaded. With dirtyFlags = 0 both blocks are skipped and no view receives the
        // default 0.
        if ((dirtyFlags & 0x1L) != 0) {
            executeBindingsOn0x1L = R.string.gk0;
            executeBindingsOn0x1L1 = R.string.JS;
            executeBindingsOn0x1L2 = R.string.X90;
            executeBindingsOn0x1L3 = R.string.PS;
            executeBindingsOn0x1L4 = R.string.g00;
            executeBindingsOn0x1L5 = R.string.MS;
            executeBindingsOn0x1L6 = R.string.NS;
            executeBindingsOn0x1L7 = R.string.HS;
            executeBindingsOn0x1L8 = R.string.KS;
            executeBindingsOn0x1L9 = R.string.ES;
            executeBindingsOn0x1L10 = R.string.FS;
            executeBindingsOn0x1L11 = R.string.CS;
            executeBindingsOn0x1L12 = R.string.DS;
            executeBindingsOn0x1L13 = R.string.GS;
            executeBindingsOn0x1L14 = R.string.es;
            executeBindingsOn0x1L16 = R.string.IS;
            executeBindingsOn0x1L17 = R.string.LS;
            executeBindingsOn0x1L19 = R.string.BS;
            executeBindingsOn0x1L21 = R.string.OS;
            executeBindingsOn0x1L24 = R.string.Ao0;
            executeBindingsOn0x1L25 = R.string.zS;
            executeBindingsOn0x1L26 = R.string.yS;
            executeBindingsOn0x1L27 = R.string.AS;
        }

        // Makes one call per text view, 23 in all, each with null as the third argument.
        // valueText10 to valueText14 take executeBindingsOn0x1L10 to 14, but valueText15 takes
        // executeBindingsOn0x1L2 and valueText18 takes executeBindingsOn0x1L24. Changing a view's
        // text means editing the local it is paired with, not the one whose number matches.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setLocalizedText(this.badgeText, executeBindingsOn0x1L, null);
            BindingAdapterKt.setLocalizedText(this.labelText1, executeBindingsOn0x1L27, null);
            BindingAdapterKt.setLocalizedText(this.labelText2, executeBindingsOn0x1L25, null);
            BindingAdapterKt.setLocalizedText(this.labelText3, executeBindingsOn0x1L26, null);
            BindingAdapterKt.setLocalizedText(this.footerText, executeBindingsOn0x1L3, null);
            BindingAdapterKt.setLocalizedText(this.valueText1, executeBindingsOn0x1L1, null);
            BindingAdapterKt.setLocalizedText(this.valueText10, executeBindingsOn0x1L10, null);
            BindingAdapterKt.setLocalizedText(this.valueText11, executeBindingsOn0x1L11, null);
            BindingAdapterKt.setLocalizedText(this.valueText12, executeBindingsOn0x1L12, null);
            BindingAdapterKt.setLocalizedText(this.valueText13, executeBindingsOn0x1L13, null);
            BindingAdapterKt.setLocalizedText(this.valueText14, executeBindingsOn0x1L14, null);
            BindingAdapterKt.setLocalizedText(this.valueText15, executeBindingsOn0x1L2, null);
            BindingAdapterKt.setLocalizedText(this.valueText16, executeBindingsOn0x1L16, null);
            BindingAdapterKt.setLocalizedText(this.valueText17, executeBindingsOn0x1L7, null);
            BindingAdapterKt.setLocalizedText(this.valueText18, executeBindingsOn0x1L24, null);
            BindingAdapterKt.setLocalizedText(this.valueText2, executeBindingsOn0x1L8, null);
            BindingAdapterKt.setLocalizedText(this.valueText3, executeBindingsOn0x1L17, null);
            BindingAdapterKt.setLocalizedText(this.valueText4, executeBindingsOn0x1L4, null);
            BindingAdapterKt.setLocalizedText(this.valueText5, executeBindingsOn0x1L5, null);
            BindingAdapterKt.setLocalizedText(this.valueText6, executeBindingsOn0x1L6, null);
            BindingAdapterKt.setLocalizedText(this.valueText7, executeBindingsOn0x1L21, null);
            BindingAdapterKt.setLocalizedText(this.valueText8, executeBindingsOn0x1L19, null);
            BindingAdapterKt.setLocalizedText(this.valueText9, executeBindingsOn0x1L9, null);
        }
    }
    // dirty flag; 0x1L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
