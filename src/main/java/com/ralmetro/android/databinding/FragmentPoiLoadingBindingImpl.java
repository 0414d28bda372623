/*
 * Concrete binding for the POI loading screen, with no includes and no observable fields. On a
 * full rebind it writes two fixed strings to the second and third text views; any other pass does
 * nothing. Bit 2 of mDirtyFlags, guarded by synchronized(this), is the only flag executeBindings
 * tests, and the constructor's closing invalidateAll sets it for the first pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.account.status.sumsub.result.PoiResultViewModel;

public class FragmentPoiLoadingBindingImpl extends FragmentPoiLoadingBinding {

    /**
     * null because the layout has no included layouts, so mapBindings works from the id table
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 8 come from ids. Slots 1 and 2, the text views written in executeBindings,
        // and slot 0, the root, are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lE, 3);
        sViewsWithIds.put(R.id.Rd, 4);
        sViewsWithIds.put(R.id.HH, 5);
        sViewsWithIds.put(R.id.Zd, 6);
        sViewsWithIds.put(R.id.De, 7);
        sViewsWithIds.put(R.id.ZG, 8);
    }

    private final RelativeLayout relativeLayout;

    private long mDirtyFlags = -1L;

    public FragmentPoiLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots, covering the root, the two bound text views and the six id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentPoiLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to dispatch and returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (LinearLayoutCompat) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        // Clears the tags of the two text views that executeBindings writes, now that they are
        // held in fields.
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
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
            // Bit 2 is the only bit executeBindings reads, so this is the sole trigger for writing
            // the strings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        int thirdTextRes = 0;
        int secondTextRes = 0;
        // Both string ids are constants, loaded and applied only on a full rebind; on other passes
        // the 0 defaults are never written.
        if ((dirtyFlags & 2L) != 0) {
            secondTextRes = R.string.QT;
            thirdTextRes = R.string.RT;
        }
        if ((dirtyFlags & 2L) != 0) {
            // The four trailing nulls are passed to the adapter unchanged.
            BindingAdapterKt.setTextResWithArgs(this.secondTextView, secondTextRes, null, null, null, null);
            BindingAdapterKt.setTextResWithArgs(this.thirdTextView, thirdTextRes, null, null, null, null);
        }
    }
}
