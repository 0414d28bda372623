/*
 * Binds a fixed set of string resources to the text views of a scrolling layout whose root is a
 * ConstraintLayout; no variables or observable fields feed it. The constructor maps fourteen view
 * slots, clears their tags, then calls invalidateAll, which sets bit 0x1 and requests a rebind.
 * executeBindings copies and zeroes mDirtyFlags under the lock and, when 0x1 was set, passes each
 * text view its resource id through BindingAdapterKt.setTextResource. No setter sets a bit, so the
 * texts are reapplied only after invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class DialogVerificationCodeHelpBindingImpl extends DialogVerificationCodeHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only two views are found by id, at slots 12 and 13; the other slots are filled by
        // mapBindings from the views' binding tags.
        sViewsWithIds.put(R.id.ut, 12);
        sViewsWithIds.put(R.id.aG, 13);
    }
    @NonNull
    private final TextView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    public DialogVerificationCodeHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers and field names differ: the root ConstraintLayout is slot 0 but kept as
     * mboundView3, while mboundView0 is slot 10; scrollView and titleText come from the id-mapped
     * slots 12 and 13.
     */
    private DialogVerificationCodeHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadiusTextView) bindings[11]
            , (ScrollView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Every view that got its slot from a tag has that tag cleared; scrollView and titleText
        // were found by id and are left alone.
        this.radiusText.setTag(null);
        this.mboundView0 = (TextView) bindings[10];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[0];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[7];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[8];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[9];
        this.mboundView8.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing mDirtyFlags in one synchronized block means a bit set by another
        // thread after this point starts a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int radiusTextRes = 0;
        int mboundView0Res = 0;
        int mboundView1Res = 0;
        int mboundView2Res = 0;
        int mboundView4Res = 0;
        int mboundView5Res = 0;
        int mboundView6Res = 0;
        int mboundView7Res = 0;
        int mboundView8Res = 0;
        int descriptionTextRes = 0;
        int footerTextRes = 0;

        // Worked case: the constructor's invalidateAll leaves 0x1, so 0x1 & 0x1 is nonzero and all
        // eleven resource ids are picked; with flags at 0 every id stays 0 and the second block is
        // skipped as well.
        if ((dirtyFlags & 0x1L) != 0) {
                radiusTextRes = R.string.I5;
                mboundView0Res = R.string.Dj0;
                mboundView1Res = R.string.zj0;
                mboundView2Res = R.string.wj0;
                mboundView4Res = R.string.xj0;
                mboundView5Res = R.string.yj0;
                mboundView6Res = R.string.Ej0;
                mboundView7Res = R.string.Bj0;
                mboundView8Res = R.string.Cj0;
                descriptionTextRes = R.string.Fj0;
                footerTextRes = R.string.Aj0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The four trailing nulls fill the adapter's remaining parameters; titleText and the
            // ConstraintLayout receive no text in this pass.
            BindingAdapterKt.setTextResource(this.radiusText, radiusTextRes, null, null, null, null);
            BindingAdapterKt.setTextResource(this.mboundView0, mboundView0Res, null, null, null, null);
            BindingAdapterKt.setTextResource(this.mboundView1, mboundView1Res, null, null, null, null);
            BindingAdapterKt.setTextResource(this.mboundView2, mboundView2Res, null, null, null, null);
            BindingAdapterKt.setTextResource(this.mboundView4, mboundView4Res, null, null, null, null);
            BindingAdapterKt.setTextResource(this.mboundView5, mboundView5Res, null, null, null, null);
            BindingAdapterKt.setTextResource(this.mboundView6, mboundView6Res, null, null, null, null);
            BindingAdapterKt.setTextResource(this.mboundView7, mboundView7Res, null, null, null, null);
            BindingAdapterKt.setTextResource(this.mboundView8, mboundView8Res, null, null, null, null);
            BindingAdapterKt.setTextResource(this.descriptionText, descriptionTextRes, null, null, null, null);
            BindingAdapterKt.setTextResource(this.footerText, footerTextRes, null, null, null, null);
        }
    }
    // pending rebind bits; all set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
