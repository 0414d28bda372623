/*
 * Binds the market club header, whose content is fixed. It has no variables and no observed
 * fields, so the only dirty state is a single full-rebind bit. Construction maps the inflated tree
 * into a ten-slot array, copies the views into the base fields, clears the binding tags on the
 * tagged views and schedules a first rebind. When executeBindings runs, it reads and clears that
 * bit, then applies the icon filter and the title and subtitle strings through the shared binding
 * adapters.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class LayoutMarketClubHeaderBindingImpl extends LayoutMarketClubHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        sIncludes = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Views found by id take slots 4 to 9. Slots 0 to 3 are filled by mapBindings from the
        // views carrying binding tags, which is why only those four have their tags cleared in the
        // constructor.
        VIEW_ID_MAP.put(R.id.first_info_layout, 4);
        VIEW_ID_MAP.put(R.id.first_value_view, 5);
        VIEW_ID_MAP.put(R.id.second_info_layout, 6);
        VIEW_ID_MAP.put(R.id.third_value_view, 7);
        VIEW_ID_MAP.put(R.id.fourth_value_view, 8);
        VIEW_ID_MAP.put(R.id.second_value_view, 9);
    }
    /**
     * Bit 0x1 means a full rebind is pending. Zero means the views already show the fixed content.
     */
    private long mDirtyFlags;
    public LayoutMarketClubHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // 10 is the slot count, one per tagged or id-mapped view, indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, VIEW_ID_MAP));
    }
    private LayoutMarketClubHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // Slot order differs from argument order. For example, secondValueView comes from slot 9
        // and thirdValueView from slot 7, matching VIEW_ID_MAP.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        // invalidateAll overwrites this at once with exactly 0x1.
        this.mDirtyFlags = -1;
        // Removes the binding marker tags once the views are resolved. setRootTag then attaches
        // this binding to the root view so it can be looked up from that view later.
        this.headerLayout.setTag(null);
        this.headerIcon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers keeps this check consistent with a
            // concurrent invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }
    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. An invalidation that arrives while
        // the views are being updated sets the bit again and causes another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewRule2JavaStringSubtitleView = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewRule2JavaStringTitleView = 0;
        // The resource ids are chosen only on a full rebind. Otherwise they stay 0, and the same
        // test skips the adapter calls below.
        if ((dirtyFlags & 0x1L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxViewRule2JavaStringSubtitleView = R.string.market_club_header_subtitle;
            androidxDatabindingViewDataBindingSafeUnboxViewRule2JavaStringTitleView = R.string.market_club_header_title;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each text view receives a string resource id followed by four null arguments for the
            // shared adapter.
            BindingAdapterKt.setImageColorFilter(this.headerIcon, true);
            BindingAdapterKt.setLocalizedTextWithArgs(this.titleView, androidxDatabindingViewDataBindingSafeUnboxViewRule2JavaStringTitleView, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.subtitleView, androidxDatabindingViewDataBindingSafeUnboxViewRule2JavaStringSubtitleView, null, null, null, null);
        }
    }
}
