/*
 * Binds the latest-news block to its item. The showEmptyState LiveData decides whether container
 * or newsList receives true from setVisibleOrGone, the item's header goes to an included header
 * binding, and a fixed string resource fills mboundView3. The included header binding is driven
 * along with this one, since invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to it. Changes become bits in mDirtyFlags, which executeBindings
 * reads and clears under the lock.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class HomeLatestNewsItemBindingImpl extends HomeLatestNewsItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 8 matches the bindings array. The header layout is included in the root, index 0,
        // and its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"home_header_item"},
            new int[] {5}, new int[] {com.ralmetro.android.R.layout.C8});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tj, 4);
        sViewsWithIds.put(R.id.uB, 6);
        sViewsWithIds.put(R.id.rb, 7);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView3;
    private final com.ralmetro.android.databinding.HomeHeaderItemBinding mboundView01;

    public HomeLatestNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeLatestNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: 0, holding the showEmptyState LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (bindings[4] != null) ? com.ralmetro.android.databinding.ListPlaceholderBinding.bind((View) bindings[4]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            );
        this.container.setTag(null);
        // Registers the slot-5 header binding as a child of this binding before it is used.
        this.mboundView01 = (com.ralmetro.android.databinding.HomeHeaderItemBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.newsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header keeps its own flags, so it is invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.a1 == variableId) {
            setItem((ua.ralnorex.cosmos.ui.home.items.LatestNewsHomeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ua.ralnorex.cosmos.ui.home.items.LatestNewsHomeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 lies in masks 0x7 and 0x6, so a new item re-reads showEmptyState and the header.
            // It is outside 0x4, so the fixed string is left as is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.a1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included header can observe its LiveData too.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsLoading((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsLoading(androidx.lifecycle.LiveData ItemIsLoading, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsLoadingGetValueInverse = false;
        ua.ralnorex.cosmos.ui.home.items.HomeItemHeader itemHeader = null;
        ua.ralnorex.cosmos.ui.home.items.LatestNewsHomeItem item = mItem;
        java.lang.Boolean itemIsLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsLoadingGetValue = false;
        int headerTitleTextRes = 0;

        // This block has no narrower mask: any dirty bit re-reads showEmptyState and re-registers
        // slot 0, and a null item drops the observation.
        if ((dirtyFlags & 0x7L) != 0) {




                    itemIsLoading = (item != null) ? item.getShowEmptyState() : null;
                    updateLiveDataRegistration(0, itemIsLoading);


                    if (itemIsLoading != null) {
                        itemIsLoadingGetValue = itemIsLoading.getValue();
                    }


                    // safeUnbox turns null into false. Example: a value of true gives container
                    // true and newsList false, while a missing item, LiveData or value gives
                    // container false and newsList true.
                    androidxDatabindingViewDataBindingSafeUnboxItemIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsLoadingGetValue);


                    itemIsLoadingGetValueInverse = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxItemIsLoadingGetValue);
            // The header is a plain getter, re-read only for a new item or a full rebind; a
            // showEmptyState change alone (0x1) skips it.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read Item.header
                    itemHeader = (item != null) ? item.getHeader() : null;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // headerTitleTextRes is assigned and used only under 0x4, so it is never 0 when passed
            // on.
            headerTitleTextRes = R.string.gM;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapterKt.setVisibleOrGone(this.container, androidxDatabindingViewDataBindingSafeUnboxItemIsLoadingGetValue);
            BindingAdapterKt.setVisibleOrGone(this.newsList, itemIsLoadingGetValueInverse);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setHeader(itemHeader);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.mboundView3, headerTitleTextRes, null, null, null, null);
        }
        // Runs on every pass, whatever the bits, so a header passed to setHeader is applied in
        // this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }
    // bits: 0x1 empty-state data, 0x2 item, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
