/*
 * Binds the unauthorized-user screen's layout to an UnauthorizedUserViewModel, showing either a
 * progress bar or a fragment container depending on the model's progressVisible flag. Changes
 * arrive in three ways, and each sets a bit in mDirtyFlags: the watched ObservableBoolean changes
 * (0x1), setViewModel is called (0x2), or invalidateAll is called (0x4). Each of these leads to a
 * rebind request. executeBindings later consumes every pending bit in one pass, rereads the flag
 * and updates both views. The observable lives in local field slot 0 through updateRegistration,
 * so onFieldChange only ever hears from that one source.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.ui.unauthorized.UnauthorizedUserViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ActivityUnauthorizedUserBindingImpl extends ActivityUnauthorizedUserBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final ProgressBar progressBar;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the first pass;
     * the constructor's invalidateAll then narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the views of the layout and passes them to the private constructor.
     * @param component The bindings owner.
     * @param view The root view for finding bound View children.
     */
    public ActivityUnauthorizedUserBindingImpl(@androidx.annotation.Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        // mapBindings fills a three-slot array from the view tree. With no includes and no id
        // table, slot 0 is the root ConstraintLayout, 1 is the fragment container and 2 is the
        // progress bar, matching the casts in the private constructor.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityUnauthorizedUserBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 reserves one observable slot, which progressVisible uses.
        super(component, view, 1
            , (FragmentContainerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that located the views during mapping; setRootTag then ties this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.fragmentContainer.setTag(null);
        setRootTag(view);
        // Schedules the first pass so both views reflect the current view model, which is null
        // until setViewModel is called.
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
            // Assigns instead of OR-ing; 0x4 alone is enough because executeBindings tests the
            // combined mask 0x7.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    // bind the executed bindings
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets a fresh
        // bit and triggers another pass, so it is not lost.
        synchronized (this) {
            // set dirtyFlags locally
            dirtyFlags = mDirtyFlags;
            // clear flag
            mDirtyFlags = 0;
        }
        UnauthorizedUserViewModel nonDelayedViewModel = mViewModel;
        boolean nonDelayedViewModelProgressVisibleGet = false;
        boolean nonDelayedViewModelProgressNotvisible = false;
        ObservableBoolean nonDelayedViewModelProgressVisible = null;

        // 0x7: progress flag changed, view model changed or everything invalidated
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.progressVisible
            if (nonDelayedViewModel != null) {
                nonDelayedViewModelProgressVisible = nonDelayedViewModel.getProgressVisible();
            }
            // Re-registers slot 0 on every pass, moving the listener to the current model's
            // observable; with no view model this passes null, and nothing stays watched.
            updateRegistration(0, nonDelayedViewModelProgressVisible);

            // read viewModel.progressVisible.get()
            if (nonDelayedViewModelProgressVisible != null) {
                nonDelayedViewModelProgressVisibleGet = nonDelayedViewModelProgressVisible.get();
            }
            // read !viewModel.progressVisible.get()
            nonDelayedViewModelProgressNotvisible = !nonDelayedViewModelProgressVisibleGet;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.progressBar, nonDelayedViewModelProgressVisibleGet);
            BindingAdapterKt.setVisibleOrGone(this.fragmentContainer, nonDelayedViewModelProgressNotvisible);
        }
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable UnauthorizedUserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Sets only the view-model bit; the next pass also moves the listener onto the new
            // model's observable.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the binding object itself, which is a BaseObservable, separately
        // from the view rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                // A variable of the wrong type throws ClassCastException here; an unknown id
                // returns false and changes nothing.
                setViewModel((UnauthorizedUserViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private  boolean onChangeViewModelProgressVisible(ObservableBoolean progressVisible, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so every change of the flag lands
        // here; returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
