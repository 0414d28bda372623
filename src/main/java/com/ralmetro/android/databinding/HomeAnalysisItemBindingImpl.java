/*
 * Shows an AnalysisItem in an analysis row. The subtitle gets the item's symbol, and the root
 * layout's clicks run the item's onClick callback. Dirty bit 1 comes from setItem and bit 2 from
 * invalidateAll. executeBindings takes and clears the flags under the lock, sets the subtitle when
 * either bit is present, and attaches the listener only on bit 2. The title and image container
 * are found by id but not written.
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

public class HomeAnalysisItemBindingImpl extends HomeAnalysisItemBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.analysis_image_container, 2);
        // Ids place the image container in slot 2 and the title in slot 3. The root (slot 0) and
        // the subtitle (slot 1) are the views whose tags the constructor clears.
        HomeAnalysisItemBindingImpl.sViewsWithIds.put(R.id.analysis_title, 3);
    }

    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public HomeAnalysisItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, HomeAnalysisItemBindingImpl.sViewsWithIds));
    }

    private HomeAnalysisItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included image container binding is built only when slot 2 holds a view. Otherwise
        // imageContainer is null.
        super(bindingComponent, root, 0, (bindings[2] != null) ? ImageLoadingContainerBinding.bind((View) bindings[2]) : null, (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1]);
        // All bits stay set until invalidateAll below leaves only bit 2.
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
            // Bit 2 alone drives a full pass: the listener test uses mask 2, and the subtitle test
            // uses mask 3, which includes it.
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
        // Only BR.analysisItem is handled; other ids return false.
        if (BR.analysisItem == n) {
            this.setItem((AnalysisItem) o);
            return true;
        }
        return false;
    }

    /**
     * The item is looked up when the click happens, so a replaced item's callback is the one
     * invoked. A null item or callback means nothing runs.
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
            // Only the subtitle depends on bit 1; the click listener is not re-attached.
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
        // Example: with flags 2 after invalidateAll and no item set, the item is null, so the
        // subtitle receives null while the listener is attached.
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
