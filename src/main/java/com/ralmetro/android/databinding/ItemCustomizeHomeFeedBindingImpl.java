/*
 * Binds one home-feed customization row, a title and a checkbox, to a CustomFeedOptionUiModel.
 * setFeedOption stores the model and marks bit 0x1, and invalidateAll marks bit 0x2; each then
 * requests a rebind. executeBindings takes and clears the dirty bits under the instance lock and
 * writes the model's title resource and enabled state into the views. When the checkbox is
 * toggled, handleCheckedChanged passes the new state to the model's callback.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnCheckedChangeListener;

import kotlin.Unit;

import ua.ralnorex.cosmos.ui.home.feed.CustomFeedOptionUiModel;

public class ItemCustomizeHomeFeedBindingImpl extends ItemCustomizeHomeFeedBinding implements OnCheckedChangeListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    /**
     * Maps R.id.feed_icon to slot 3 of the bindings array; slots 0 to 2 are filled from the
     * layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.feed_icon, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.widget.TextView titleView;

    private final android.widget.CheckBox checkBox;

    private final android.widget.CompoundButton.OnCheckedChangeListener checkedListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;


    public ItemCustomizeHomeFeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    private ItemCustomizeHomeFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the feed icon, goes to the base class; slot 0 is the root ConstraintLayout, slot
        // 1 the title and slot 2 the checkbox.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[2];
        this.checkBox.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in handleCheckedChanged, and this single listener
        // instance is kept for the life of the binding.
        checkedListener = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, but executeBindings tests the 0x3 mask for text and check, so a
            // full invalidation refreshes both views and also attaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.feedOption == variableId) {
            setFeedOption((ua.ralnorex.cosmos.ui.home.feed.CustomFeedOptionUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleCheckedChanged(int sourceId, android.widget.CompoundButton button, boolean isChecked) {
        // Reads the model held when the event fires; if there is no model or no callback the
        // change is dropped, and the Unit result is ignored.
        CustomFeedOptionUiModel feedOption = this.mFeedOption;
        if (feedOption != null) {
            kotlin.jvm.functions.Function1<Boolean, Unit> callback =
                    feedOption
                            .getOnCheckedChanged();
            if (callback != null) {
                Unit result = callback
                        .invoke(isChecked);
            }
        }
    }

    @Override
    public void setFeedOption(CustomFeedOptionUiModel feedOption) {
        this.mFeedOption = feedOption;
        synchronized (this) {
            // Sets only bit 0x1, so a new model refreshes the title and the check state but does
            // not reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feedOption);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are copied and zeroed inside the lock, a setFeedOption that
            // arrives during this pass marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int featureResId = 0;
        int typeTitleResId = 0;
        boolean isFeatureIsEnabled = false;
        ua.ralnorex.cosmos.ui.home.feed.CustomFeedOptionUiModel feedOption = this.mFeedOption;
        ua.ralnorex.cosmos.ui.home.HomeFeedType feedType = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves resource id 0 and the box unchecked; for example,
            // setFeedOption(null) with flags 0x1 binds titleView with id 0 and calls
            // setChecked(false).
            if (feedOption != null) {
                // read feedOption.type
                feedType = feedOption.getType();
                // read feedOption.enabled
                isFeatureIsEnabled = feedOption.getEnabled();
            }


            if (feedType != null) {
                // read feedType.titleResId
                typeTitleResId = feedType.getTitleResId();
            }
            featureResId = typeTitleResId;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.titleView, featureResId, null, null, null, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isFeatureIsEnabled);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when bit 0x2 is set: flags 0x1 after setFeedOption skip this step, while
            // flags 0x2 from invalidateAll attach the listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, checkedListener, null);
        }
    }
}
