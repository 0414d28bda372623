/*
 * Binds the verification center layout to a VerificationCenterViewModel, showing or hiding the
 * progress bar in slot 1 according to whether the view model's data LiveData holds a list yet. The
 * constructor maps the view tree into a five-slot array, hands the tab layout, toolbar and view
 * pager to the superclass, and marks everything dirty. setViewModel and LiveData change callbacks
 * set bits in dirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and reapplies the visibility. Bit 0x1 marks a data change, 0x2 a new view model
 * and 0x4 a full invalidation.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import java.util.List;

import ua.gartevan.cosmos.ui.documents.VerificationCenterViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentVerificationCenterBindingImpl extends FragmentVerificationCenterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices in the bindings array; slots 0 and 1 have no entry here and
     * are found through their tags instead, which is why the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    private final CoordinatorLayout mboundView0;
    private final ProgressBar mboundView1;

    /**
     * Starts with every bit set so nothing counts as bound yet; the constructor's invalidateAll
     * then narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public FragmentVerificationCenterBindingImpl(DataBindingComponent component, View view) {
        // Five slots: the root, the progress bar and the three views listed in sViewsWithIds.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentVerificationCenterBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the view model's data LiveData registered in
        // executeBindings.
        super(component, root, 1
                , (TabLayout) bindings[3]
                , (Toolbar) bindings[2]
                , (ViewPager2) bindings[4]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, and 0x4 alone passes the 0x7 mask in executeBindings, so a
            // full rebind re-reads the data.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((VerificationCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VerificationCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...)
            // below.
            return onChangeViewModelData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(LiveData ViewModelData, int fieldId) {
        // Only a whole-object change sets the data bit; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while bindings run sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List viewModelDataGetValue = null;
        LiveData viewModelData = null;
        boolean viewModelDataGetValueNull = false;
        VerificationCenterViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so any change re-reads the data; for example
        // setViewModel sets 0x2, and 0x2 & 0x7 is 0x2, which is not zero.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Called even when viewModelData is null, so switching to a null view model or
                // null data drops the earlier observer.
                updateLiveDataRegistration(0, viewModelData);

                // read viewModel.data.value
                if (viewModelData != null) {
                    viewModelDataGetValue = (List) viewModelData.getValue();
                }
                // the progress bar stays visible until the list has been loaded
                viewModelDataGetValueNull = viewModelDataGetValue == null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The flag is true while there is no view model, no LiveData or no value yet.
            BindingAdapterKt.setVisibleOrGone(this.mboundView1, viewModelDataGetValueNull);
        }
    }
}
