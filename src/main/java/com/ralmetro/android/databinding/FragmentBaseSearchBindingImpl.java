/*
 * Binds the search screen to a SearchViewModel: the input text flows both ways, and a loading
 * LiveData from the model switches between the result list and a progress bar. setViewModel or
 * invalidateAll sets bits and requests a rebind. executeBindings re-reads the loading LiveData and
 * registers it under local field 0, so later value changes come back through onFieldChange as bit
 * 0 and trigger another pass. Text typed by the user goes the other way through the inverse
 * listener, which a full rebind attaches to the input.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.gartevan.cosmos.ui.search.SearchViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentBaseSearchBindingImpl extends FragmentBaseSearchBinding {
    /**
     * No included layouts; only the toolbar is found by id, in slot 4, while slots 0 to 3 are the
     * root, input, list and progress bar.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Writes the typed search text back into the view model
    private InverseBindingListener searchInputandroidxDatabindingInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current input text and writes it into the model; with no model set the
            // text is dropped.
            String searchText = TextViewBindingAdapter.getTextString(FragmentBaseSearchBindingImpl.this.searchInput);
            SearchViewModel viewModel = FragmentBaseSearchBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewModel.setSearchText(searchText);
            }
        }
    };
    // bit 0: loading live data, bit 1: view model variable, bit 2: full rebind
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mboundView0;
    private final ProgressBar mboundView3;

    static {
        sViewsWithIds.put(R.id.search_toolbar, 4);
    }

    public FragmentBaseSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBaseSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (EditText) bindings[1], (RecyclerView) bindings[2], (Toolbar) bindings[4]);
        searchInput.setTag(null);
        resultsList.setTag(null);
        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView3 = (ProgressBar) bindings[3];
        mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-value change sets bit 0; other field ids are ignored.
     */
    private boolean onChangeLiveData(CosmosLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own bits decide.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough: every mask in executeBindings includes it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLiveData((CosmosLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; a value of another type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchViewModel viewModel = mViewModel;
        // Mask 7 covers all three bits, so a model change, a LiveData change or a full rebind each
        // refresh the loading state.
        long loadingChanged = 7L & dirtyFlags;
        boolean notLoading = false;
        String searchText;
        boolean loading;
        if (loadingChanged != 0L) {
            LiveData loadingData;
            if (viewModel != null) {
                loadingData = viewModel.getLoading();
            } else {
                loadingData = null;
            }
            // Registers the current LiveData at local field 0 in place of any earlier one; with
            // null, nothing is observed. Updates arrive only once a lifecycle owner is set on the
            // binding.
            updateLiveDataRegistration(0, loadingData);
            // A missing model, missing LiveData or null value all unbox to false. Example: value
            // null gives loading false, so the list is shown and the progress bar hidden.
            loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            notLoading = ViewDataBinding.safeUnbox(!loading);
            // The text is re-read only when the model changed or on a full rebind; a LiveData
            // change alone leaves the input as it is, so what the user typed is not overwritten.
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                searchText = viewModel.getSearchText();
            } else {
                searchText = null;
            }
        } else {
            loading = false;
            searchText = null;
        }
        if ((6L & dirtyFlags) != 0L) {
            // setText leaves the field alone when the content already matches, so text written
            // back by the listener does not loop.
            TextViewBindingAdapter.setText(searchInput, searchText);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The watcher is attached only when bit 2 is set, and only invalidateAll sets that
            // bit.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null,
                    searchInputandroidxDatabindingInverseBindingListener);
        }
        if (loadingChanged != 0L) {
            // The list and the progress bar always get opposite visibility.
            BindingAdapterKt.setVisible(resultsList, notLoading);
            BindingAdapterKt.setVisible(mboundView3, loading);
        }
    }
}
