/*
 * Binds an edit-favourites screen whose root includes toolbar, empty-list and progress layouts as
 * child bindings. The isEmpty variable and the view model's isEmpty LiveData together decide
 * whether the recycler view or the empty-list component is visible, and isEmpty is also passed to
 * the progress child. Setters and observers set bits in mDirtyFlags; executeBindings clears them,
 * updates the views those bits cover, then runs each child's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each fan out to the three children so they stay in step
 * with this binding.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.favourites.edit.EditFavouritesViewModel;

public class FragmentEditFavouritesBindingImpl extends FragmentEditFavouritesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at slot 0 includes the toolbar section at slot 3 and the progress
        // component at slot 5, and slot 1 includes the empty-list component at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_section", "progress_component"},
            new int[] {3, 5},
            new int[] {R.layout.Wh,
                R.layout.te});
        sIncludes.setIncludes(1, 
            new String[] {"empty_list_component"},
            new int[] {4},
            new int[] {R.layout.m3});
        sViewsWithIds = null;
    }
    private final ProgressComponentBinding mboundView5;
    private final CoordinatorLayout rootLayout8;

    public FragmentEditFavouritesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditFavouritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the view model's LiveData, 1 for the toolbar child and 2
        // for the empty-list child.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[2]
            , (EmptyListComponentBinding) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ToolbarSectionBinding) bindings[3]
            );
        this.recyclerView.setTag(null);
        // Registers the included binding as contained by this one, so its rebind requests are
        // routed through this parent.
        setContainedBinding(this.emptyListComponent);
        this.rootLayout8 = (CoordinatorLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.mboundView5 = (ProgressComponentBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-rebind bit; it falls inside both the 0x39 visibility mask
                // and the 0x28 loading mask.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too; otherwise their views would keep stale values after a full
        // rebind of this parent.
        toolbarSection.invalidateAll();
        emptyListComponent.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any child counts as pending here.
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (emptyListComponent.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than isEmpty and viewModel return false without storing anything.
        if (BR.isEmpty == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((EditFavouritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(Boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized(this) {
            // Bit 0x8 is in both the visibility mask 0x39 and the loading mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setViewModel(EditFavouritesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is only in the 0x39 mask, so a new view model re-reads its LiveData and the
            // visibilities but not the loading state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to every child, so LiveData in the included layouts is observed with
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
        emptyListComponent.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmptyLiveData((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarSection((ToolbarSectionBinding) object, fieldId);
            case 2 :
                return onChangeEmptyList((EmptyListComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyLiveData(LiveData<Boolean> ViewModelIsEmptyLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 means the LiveData emitted, which triggers a visibility
                    // recomputation.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSection(ToolbarSectionBinding ToolbarSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bits 0x2 and 0x4 fall outside both masks, so a child change updates no
                    // parent view; the child's own bindings still run at the end of
                    // executeBindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyList(EmptyListComponentBinding EmptyList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isEmpty = mIsEmpty;
        EditFavouritesViewModel viewModel = mViewModel;
        // 0x39 covers the LiveData (0x1), isEmpty (0x8), the view model (0x10) and a full rebind
        // (0x20).
        long dirtyList = dirtyFlags & 0x39L;
        int recyclerViewVisibility = 0;
        boolean isEmptyIsEmpty;
        boolean notIsEmpty;
        boolean notViewModelIsEmpty;

        if (dirtyList != 0) {
            // A null isEmpty unboxes to false.
            isEmptyIsEmpty = safeUnbox(isEmpty);
            LiveData<Boolean> ViewModelIsEmptyLiveData;
            if (viewModel != null) {
                ViewModelIsEmptyLiveData = viewModel.getIsEmptyLiveData();
            } else {
                ViewModelIsEmptyLiveData = null;
            }
            // Swaps the observed LiveData to the current view model's, or stops observing when it
            // is null. Later emissions arrive through onFieldChange slot 0.
            updateLiveDataRegistration(0, ViewModelIsEmptyLiveData);
            notIsEmpty = !isEmptyIsEmpty;
            if (dirtyList != 0) {
                dirtyFlags |= !isEmptyIsEmpty ? 0x80L : 0x40L;
            }
            // A null LiveData and a null value both count as not empty.
            boolean viewModelIsEmptyLiveDataIsEmpty = safeUnbox(ViewModelIsEmptyLiveData != null ? ViewModelIsEmptyLiveData.getValue() : null);
            notViewModelIsEmpty = !viewModelIsEmptyLiveDataIsEmpty;
            if ((dirtyFlags & 0x39L) != 0) {
                dirtyFlags |= !viewModelIsEmptyLiveDataIsEmpty ? 0x200L : 0x100L;
            }
        } else {
            notViewModelIsEmpty = false;
            isEmptyIsEmpty = false;
            notIsEmpty = false;
        }
        long dirtyVisibility = dirtyFlags & 0x39L;
        boolean emptyListVisible;
        if (dirtyVisibility != 0) {
            // Example: isEmpty false and LiveData true gives true. isEmpty true or LiveData false
            // gives false.
            emptyListVisible = notIsEmpty ? !notViewModelIsEmpty : false;
            // the list is hidden when isEmpty is set or the view model reports no content
            if (!notViewModelIsEmpty) {
                isEmptyIsEmpty = true;
            }
            if (dirtyVisibility != 0) {
                dirtyFlags |= isEmptyIsEmpty ? 0x800L : 0x400L;
            }
            // Example: isEmpty null and LiveData value null both give false, so the recycler view
            // keeps visibility 0 (VISIBLE), and with notViewModelIsEmpty true the empty-list
            // component is hidden.
            if (isEmptyIsEmpty) {
                recyclerViewVisibility = View.GONE;
            }
        } else {
            emptyListVisible = false;
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Both visibilities are written in the same pass from the same inputs.
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.emptyListComponent.setVisible(emptyListVisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Only a new isEmpty value or a full rebind (0x28) forwards isEmpty to the progress
            // component's loading variable.
            this.mboundView5.setLoading(isEmpty);
        }
        // Children run last, after this binding has pushed values such as setVisible and
        // setLoading into them, so those values are applied in this same pass.
        executeBindingsOn(toolbarSection);
        executeBindingsOn(emptyListComponent);
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
