/*
 * Binds a search-result layout to a SearchViewModel so that a progress bar's visibility follows
 * the view model's loading LiveData. The constructor maps the views into a 3-slot array, passes
 * the RecyclerView at slot 2 to the superclass, clears tags and calls invalidateAll to schedule
 * the first pass. The setter and the LiveData callback set bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings then takes and clears those bits together,
 * re-registers the loading LiveData as local field 0 and pushes its unboxed value into the
 * progress bar.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.gartevan.cosmos.ui.search.SearchViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentSearchResultListBindingImpl extends FragmentSearchResultListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This view has an id but no binding expression, so mapBindings finds it by id and stores
        // it at index 2, which the constructor passes on as the RecyclerView.
        sViewsWithIds.put(R.id.Gt, 2);
    }
    private final ConstraintLayout mboundView0;
    private final ProgressBar mboundView1;

    public FragmentSearchResultListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 3 view slots: index 0 is the root ConstraintLayout, 1 is the progress bar and
        // 2 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, id 0, which executeBindings
        // uses for the loading LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the binding tag from each view once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Without this, nothing would be bound until a variable is set, so the first frame would
        // ignore the view model state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 is the "all" bit and already covers every
                // expression.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only viewModel is recognised; any other id returns false, so a caller can tell the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside executeBindings' 0x7 mask, so a new model causes its loading
            // LiveData to be fetched again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading LiveData registered in executeBindings; any other
                // id returns false and causes no rebind.
                return onDataChanged((CosmosLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(CosmosLiveData LiveData, int fieldId) {
        switch (fieldId) {
            // LiveData observers report changes with BR._all, which sets bit 0x1; returning true
            // tells the base class to schedule a rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and triggers another pass, so it is not lost.
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = this.mViewModel;
        LiveData viewModelLoading = null;
        boolean viewModelLoadingValue = false;

        // 0x7 is 0x1|0x2|0x4, so a loading update, a new view model or a full invalidation each
        // recompute the value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                // Moves the observation to the current LiveData, or drops it when that is null, so
                // a replaced model's old LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelLoading);

                // safeUnbox turns a null (no view model, no LiveData or no value yet) into false,
                // so the bar stays hidden until loading becomes true.
                viewModelLoadingValue = safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // progress bar is shown while the view model is loading
                BindingAdapterKt.setVisible(this.mboundView1, viewModelLoadingValue);
        }
    }
    // dirty flags: 0x1 loading data, 0x2 viewModel, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
