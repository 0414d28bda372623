/*
 * Binds a layout's views to six fixed string resources; nothing can be set from outside, so the
 * only rebind is the full one that invalidateAll schedules. The constructor looks up twelve views
 * into an array, hands them to the superclass fields, clears the binding tags and calls
 * invalidateAll. executeBindings then reads and clears the dirty flag under the instance lock and,
 * when the full-rebind bit is set, passes each string id to BindingAdapterKt.setTextRes.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ItemTaskCenterHeadBindingImpl extends ItemTaskCenterHeadBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view found by id to its slot in the views array, slots seven to eleven; slots zero
     * to six hold the root and the views carrying binding tags.
     */
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.Yf, 7);
        viewIdMap.put(R.id.Bh, 8);
        viewIdMap.put(R.id.GI, 9);
        viewIdMap.put(R.id.HI, 10);
        viewIdMap.put(R.id.II, 11);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a pending full rebind; zero means the views already show the bound values.
     */
    private long dirtyFlags;

    public ItemTaskCenterHeadBindingImpl(DataBindingComponent component, View root) {
        // The 12 is the size of the views array, one slot per tagged or id-mapped view.
        this(component, root, mapBindings(component, root, 12, includedLayouts, viewIdMap));
    }

    private ItemTaskCenterHeadBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (ImageView) views[7], (LinearLayout) views[8], (TextView) views[3], (RadiusTextView) views[9], (RadiusTextView) views[10], (RadiusTextView) views[11], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[2], (RadiusTextView) views[1]);
        // All bits stay set until invalidateAll below narrows the value to the single full-rebind
        // bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) views[0];
        // These seven views were found by their binding tags, so each tag is cleared once the
        // reference is held.
        this.rootLayout.setTag((Object) null);
        this.textFirst.setTag((Object) null);
        this.textSecond.setTag((Object) null);
        this.textThird.setTag((Object) null);
        this.textFourth.setTag((Object) null);
        this.textFifth.setTag((Object) null);
        this.radiusTextFourth.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        int textFixedTextField1;
        int textThirdField3;
        int textFifthField4;
        int radiusTextFourthField5;
        int textFourthField1;
        int textSecondField2;
        long dirtyFlags2 = 0L;
        // Taking and clearing the flags in one locked step means an invalidation arriving during
        // the pass sets a fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 1 exists: after invalidateAll the masked value is 1 and every id below is
        // chosen; with no bit set each id stays 0 and the adapter calls are skipped.
        long dirtyFlags3 = dirtyFlags2 & 1;
        if (dirtyFlags3 != 0) {
            textFixedTextField1 = R.string.tw;
        } else {
            textFixedTextField1 = 0;
        }
        if (dirtyFlags3 != 0) {
            textFourthField1 = R.string.Y10;
        } else {
            textFourthField1 = 0;
        }
        if (dirtyFlags3 != 0) {
            textSecondField2 = R.string.W10;
        } else {
            textSecondField2 = 0;
        }
        if (dirtyFlags3 != 0) {
            textThirdField3 = R.string.X10;
        } else {
            textThirdField3 = 0;
        }
        if (dirtyFlags3 != 0) {
            textFifthField4 = R.string.vL;
        } else {
            textFifthField4 = 0;
        }
        if (dirtyFlags3 != 0) {
            radiusTextFourthField5 = R.string.JL;
        } else {
            radiusTextFourthField5 = 0;
        }
        if (dirtyFlags3 != 0) {
            // Each view gets its string id, with the four optional adapter arguments left null.
            BindingAdapterKt.setTextRes(this.textFirst, textFixedTextField1, null, null, null, null);
            BindingAdapterKt.setTextRes(this.textSecond, textSecondField2, null, null, null, null);
            BindingAdapterKt.setTextRes(this.textThird, textThirdField3, null, null, null, null);
            BindingAdapterKt.setTextRes(this.textFourth, textFourthField1, null, null, null, null);
            BindingAdapterKt.setTextRes(this.textFifth, textFifthField4, null, null, null, null);
            BindingAdapterKt.setTextRes(this.radiusTextFourth, radiusTextFourthField5, null, null, null, null);
        }
    }
}
