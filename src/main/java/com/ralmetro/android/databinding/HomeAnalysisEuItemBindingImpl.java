/*
 * Connects an AnalysisItem to the row. The item's symbol goes into the subtitle view, and clicks
 * on the root layout invoke the item's onClick callback. setItem sets dirty bit 1 and
 * invalidateAll sets bit 2. executeBindings clears the flags under the lock, writes the subtitle
 * for either bit, and attaches the click listener only for bit 2. The title view and image
 * container are located by id but never written here.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisItem;

public class HomeAnalysisEuItemBindingImpl extends HomeAnalysisEuItemBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.analysis_image_container, 2);
        // Maps ids to binding slots 2 and 3. Slots 0 and 1 are the root and the subtitle, whose
        // tags the constructor clears.
        HomeAnalysisEuItemBindingImpl.sViewsWithIds.put(R.id.analysis_title, 3);
    }

    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public HomeAnalysisEuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, HomeAnalysisEuItemBindingImpl.sViewsWithIds));
    }

    private HomeAnalysisEuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 can be null, so the included image container binding is created only when that
        // view was found. Slot 3 becomes titleView and slot 1 becomes subtitleView.
        super(bindingComponent, root, 0, (bindings[2] != null) ? ImageLoadingContainerBinding.bind((View) bindings[2]) : null, (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1]);
        // Every bit is set until the invalidateAll call below narrows the value to 2.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 covers both the listener (mask 2) and the subtitle (mask 3, which includes
            // bit 2).
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int n, Object o) {
        // Accepts only BR.analysisItem; any other id returns false.
        if (BR.analysisItem == n) {
            this.setItem((AnalysisItem) o);
            return true;
        }
        return false;
    }

    /**
     * Reads the item at click time. With no item or no onClick callback, the click does nothing,
     * and the Unit result is discarded.
     */
    @Override
    public final void handleClick(int n, View view) {
        final AnalysisItem item = this.item;
        if (item != null) {
            final Function0 onClick = item.getOnClick();
            if (onClick != null) {
                final Unit unit = (Unit) onClick.invoke();
            }
        }
    }

    public void setItem(final AnalysisItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 refreshes only the subtitle; the listener stays as attached by the last full
            // pass.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.analysisItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AnalysisItem item = this.item;
        String symbol = null;
        // Example: after setItem(null), the flags are 1 and the item is null, so symbol stays null
        // and null is passed to the subtitle adapter.
        if ((3L & dirtyFlags) != 0x0L && item != null) {
            symbol = item.getSymbol();
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleView, symbol);
        }
    }
}
