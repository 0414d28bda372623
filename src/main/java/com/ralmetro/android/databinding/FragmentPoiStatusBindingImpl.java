/*
 * Concrete binding for the POI status screen, with no includes and no observable fields. It maps a
 * 22-slot view array and, on a full rebind, writes five fixed strings to the text views in slots 1
 * to 5; any other pass does nothing. Bit 2 of mDirtyFlags, guarded by synchronized(this), is the
 * only flag executeBindings tests. The constructor's closing invalidateAll sets that bit, so the
 * strings appear on the first pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.account.status.sumsub.result.PoiResultViewModel;

public class FragmentPoiStatusBindingImpl extends FragmentPoiStatusBinding {

    /**
     * null because there are no included layouts; mapBindings relies on ids and binding tags only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 21 come from ids. Slots 1 to 5 hold the five text views written in
        // executeBindings, and slot 0 holds the root, so none of those appear here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lE, 6);
        sViewsWithIds.put(R.id.Rd, 7);
        sViewsWithIds.put(R.id.HH, 8);
        sViewsWithIds.put(R.id.Zd, 9);
        sViewsWithIds.put(R.id.De, 10);
        sViewsWithIds.put(R.id.eH, 11);
        sViewsWithIds.put(R.id.cH, 12);
        sViewsWithIds.put(R.id.g, 13);
        sViewsWithIds.put(R.id.kG, 14);
        sViewsWithIds.put(R.id.Bh, 15);
        sViewsWithIds.put(R.id.KF, 16);
        sViewsWithIds.put(R.id.LF, 17);
        sViewsWithIds.put(R.id.MF, 18);
        sViewsWithIds.put(R.id.NF, 19);
        sViewsWithIds.put(R.id.Up, 20);
        sViewsWithIds.put(R.id.lm, 21);
    }

    private final RelativeLayout relativeLayout;

    private long mDirtyFlags = -1L;

    public FragmentPoiStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots: the root, five bound text views and sixteen id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentPoiStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. Each cast must match the slot assigned above and the superclass
        // parameter order; for example, the RadiusLinearLayout comes from slot 13 and
        // linearLayoutCompat from slot 6.
        super(bindingComponent, root, 0
                , (RadiusLinearLayout) bindings[13]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[21]
                , (RadiusTextView) bindings[20]
                , (LinearLayoutCompat) bindings[6]
                , (TextView) bindings[1]
                , (RadiusTextView) bindings[16]
                , (TextView) bindings[2]
                , (RadiusTextView) bindings[17]
                , (TextView) bindings[3]
                , (RadiusTextView) bindings[18]
                , (TextView) bindings[4]
                , (RadiusTextView) bindings[19]
                , (TextView) bindings[5]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
        );
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        // Clears the tags on the five text views that executeBindings writes, now that each is
        // held in a field.
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x2 marks a full rebind
        synchronized (this) {
            // Bit 2 is the only bit read in executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, no field change can arrive, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is handled, and any other id returns false. A value of another type
        // throws ClassCastException.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((PoiResultViewModel) variable);
        return true;
    }

    public void setViewModel(PoiResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults are never written, because the block that applies them has the same bit-2
        // guard as the block that loads the ids.
        int secondTextRes = 0;
        int thirdTextRes = 0;
        int fourthTextRes = 0;
        int sixthTextRes = 0;
        int fifthTextRes = 0;
        // The five string ids are constants, so they are resolved only on a full rebind.
        if ((dirtyFlags & 2L) != 0) {
            secondTextRes = R.string.bb;
            fourthTextRes = R.string.xL;
            sixthTextRes = R.string.zL;
            thirdTextRes = R.string.wL;
            fifthTextRes = R.string.yL;
        }
        if ((dirtyFlags & 2L) != 0) {
            // Each call passes four trailing nulls to the adapter unchanged; only the view and the
            // string id differ between the five calls.
            BindingAdapterKt.setTextResWithArgs(this.secondTextView, secondTextRes, null, null, null, null);
            BindingAdapterKt.setTextResWithArgs(this.thirdTextView, thirdTextRes, null, null, null, null);
            BindingAdapterKt.setTextResWithArgs(this.fourthTextView, fourthTextRes, null, null, null, null);
            BindingAdapterKt.setTextResWithArgs(this.fifthTextView, fifthTextRes, null, null, null, null);
            BindingAdapterKt.setTextResWithArgs(this.sixthTextView, sixthTextRes, null, null, null, null);
        }
    }
}
