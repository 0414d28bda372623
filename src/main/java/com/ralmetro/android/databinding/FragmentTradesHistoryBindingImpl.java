/*
 * Binds a trade-history screen to a HistoryTradeViewModel. The header row is shown, and given the
 * header model, only while the view model's header LiveData holds a non-null value. The filters
 * container is shown only while the has-items LiveData holds true. The view-model setter and the
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, reads just the data whose bits are set, and writes the
 * views. The three included bindings follow this binding's invalidation, pending check and
 * lifecycle owner, and run their own bindings at the end of each pass.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;

public class FragmentTradesHistoryBindingImpl extends FragmentTradesHistoryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The included layouts under the root (slot 0) land in slots 2, 3 and 4 of the five-slot
        // array that mapBindings fills; the constructor casts those same slots to the matching
        // binding types, so both places must agree.
        sIncludes.setIncludes(0, new String[]{"layout_task_progress_bar", "filters_container", "history_trade_header_row"}, new int[]{2, 3, 4}, new int[]{com.ralmetro.android.R.layout.layout_task_progress_bar, com.ralmetro.android.R.layout.filters_container, com.ralmetro.android.R.layout.history_trade_header_row});
        sViewsWithIds = new android.util.SparseIntArray();
        // The paged list is mapped by view id and goes to slot 1; the constructor wraps it with
        // PagedListBinding.bind, or passes null when the view is absent.
        sViewsWithIds.put(com.ralmetro.android.R.id.paged_list, 1);
    }

    public FragmentTradesHistoryBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTradesHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observed local fields, matching the ids 0 to 4 that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (com.ralmetro.android.databinding.LayoutTaskProgressBarBinding) bindings[2]
            , (com.ralmetro.android.databinding.HistoryTradeHeaderRowBinding) bindings[4]
            , (com.ralmetro.android.databinding.FiltersContainerBinding) bindings[3]
            , bindings[1] != null ? com.ralmetro.android.databinding.PagedListBinding.bind((View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[0]
            );
        this.contentLayout.setTag(null);
        // Marks each included binding as contained in this one, so it is rebound through this
        // binding's executeBindings via executeBindingsOn.
        setContainedBinding(progressBar);
        setContainedBinding(headerRow);
        setContainedBinding(filtersContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x40 alone. Every mask executeBindings tests (0x66,
                // 0x62, 0x64) includes 0x40, so the next pass re-reads both LiveData values and
                // rewrites both visibilities.
                mDirtyFlags = 0x40L;
        }
        // Included bindings are invalidated too, since this binding's flags do not cover their own
        // values.
        progressBar.invalidateAll();
        filtersContainer.invalidateAll();
        headerRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the included bindings' checks run outside it, and any
        // one of them reporting pending work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        if (filtersContainer.hasPendingBindings()) {
            return true;
        }
        if (headerRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
        filtersContainer.setLifecycleOwner(lifecycleOwner);
        headerRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, and a value of another type
        // fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in both the 0x62 and 0x64 masks, so a new or null view model makes the
            // next pass re-register both LiveData sources and recompute both visibilities; with
            // null, both views end up hidden.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 are the progress bar binding, the has-items LiveData, the header
        // LiveData, the header row binding and the filters binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.ralmetro.android.databinding.LayoutTaskProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHistoryLiveData((ua.ralnorex.cosmos.core.livedata.CosmosLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderLiveData((ua.ralnorex.cosmos.core.livedata.CosmosLiveData) object, fieldId);
            case 3 :
                return onChangeHeaderRow((com.ralmetro.android.databinding.HistoryTradeHeaderRowBinding) object, fieldId);
            case 4 :
                return onChangeFiltersContainer((com.ralmetro.android.databinding.FiltersContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.ralmetro.android.databinding.LayoutTaskProgressBarBinding ProgressBar, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit and returns true. Bits 0x1, 0x8 and 0x10
        // lie outside every mask executeBindings tests, so they only keep hasPendingBindings true
        // until the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistoryLiveData(ua.ralnorex.cosmos.core.livedata.CosmosLiveData ViewModelHistoryLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderLiveData(ua.ralnorex.cosmos.core.livedata.CosmosLiveData ViewModelHeaderLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderRow(com.ralmetro.android.databinding.HistoryTradeHeaderRowBinding HeaderRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFiltersContainer(com.ralmetro.android.databinding.FiltersContainerBinding FiltersContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while this pass runs sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasItems = false;
        LiveData<java.lang.Boolean> viewModelHistoryLiveData = null;
        ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeViewModel viewModel = mViewModel;
        boolean hasTradeHeaderModel = false;
        LiveData<ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeHeaderModel> viewModelHeaderLiveData = null;
        ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeHeaderModel tradeHeaderModel = null;

        // 0x66 is the union of the two branch masks below; each covers its own LiveData bit plus
        // the view-model bit and full invalidation.
        if ((dirtyFlags & 0x66L) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasItemsLiveData
                        viewModelHistoryLiveData = viewModel.getHasItemsLiveData();
                    }
                    // Points local field 1 at the current has-items LiveData, or clears it when
                    // there is none, so later value changes reach
                    // onChangeViewModelHistoryLiveData.
                    updateLiveDataRegistration(1, viewModelHistoryLiveData);


                // read viewModel.hasItemsLiveData.getValue()
                hasItems = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHistoryLiveData != null ? viewModelHistoryLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerLiveData
                        viewModelHeaderLiveData = viewModel.getHeaderLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelHeaderLiveData);


                if (viewModelHeaderLiveData != null) {
                    // read viewModel.headerLiveData.getValue()
                    tradeHeaderModel = viewModelHeaderLiveData.getValue();
                }


                    // read (viewModel.headerLiveData.getValue()) != (null)
                    hasTradeHeaderModel = (tradeHeaderModel) != (null);
            }
        }
        // The header row is only touched when its bits are set, so a has-items change alone (0x2)
        // leaves it as it was. Example: a non-null header model makes it visible and passes that
        // model in; null hides it and passes null.
        if ((dirtyFlags & 0x64L) != 0) {

            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.headerRow.getRoot(), hasTradeHeaderModel);
            this.headerRow.setTradeHeaderModel(tradeHeaderModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.filtersContainer.getRoot(), hasItems);
        }
        // Included bindings run after this binding's setters, so the header row binds the model
        // set above in the same pass.
        executeBindingsOn(progressBar);
        executeBindingsOn(filtersContainer);
        executeBindingsOn(headerRow);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): viewModel.hasItemsLiveData
        flag 2 (0x4L): viewModel.headerLiveData
        flag 3 (0x8L): headerRow
        flag 4 (0x10L): filtersContainer
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
