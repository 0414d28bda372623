/*
 * Binds the feeds screen to a FeedsViewModel, switching among a progress bar, the view pager and
 * an error text based on two ObservableBoolean values read from the model. setViewModel, or a
 * change event from either observable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads the values, moves the listeners to the current observables and
 * applies visibility through BindingAdapterKt.setVisible. The bits are 0x1 for a loading change,
 * 0x2 for an error-flag change, 0x4 for a new model and 0x8 for a full invalidation. 0x10 and 0x20
 * are set during a pass to record which branch of the loading test was taken.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.feeds.FeedsViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentFeedsBindingImpl extends FragmentFeedsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes; sViewsWithIds gives slots 4 and 5 to the toolbar and the tab
        // layout, which carry no expressions.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feeds_toolbar, 4);
        sViewsWithIds.put(R.id.feeds_tab_layout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;
    public FragmentFeedsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFeedsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed fields: 0 for the loading observable and 1 for the error
        // observable, as onFieldChange expects.
        super(bindingComponent, root, 2
                , (com.google.android.material.tabs.TabLayout) bindings[5]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        this.viewPager.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView2 is the progress bar and mboundView3 the error text; after construction only
        // executeBindings updates them.
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass, because every mask tested in
                // executeBindings includes 0x8.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and nothing is stored.
        if (BR.viewModel == variableId) {
            setViewModel((FeedsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass read both observables again from the new model and move the
            // listeners to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only BR._all, the id that BaseObservable.notifyChange uses when an ObservableBoolean is
        // set, sets the loading bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(androidx.databinding.ObservableBoolean ViewModelHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
        boolean viewModelLoading = false;
        FeedsViewModel ViewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelHasError = null;
        boolean viewModelLoadingBoolean0 = false;
        boolean viewModelHasErrorViewModelLoadingBoolean0 = false;
        boolean viewModelHasErrorViewModelLoadingBoolean0View = false;
        androidx.databinding.ObservableBoolean viewModelLoading1 = null;

        // Any of the four low bits causes loading to be read again. With a null model or a null
        // observable, loading stays false, so the pager is made visible and the progress bar
        // hidden.
        if ((dirtyFlags & 0xfL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.loading
                    viewModelLoading1 = ViewModel.getLoading();
                }
                // Moves listener slot 0 to the current loading observable, or clears it when that
                // is null, so later set calls arrive through onFieldChange.
                updateRegistration(0, viewModelLoading1);


                if (viewModelLoading1 != null) {
                    // read ViewModel.loading.get()
                    viewModelLoading = viewModelLoading1.get();
                }


                // read !ViewModel.loading.get()
                viewModelLoadingBoolean0 = !viewModelLoading;
            // hasError is only read (flag 0x20) while not loading
            if((dirtyFlags & 0xfL) != 0) {
                // Example: loading false gives true here, so 0x20 is set and the error flag is
                // read below. Loading true sets 0x10 instead, the read is skipped, and the error
                // value stays false.
                if(viewModelLoadingBoolean0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Skipped while loading, so listener slot 1 is updated only on passes where loading is
        // false.
        if ((dirtyFlags & 0x20L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.hasError
                    viewModelHasError = ViewModel.getEmptyState();
                }
                // Slot 1 listens to whatever getEmptyState returns, and its events arrive in
                // onChangeViewModelHasError.
                updateRegistration(1, viewModelHasError);


                if (viewModelHasError != null) {
                    // read ViewModel.hasError.get()
                    viewModelHasErrorViewModelLoadingBoolean0 = viewModelHasError.get();
                }
        }

        // Example: loading false and error flag true give true, so the error text is shown;
        // loading true forces false whatever the error flag holds.
        if ((dirtyFlags & 0xfL) != 0) {

                    // read !ViewModel.loading.get() && ViewModel.hasError.get()
                    viewModelHasErrorViewModelLoadingBoolean0View = viewModelLoadingBoolean0 && viewModelHasErrorViewModelLoadingBoolean0;
        }
        // The error message resource is written only on a full invalidation; it never depends on
        // the model.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterKt.setTextRes(this.mboundView3, R.string.feeds_error_message, null);
        }
        // The mask 0xd leaves out 0x2, because a change to the error flag alone cannot change
        // loading, which is all these two views depend on.
        if ((dirtyFlags & 0xdL) != 0) {
                BindingAdapterKt.setVisible(this.viewPager, viewModelLoadingBoolean0);
                BindingAdapterKt.setVisible(this.mboundView2, viewModelLoading);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                BindingAdapterKt.setVisible(this.mboundView3, viewModelHasErrorViewModelLoadingBoolean0View);
        }
    }
}
