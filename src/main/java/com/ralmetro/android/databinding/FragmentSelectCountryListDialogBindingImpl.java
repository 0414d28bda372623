/*
 * Binds the select-country dialog to a SelectCountryViewModel in both directions. In the forward
 * direction, executeBindings pushes the model's search query into the search field and its title
 * id into the empty-state text, and it sets the hint and a text watcher on each full invalidation.
 * In the backward direction, the watcher's InverseBindingListener writes every edit into the
 * model's search-query MutableLiveData, which then comes back as a change on local field 1. The
 * two LiveData slots, 0 for the title id and 1 for the search query, are registered again on each
 * pass so observation follows the current model.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.onboarding.steps.selectcountry.SelectCountryViewModel;

public class FragmentSelectCountryListDialogBindingImpl extends FragmentSelectCountryListDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Rt, 3);
        sViewsWithIds.put(R.id.Z1, 4);
        sViewsWithIds.put(R.id.Hg, 5);
        sViewsWithIds.put(R.id.xr, 6);
        sViewsWithIds.put(R.id.lq, 7);
    }
    private final ConstraintLayout mboundView0;
    /**
     * The listener reads the viewModel field when a change happens, so it writes to the current
     * model and drops the edit when there is no model or its query LiveData is null.
     */
    private InverseBindingListener searchInputTextValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.searchQuery
            String callbackArg0 = TextViewBindingAdapter.getTextString(searchInput);
            SelectCountryViewModel viewModel = FragmentSelectCountryListDialogBindingImpl.this.viewModel;

            if (viewModel != null) {

                MutableLiveData viewModelSearchQuery = viewModel.getSearchQuery();

                if (viewModelSearchQuery != null) {

                    viewModelSearchQuery.setValue(callbackArg0);
                }
            }
        }
    };

    public FragmentSelectCountryListDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 8 slots: 0 is the root, 1 is emptyText, 2 is searchInput (the two views with
        // expressions) and 3 to 7 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCountryListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: 0 for the title id LiveData and 1 for the search query
        // LiveData.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[6]
            , (AppCompatEditText) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchInput.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "all" bit, and the 0xd, 0xe and 0xf masks in executeBindings all
                // contain it, so every branch runs.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((SelectCountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SelectCountryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new model refreshes both the
            // empty-state title and the query text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These ids match the registration slots in executeBindings: 0 for getTitleId and
                // 1 for getSearchQuery.
                return onTextResChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onSearchTextChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onTextResChanged(MutableLiveData TextRes, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // A title id change sets bit 0x1, which only the 0xd mask includes, so only
                    // the empty text is rebound.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSearchTextChanged(MutableLiveData SearchText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // A query change sets bit 0x2, which only the 0xe mask includes, so only the
                    // search field text is rebound.
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        int searchInputHint = 0;
        SelectCountryViewModel viewModel = this.viewModel;
        LiveData viewModelSearchQuery = null;
        String viewModelSearchQueryGetValue = null;
        int emptyTextViewModelGetTitleIdGetValue = 0;
        LiveData viewModelGetTitleId = null;

        if ((dirtyFlags & 0x8L) != 0) {
                    // The hint is a constant resource, so it is picked only on full invalidation
                    // (0x8).
                    searchInputHint = R.string.U2;
        }

        // 0xf is the union of all bits, so the model reads are skipped entirely when nothing
        // relevant is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8|0x4|0x1. For example, after a query edit alone dirtyFlags is 0x2, and 0x2
            // & 0xd is 0, so the title LiveData is not read.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelGetTitleId = viewModel.getTitleId();
                }
                // Registering slot 0 with the current LiveData, or null, replaces the earlier
                // observation, so only the current model's title id triggers onTextResChanged.
                updateLiveDataRegistration(0, viewModelGetTitleId);

                // A missing model, LiveData or value unboxes to 0, and setTextRes then receives
                // that 0 as the resource id.
                emptyTextViewModelGetTitleIdGetValue = safeUnbox(viewModelGetTitleId != null ? (Integer) viewModelGetTitleId.getValue() : null);
            }

            // 0xe is 0x8|0x4|0x2, covering a full invalidation, a new model or a query change.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelSearchQuery = viewModel.getSearchQuery();
                }
                updateLiveDataRegistration(1, viewModelSearchQuery);

                if (viewModelSearchQuery != null) {
                    viewModelSearchQueryGetValue = (String) viewModelSearchQuery.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText skips content that equals the current text, so
            // writing back what the user just typed neither resets the field nor fires the watcher
            // again.
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchQueryGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapterKt.setHintRes(this.searchInput, searchInputHint);
            // This runs only on full invalidation. The three nulls leave out the before, on and
            // after text-change callbacks, so each change reaches only
            // searchInputTextValueAttrChanged, the inverse half of the two-way binding.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null
                , searchInputTextValueAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapterKt.setTextRes(this.emptyText, emptyTextViewModelGetTitleIdGetValue, null, null, null, null);
        }
    }
    // dirty flags: 0x1 titleId, 0x2 searchQuery, 0x4 viewModel, 0x8 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
