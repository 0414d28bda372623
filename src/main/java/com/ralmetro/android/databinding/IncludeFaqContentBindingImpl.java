/*
 * Sets localized strings on text views inside a scroll view and has no variables, so its only
 * dirty bit is the invalidate-all bit. The constructor maps 22 slots, clears the binding tags of
 * the tagged views and calls invalidateAll. executeBindings then picks a fixed string resource for
 * each of nine text views and passes it to BindingAdapterKt.setLocalizedText. The texts are
 * written on the first bind and again only after another invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class IncludeFaqContentBindingImpl extends IncludeFaqContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 21 are found by resource id, and slots 0 to 9 come from binding tags. That
        // is why exactly the views from those ten slots have their tags cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Ph, 10);
        sViewsWithIds.put(R.id.me, 11);
        sViewsWithIds.put(R.id.Nh, 12);
        sViewsWithIds.put(R.id.ke, 13);
        sViewsWithIds.put(R.id.xG, 14);
        sViewsWithIds.put(R.id.Mh, 15);
        sViewsWithIds.put(R.id.je, 16);
        sViewsWithIds.put(R.id.Lh, 17);
        sViewsWithIds.put(R.id.ie, 18);
        sViewsWithIds.put(R.id.Oh, 19);
        sViewsWithIds.put(R.id.le, 20);
        sViewsWithIds.put(R.id.zG, 21);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView4;

    /**
     * Every bit is set until invalidateAll in the constructor replaces the flags with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeFaqContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private IncludeFaqContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in name order: textOne is slot 8, textNine is slot 1 and textSix is slot
        // 21. Any id-mapped slot used here must match the index given in sViewsWithIds.
        super(bindingComponent, root, 0
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (ImageView) bindings[13]
            , (ImageView) bindings[20]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[21]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root ScrollView and the text view in slot 4 have no public field, so they are kept
        // privately; slot 4 still receives a string in executeBindings.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textEight.setTag(null);
        this.textFive.setTag(null);
        this.textFour.setTag(null);
        this.textNine.setTag(null);
        this.textOne.setTag(null);
        this.textSeven.setTag(null);
        this.textThree.setTag(null);
        this.textTwo.setTag(null);

        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first pass that writes the texts.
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored, since this binding holds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means an invalidateAll that arrives during
            // the pass raises the bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView4Res = 0;
        int textThreeRes = 0;
        int textEightRes = 0;
        int textOneRes = 0;
        int textTwoRes = 0;
        int textSevenRes = 0;
        int textNineRes = 0;
        int textFiveRes = 0;
        int textFourRes = 0;

        // Only the invalidate-all bit exists, so on any pass it did not trigger, the ids stay 0
        // and the apply block below is skipped as well.
        if ((dirtyFlags & 0x1L) != 0) {

                mboundView4Res = R.string.mx;
                textThreeRes = R.string.nx;
                textEightRes = R.string.lx;
                textOneRes = R.string.ox;
                textTwoRes = R.string.tx;
                textSevenRes = R.string.ux;
                textNineRes = R.string.qx;
                textFiveRes = R.string.rx;
                textFourRes = R.string.sx;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Nine views receive text here; this binding does not touch textSix, the icons, the
            // rows or the footer row.
            BindingAdapterKt.setLocalizedText(this.mboundView4, mboundView4Res, null);
            BindingAdapterKt.setLocalizedText(this.textOne, textOneRes, null);
            BindingAdapterKt.setLocalizedText(this.textTwo, textTwoRes, null);
            BindingAdapterKt.setLocalizedText(this.textThree, textThreeRes, null);
            BindingAdapterKt.setLocalizedText(this.textFour, textFourRes, null);
            BindingAdapterKt.setLocalizedText(this.textFive, textFiveRes, null);
            BindingAdapterKt.setLocalizedText(this.textSeven, textSevenRes, null);
            BindingAdapterKt.setLocalizedText(this.textEight, textEightRes, null);
            BindingAdapterKt.setLocalizedText(this.textNine, textNineRes, null);
        }
    }
}
