/*
 * Ties the menu layout's loading bar to the view model's observable loading flag. setViewModel
 * marks bit 0x2, a change in the observed ObservableBoolean marks bit 0x1 through onFieldChange,
 * and invalidateAll sets bit 0x4. executeBindings reads the model's loading observable, registers
 * on it as local field 0, and shows or hides the loading bar from its value.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.menu.MenuViewModel;

public class FragmentMenuBindingImpl extends FragmentMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    /**
     * Bit 0x1 means the loading observable changed, 0x2 means the view model was replaced and 0x4
     * means full rebind. The constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // Slots 2 and 3 are the list and toolbar found by id, while slots 0 and 1 come from
        // binding tags.
        sparseViewIds.put(R.id.jl, 2);
        sparseViewIds.put(R.id.ba, 3);
    }

    public FragmentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseViewIds));
    }
    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, which is used by the loading registration in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the loading bar and the root had binding tags to clear, because only they were
        // found through binding tags.
        this.loadingBar.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is always the loading ObservableBoolean registered in executeBindings.
                return onEnabledChanged((androidx.databinding.ObservableBoolean) variable, variableId);
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        // Only a whole-object notification (BR._all) marks the binding dirty, and an
        // ObservableBoolean sends that when its value is set. Any other id returns false and no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and a value of another type throws a ClassCastException
        // at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ua.gartevan.cosmos.ui.menu.MenuViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting a new model dirties bit 0x2, so the next pass rereads getLoading() and moves
            // the registration to the new model's observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ua.gartevan.cosmos.ui.menu.MenuViewModel viewModel = this.viewModel;
        // viewModel.Loading
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        // viewModel.Loading.Value
        boolean viewModelLoadingValue = false;

        // Mask 0x7 means any of the three reasons rereads the whole chain, since the bar depends
        // only on this value.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves viewModelLoading null and the value false.
                if (viewModel != null) {
                    // read viewModel.Loading
                    viewModelLoading = viewModel.getLoading();
                }
            // Calling this on every pass keeps slot 0 pointing at the current observable, so a
            // replaced model's old flag stops triggering onFieldChange.
            updateRegistration(0, viewModelLoading);


                // For example, a model whose loading flag is true gives true here, and
                // setVisibleOrGone receives true for the loading bar.
                if (viewModelLoading != null) {
                    // read viewModel.Loading.Value
                    viewModelLoadingValue = viewModelLoading.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null observable makes this false, so the bar receives false in
            // those cases.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.loadingBar, viewModelLoadingValue);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed because bit 0x4 already passes the 0x7 check, which covers
            // both of the other bits.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
}
