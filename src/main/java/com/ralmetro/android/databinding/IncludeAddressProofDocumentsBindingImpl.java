/*
 * Fills a fixed block of text views with localized strings and has no variables, so its only dirty
 * bit is the invalidate-all bit. The constructor maps 30 views, clears the binding tags of the
 * tagged ones and calls invalidateAll, which schedules executeBindings. That pass picks one fixed
 * string resource per text view and hands each one to BindingAdapterKt.setLocalizedText. The texts
 * are therefore written on the first bind and again only after another invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class IncludeAddressProofDocumentsBindingImpl extends IncludeAddressProofDocumentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three section layouts are located by resource id, into slots 27, 28 and 29.
        // Slots 0 to 26 come from binding tags, which is why those views have their tags cleared
        // in the constructor and the sections do not.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Wh, 27);
        sViewsWithIds.put(R.id.Xh, 28);
        sViewsWithIds.put(R.id.nh, 29);
    }
    // views
    @NonNull
    private final TextView valueText1;
    @NonNull
    private final TextView valueText10;
    @NonNull
    private final TextView valueText11;
    @NonNull
    private final TextView valueText12;
    @NonNull
    private final TextView valueText13;
    @NonNull
    private final TextView valueText15;
    @NonNull
    private final TextView valueText16;
    @NonNull
    private final TextView valueText17;
    @NonNull
    private final TextView valueText18;
    @NonNull
    private final TextView valueText2;
    @NonNull
    private final TextView valueText20;
    @NonNull
    private final TextView valueText21;
    @NonNull
    private final TextView valueText22;
    @NonNull
    private final TextView valueText23;
    @NonNull
    private final TextView valueText24;
    @NonNull
    private final TextView valueText25;
    @NonNull
    private final TextView valueText26;
    @NonNull
    private final TextView valueText4;
    @NonNull
    private final TextView valueText5;
    @NonNull
    private final TextView valueText6;
    @NonNull
    private final TextView valueText7;
    @NonNull
    private final TextView valueText8;
    @NonNull
    private final TextView valueText9;

    /**
     * Every bit is set until invalidateAll in the constructor replaces the flags with 0x1, so the
     * binding reports pending work from creation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeAddressProofDocumentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private IncludeAddressProofDocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The section slots do not follow the field names: sectionOne comes from slot 29,
        // sectionTwo from 27 and sectionThree from 28. Changing an index in sViewsWithIds means
        // changing the matching cast here as well.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[19]
            );
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        // Each valueTextN field holds bindings[N]. Slots 3, 14 and 19 are skipped because they
        // hold titleText, subtitleText and noteText, which leaves 23 such fields.
        this.valueText1 = (TextView) bindings[1];
        this.valueText1.setTag(null);
        this.valueText10 = (TextView) bindings[10];
        this.valueText10.setTag(null);
        this.valueText11 = (TextView) bindings[11];
        this.valueText11.setTag(null);
        this.valueText12 = (TextView) bindings[12];
        this.valueText12.setTag(null);
        this.valueText13 = (TextView) bindings[13];
        this.valueText13.setTag(null);
        this.valueText15 = (TextView) bindings[15];
        this.valueText15.setTag(null);
        this.valueText16 = (TextView) bindings[16];
        this.valueText16.setTag(null);
        this.valueText17 = (TextView) bindings[17];
        this.valueText17.setTag(null);
        this.valueText18 = (TextView) bindings[18];
        this.valueText18.setTag(null);
        this.valueText2 = (TextView) bindings[2];
        this.valueText2.setTag(null);
        this.valueText20 = (TextView) bindings[20];
        this.valueText20.setTag(null);
        this.valueText21 = (TextView) bindings[21];
        this.valueText21.setTag(null);
        this.valueText22 = (TextView) bindings[22];
        this.valueText22.setTag(null);
        this.valueText23 = (TextView) bindings[23];
        this.valueText23.setTag(null);
        this.valueText24 = (TextView) bindings[24];
        this.valueText24.setTag(null);
        this.valueText25 = (TextView) bindings[25];
        this.valueText25.setTag(null);
        this.valueText26 = (TextView) bindings[26];
        this.valueText26.setTag(null);
        this.valueText4 = (TextView) bindings[4];
        this.valueText4.setTag(null);
        this.valueText5 = (TextView) bindings[5];
        this.valueText5.setTag(null);
        this.valueText6 = (TextView) bindings[6];
        this.valueText6.setTag(null);
        this.valueText7 = (TextView) bindings[7];
        this.valueText7.setTag(null);
        this.valueText8 = (TextView) bindings[8];
        this.valueText8.setTag(null);
        this.valueText9 = (TextView) bindings[9];
        this.valueText9.setTag(null);
        // The three named texts were also found by tag, in slots 3, 14 and 19, so their tags are
        // cleared too; the section layouts, found by id, are left alone.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.noteText.setTag(null);

        // setRootTag stores this binding on the root view. invalidateAll has to follow it so that
        // the first executeBindings writes every text.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; there is no variable bit to combine with
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored, since this binding holds no variables, so a
        // caller sees success for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means an invalidateAll that arrives
            // mid-pass sets the bit again and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each id starts at 0 and keeps that value when the bit is clear; the apply block below is
        // skipped in the same case, so 0 never reaches setLocalizedText.
        int valueText7Res = 0;
        int valueText26Res = 0;
        int valueText24Res = 0;
        int valueText10Res = 0;
        int valueText15Res = 0;
        int noteTextRes = 0;
        int valueText9Res = 0;
        int valueText11Res = 0;
        int subtitleTextRes = 0;
        int valueText22Res = 0;
        int valueText12Res = 0;
        int valueText17Res = 0;
        int valueText1Res = 0;
        int valueText4Res = 0;
        int valueText13Res = 0;
        int valueText2Res = 0;
        int titleTextRes = 0;
        int valueText20Res = 0;
        int valueText5Res = 0;
        int valueText21Res = 0;
        int valueText6Res = 0;
        int valueText8Res = 0;
        int valueText18Res = 0;
        int valueText25Res = 0;
        int valueText23Res = 0;
        int valueText16Res = 0;

        if ((dirtyFlags & 0x1L) != 0) {

                // The ids are fixed resources and are chosen here only when the invalidate-all bit
                // is set; the order of these assignments does not need to match the apply order
                // below.
                valueText7Res = R.string.wU;
                valueText26Res = R.string.tU;
                valueText24Res = R.string.vU;
                valueText10Res = R.string.AU;
                valueText15Res = R.string.bi0;
                noteTextRes = R.string.LT;
                valueText9Res = R.string.uU;
                valueText11Res = R.string.zU;
                subtitleTextRes = R.string.gU;
                valueText22Res = R.string.qU;
                valueText12Res = R.string.yU;
                valueText17Res = R.string.Zh0;
                valueText1Res = R.string.jU;
                valueText4Res = R.string.xU;
                valueText13Res = R.string.hU;
                valueText2Res = R.string.kU;
                titleTextRes = R.string.GT;
                valueText20Res = R.string.sU;
                valueText5Res = R.string.iU;
                valueText21Res = R.string.nU;
                valueText6Res = R.string.oU;
                valueText8Res = R.string.lU;
                valueText18Res = R.string.MT;
                valueText25Res = R.string.rU;
                valueText23Res = R.string.pU;
                valueText16Res = R.string.mU;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Each text view gets its own resource, with null as the third argument. The 26 calls
            // cover the 23 valueText fields plus titleText, subtitleText and noteText, so a new
            // text view needs both an id above and a call here.
            BindingAdapterKt.setLocalizedText(this.valueText1, valueText1Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText10, valueText10Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText11, valueText11Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText12, valueText12Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText13, valueText13Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText15, valueText15Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText16, valueText16Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText17, valueText17Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText18, valueText18Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText2, valueText2Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText20, valueText20Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText21, valueText21Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText22, valueText22Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText23, valueText23Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText24, valueText24Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText25, valueText25Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText26, valueText26Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText4, valueText4Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText5, valueText5Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText6, valueText6Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText7, valueText7Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText8, valueText8Res, null);
            BindingAdapterKt.setLocalizedText(this.valueText9, valueText9Res, null);
            BindingAdapterKt.setLocalizedText(this.titleText, titleTextRes, null);
            BindingAdapterKt.setLocalizedText(this.subtitleText, subtitleTextRes, null);
            BindingAdapterKt.setLocalizedText(this.noteText, noteTextRes, null);
        }
    }
}
