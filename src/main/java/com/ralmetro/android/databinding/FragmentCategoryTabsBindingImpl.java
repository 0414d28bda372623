/*
 * Binds a CategoryTabsViewModel to the category tabs layout. One observable boolean of the model
 * drives the visibility of the progress bar and pager; two others drive the search filter
 * section's root visibility and its own visible variable. Each observable has a local slot (0 to
 * 2) and a dirty bit (0x1, 0x2, 0x4), and the two included sections use slots 3 and 4. A new model
 * sets 0x20 and a full invalidate sets 0x40; both bits are in every read mask, so either one
 * re-reads all three observables. executeBindings reads, registers and applies each group only
 * when its mask matches, then runs both child bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.categories.tabs.CategoryTabsViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentCategoryTabsBindingImpl extends FragmentCategoryTabsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The two includes land at indexes 3 and 4 under the root, and the TabLayout with id
        // R.id.yB at index 5; the pager and progress bar at indexes 1 and 2 are found by tag.
        sIncludes.setIncludes(0, new String[]{"default_toolbar","search_filter_section"}, new int[]{3,4}, new int[]{R.layout.P1,R.layout.Re});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yB, 5);
    }
    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;

    public FragmentCategoryTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five slots: the three model observables and the two child bindings, in the order
        // onFieldChange switches on.
        super(bindingComponent, root, 5
            , (SearchFilterSectionBinding) bindings[4]
            , (TabLayout) bindings[5]
            , (DefaultToolbarBinding) bindings[3]
            , (ViewPager2) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setContainedBinding(this.searchFilterSection);
        setContainedBinding(this.defaultToolbar);
        // The pager is a bound view whose visibility is written in executeBindings, so, like the
        // progress bar, it was found by tag and now has that tag cleared.
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 overlaps every mask in executeBindings, so the next pass sets every bound
                // view.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated as well, so a full refresh also re-applies their views.
        this.defaultToolbar.invalidateAll();
        this.searchFilterSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultToolbar.hasPendingBindings()) {
            return true;
        }
        if (searchFilterSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((CategoryTabsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CategoryTabsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of masks 0x61, 0x62 and 0x64, so a new model re-reads all three
            // observables and moves their listeners to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        defaultToolbar.setLifecycleOwner(lifecycleOwner);
        searchFilterSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used in updateRegistration or setContainedBinding, and
        // each handler sets the dirty bit of its own slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabsLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSearchEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFilterVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDefaultToolbar((DefaultToolbarBinding) object, fieldId);
            case 4 :
                return onChangeSearchFilterSection((SearchFilterSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTabsLoading(ObservableBoolean ViewModelTabsLoading, int fieldId) {
        // In each handler here only BR._all notifications set the bit; other field ids return
        // false and schedule no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchEnabled(ObservableBoolean ViewModelSearchEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterVisible(ObservableBoolean ViewModelFilterVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultToolbar(DefaultToolbarBinding DefaultToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchFilterSection(SearchFilterSectionBinding SearchFilterSection, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock keeps a change that arrives mid-bind
            // for the next pass.
            mDirtyFlags = 0;
        }
        CategoryTabsViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelTabsLoading = null;
        boolean viewModelTabsLoadingGet = false;
        boolean viewModelSearchEnabledGet = false;
        boolean viewModelFilterVisibleGet = false;
        int viewModelTabsLoadingGetViewVISIBLEViewGONE = 0;
        int viewModelTabsLoadingGetViewINVISIBLEViewVISIBLE = 0;
        ObservableBoolean viewModelSearchEnabled = null;
        ObservableBoolean viewModelFilterVisible = null;

        // 0x67 is the union of the three read masks, so a pass triggered only by a child section
        // (0x8 or 0x10) skips every model read.
        if ((dirtyFlags & 0x67L) != 0) {


            // 0x61 covers a full invalidate, a new model or a change to slot 0's observable.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tabsLoading
                    viewModelTabsLoading = viewModel.getRefreshPending();
                }
                // A null model passes null here, which drops the listener on the previous model's
                // observable.
                updateRegistration(0, viewModelTabsLoading);


                if (viewModelTabsLoading != null) {
                    // read viewModel.tabsLoading.get()
                    viewModelTabsLoadingGet = viewModelTabsLoading.get();
                }
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelTabsLoadingGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read viewModel.tabsLoading ? View.VISIBLE : View.GONE
                viewModelTabsLoadingGetViewVISIBLEViewGONE = ((viewModelTabsLoadingGet) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.tabsLoading ? View.INVISIBLE : View.VISIBLE
                viewModelTabsLoadingGetViewINVISIBLEViewVISIBLE = ((viewModelTabsLoadingGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // 0x62 covers a full invalidate, a new model or a change to slot 1, whose observable
            // comes from getEmptyCategory().
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchEnabled
                    viewModelSearchEnabled = viewModel.getEmptyCategory();
                }
                updateRegistration(1, viewModelSearchEnabled);


                if (viewModelSearchEnabled != null) {
                    // read viewModel.searchEnabled.get()
                    viewModelSearchEnabledGet = viewModelSearchEnabled.get();
                }
            }
            // 0x64 covers a full invalidate, a new model or a change to slot 2, whose observable
            // comes from getHasMultipleTabs().
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.filterVisible
                    viewModelFilterVisible = viewModel.getHasMultipleTabs();
                }
                updateRegistration(2, viewModelFilterVisible);


                if (viewModelFilterVisible != null) {
                    // read viewModel.filterVisible.get()
                    viewModelFilterVisibleGet = viewModelFilterVisible.get();
                }
            }
        }
        // Example: if only 0x2 is set, this block and the 0x64 block are skipped and only the
        // section's visible variable below is updated.
        if ((dirtyFlags & 0x61L) != 0) {

            this.progressBar.setVisibility(viewModelTabsLoadingGetViewVISIBLEViewGONE);
            this.viewPager.setVisibility(viewModelTabsLoadingGetViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Applies the slot 2 value to the whole section's root view through the setVisible
            // adapter; this is separate from the section's own visible variable set below.
            BindingAdapterKt.setVisible(this.searchFilterSection.getRoot(), viewModelFilterVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Setting the child's variable marks it dirty, and executeBindingsOn below applies it
            // in this same pass.
            this.searchFilterSection.setVisible(viewModelSearchEnabledGet);
        }
        // The children run last so that values handed to searchFilterSection above take effect now
        // rather than on a later frame.
        ViewDataBinding.executeBindingsOn(defaultToolbar);
        ViewDataBinding.executeBindingsOn(searchFilterSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tabsLoading
        flag 1 (0x2L): viewModel.searchEnabled
        flag 2 (0x4L): viewModel.filterVisible
        flag 3 (0x8L): defaultToolbar
        flag 4 (0x10L): searchFilterSection
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.tabsLoading is false
        flag 8 (0x100L): viewModel.tabsLoading is true
        flag 9 (0x200L): viewModel.tabsLoading is false
        flag 10 (0x400L): viewModel.tabsLoading is true
    flag mapping end*/
}
