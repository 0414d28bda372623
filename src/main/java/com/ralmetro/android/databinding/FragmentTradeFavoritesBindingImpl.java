/*
 * Drives visibility for a layout with a favourites list, a recommended list, an empty-state
 * component and five loading placeholders. The inputs are two Boolean flags and a LiveData Boolean
 * read through the view model. Each setter stores its value, sets one dirty bit and asks for a
 * rebind, and the LiveData is watched through field slot 1, so a new value sets another bit.
 * executeBindings snapshots and clears the bits under the lock, derives the visibility flags,
 * pushes them into the views and included bindings, and then runs each included binding's own
 * pass. Every included binding is also invalidated, checked for pending work and given the
 * lifecycle owner alongside this one.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.favourites.FavouritesViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentTradeFavoritesBindingImpl extends FragmentTradeFavoritesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root in slot 0 includes the two component layouts in slots 4 and 5,
        // and the LinearLayout in slot 3 includes five copies of the placeholder layout in slots 6
        // to 10; sViewsWithIds is null, so no view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"recommand_favorite_list_component", "empty_list_component"},
            new int[]{4, 5},
            new int[]{R.layout.recommand_favorite_list_component,
                R.layout.empty_list_component});
        sIncludes.setIncludes(3, new String[]{"trade_list_item_placeholder", "trade_list_item_placeholder", "trade_list_item_placeholder", "trade_list_item_placeholder", "trade_list_item_placeholder"},
            new int[]{6, 7, 8, 9, 10},
            new int[]{R.layout.trade_list_item_placeholder,
                R.layout.trade_list_item_placeholder,
                R.layout.trade_list_item_placeholder,
                R.layout.trade_list_item_placeholder,
                R.layout.trade_list_item_placeholder});
        sViewsWithIds = null;
    }
    private final ConstraintLayout container;
    private final LinearLayout listLayout;
    private final TradeListItemPlaceholderBinding placeholderOne;
    private final TradeListItemPlaceholderBinding placeholderTwo;
    private final TradeListItemPlaceholderBinding placeholderThree;
    private final TradeListItemPlaceholderBinding placeholderFour;
    private final TradeListItemPlaceholderBinding placeholderFive;

    public FragmentTradeFavoritesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTradeFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 and 2 are the two contained component bindings, and 1 is the
        // LiveData registered in executeBindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (EmptyListComponentBinding) bindings[5]
            , (RecyclerView) bindings[2]
            , (RecommandFavoriteListComponentBinding) bindings[4]
            , (RecyclerView) bindings[1]
            );
        // setContainedBinding links an included binding to this one, so each call must come after
        // the field it uses has been assigned, as is done for each placeholder right after its
        // cast.
        this.setContainedBinding(emptyListComponent);
        this.favoritesList.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.listLayout = (LinearLayout) bindings[3];
        this.listLayout.setTag(null);
        this.placeholderOne = (TradeListItemPlaceholderBinding) bindings[6];
        this.setContainedBinding(placeholderOne);
        this.placeholderTwo = (TradeListItemPlaceholderBinding) bindings[7];
        this.setContainedBinding(placeholderTwo);
        this.placeholderThree = (TradeListItemPlaceholderBinding) bindings[8];
        this.setContainedBinding(placeholderThree);
        this.placeholderFour = (TradeListItemPlaceholderBinding) bindings[9];
        this.setContainedBinding(placeholderFour);
        this.placeholderFive = (TradeListItemPlaceholderBinding) bindings[10];
        this.setContainedBinding(placeholderFive);
        this.setContainedBinding(recommendedListComponent);
        this.recommendedList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, so this returns false only
        // when this binding and all seven children are settled.
        if (recommendedListComponent.hasPendingBindings()) {
            return true;
        }
        if (emptyListComponent.hasPendingBindings()) {
            return true;
        }
        if (placeholderOne.hasPendingBindings()) {
            return true;
        }
        if (placeholderTwo.hasPendingBindings()) {
            return true;
        }
        if (placeholderThree.hasPendingBindings()) {
            return true;
        }
        if (placeholderFour.hasPendingBindings()) {
            return true;
        }
        if (placeholderFive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-changed bit and lies inside every mask executeBindings tests
                // (0x7a, 0x58, 0x50), so the next pass recomputes every view.
                mDirtyFlags = 0x40L;
        }
        recommendedListComponent.invalidateAll();
        emptyListComponent.invalidateAll();
        placeholderOne.invalidateAll();
        placeholderTwo.invalidateAll();
        placeholderThree.invalidateAll();
        placeholderFour.invalidateAll();
        placeholderFive.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.isLoading == variableId) {
            setEmptyVisible((Boolean) variable);
        }
        else if (BR.isRecommendedVisible == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FavouritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyVisible(Boolean isEmptyVisible) {
        this.mIsEmptyVisible = isEmptyVisible;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x7a and 0x58, so a change here reruns the list, empty-state
            // and placeholder bindings but not the recommended component's loading binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized(this) {
            // Bit 0x10 lies in all three masks, so it also reruns the recommended component's
            // loading binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isRecommendedVisible);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FavouritesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 lies only in 0x7a: a new view model re-reads and re-registers its LiveData
            // and redoes list and empty-state visibility, but leaves the placeholders alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recommendedListComponent.setLifecycleOwner(lifecycleOwner);
        emptyListComponent.setLifecycleOwner(lifecycleOwner);
        placeholderOne.setLifecycleOwner(lifecycleOwner);
        placeholderTwo.setLifecycleOwner(lifecycleOwner);
        placeholderThree.setLifecycleOwner(lifecycleOwner);
        placeholderFour.setLifecycleOwner(lifecycleOwner);
        placeholderFive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These case numbers must match the slots used at registration; for example, 1 is the
        // LiveData passed to updateLiveDataRegistration(1, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyListComponent((EmptyListComponentBinding) object, fieldId);
            case 1 :
                return onChangeFavoritesData((LiveData) object, fieldId);
            case 2 :
                return onChangeRecommendedComponent((RecommandFavoriteListComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyListComponent(EmptyListComponentBinding EmptyListComponent, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, and returning true lets the base
        // class schedule a rebind; 0x1 lies outside every mask that executeBindings tests, so the
        // resulting pass only re-runs the included bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoritesData(LiveData FavoritesData, int fieldId) {
        // A new LiveData value arrives as BR._all and sets 0x2, which lies inside 0x7a, so list
        // and empty-state visibility are recomputed from that value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecommendedComponent(RecommandFavoriteListComponentBinding RecommendedComponent, int fieldId) {
        // Like bit 0x1, bit 0x4 is outside every tested mask.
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
            // Snapshotting and clearing under the lock means a setter that runs during the pass
            // sets fresh bits for the next pass instead of having them erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isEmptyVisible = mIsEmptyVisible;
        Boolean isLoading = mIsLoading;
        FavouritesViewModel viewModel = mViewModel;
        boolean emptyComponentVisible = false;
        boolean emptyVisibleValue;
        boolean notEmptyVisible;
        boolean emptyStateValue;

        // Only changes inside 0x7a need the derived flags; otherwise every flag stays false, and
        // because 0x58 and 0x50 are subsets of 0x7a, all binding steps below are skipped too.
        if ((dirtyFlags & 0x7aL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag behaves as false.
            emptyVisibleValue = ViewDataBinding.safeUnbox(isEmptyVisible);
            if((dirtyFlags & 0x58L) != 0) {
                if(emptyVisibleValue) {
                    // Setters never set bits from 0x80 upward; these bits record which branch was
                    // taken, so later steps know whether a value they need was computed.
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            Boolean missingValue = null;
            LiveData favoritesData;
            if (viewModel != null) {
                favoritesData = viewModel.getEmptyStateLiveData();
            } else {
                favoritesData = null;
            }
            // Registering in slot 1 moves the observer to the current view model's LiveData, or
            // drops it when the view model is null.
            updateLiveDataRegistration(1, favoritesData);
            notEmptyVisible = !emptyVisibleValue;
            if((dirtyFlags & 0x7aL) != 0) {
                if(!emptyVisibleValue) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // A null view model, a null LiveData or a null value all read as false here.
            emptyStateValue = ViewDataBinding.safeUnbox(favoritesData != null ? (Boolean) favoritesData.getValue() : missingValue);
            if((dirtyFlags & 0x7aL) != 0) {
                dirtyFlags |= emptyStateValue ? 0x10000L : 0x8000L;
            }
        } else {
            emptyVisibleValue = false;
            emptyStateValue = false;
            notEmptyVisible = false;
        }
        boolean noEmptyState;
        if ((dirtyFlags & 0x1000L) != 0) {
            noEmptyState = !emptyStateValue;
        } else {
            noEmptyState = false;
        }
        boolean notLoading;
        if ((dirtyFlags & 0x400L) != 0) {
            notLoading = !ViewDataBinding.safeUnbox(isLoading);
        } else {
            notLoading = false;
        }
        // With E as the empty flag, L as the loading flag and D as the LiveData value, the steps
        // below yield: lists shown when !E && D && !L, empty component shown when !E && !D && !L,
        // and placeholders loading when E && !L. For example, E false, D true and L false shows
        // both lists and hides the empty component.
        long listFlags = dirtyFlags & 0x7aL;
        boolean hasEmptyState;
        if (listFlags != 0) {
            if (emptyStateValue) {
                hasEmptyState = notEmptyVisible;
            } else {
                hasEmptyState = false;
            }
            if (listFlags != 0) {
                dirtyFlags |= hasEmptyState ? 0x100L : 0x80L;
            }
        } else {
            hasEmptyState = false;
        }
        boolean placeholdersVisible;
        // With E true and L false the placeholders are set to loading; with E true and L true they
        // are not.
        if ((dirtyFlags & 0x58L) != 0 && emptyVisibleValue) {
            placeholdersVisible = notLoading;
        } else {
            placeholdersVisible = false;
        }
        long emptyFlags = dirtyFlags & 0x7aL;
        if (emptyFlags != 0) {
            if (!notEmptyVisible) {
                // The empty component can show only while the empty flag is false, so noEmptyState
                // is cleared otherwise.
                noEmptyState = false;
            }
            if (emptyFlags != 0) {
                dirtyFlags |= noEmptyState ? 0x4000L : 0x2000L;
            }
        } else {
            noEmptyState = false;
        }
        // notLoading is computed earlier only under 0x400, so it is read again whenever a list
        // (0x100) or the empty component (0x4000) depends on it.
        if ((dirtyFlags & 0x4100L) != 0) {
            notLoading = !ViewDataBinding.safeUnbox(isLoading);
        }
        long bindFlags = dirtyFlags & 0x7aL;
        boolean listsVisible;
        if (bindFlags != 0) {
            if (hasEmptyState) {
                listsVisible = notLoading;
            } else {
                listsVisible = false;
            }
            if (noEmptyState) {
                emptyComponentVisible = notLoading;
            }
        } else {
            listsVisible = false;
        }

        if (bindFlags != 0) {
            this.emptyListComponent.setVisible(emptyComponentVisible);
            // Both lists take the same value, so here they are shown or hidden together.
            BindingAdapterKt.setVisibleOrGone(this.favoritesList, listsVisible);
            BindingAdapterKt.setVisibleOrGone(this.recommendedList, listsVisible);
        }
        if ((dirtyFlags & 0x58L) != 0) {
                this.placeholderOne.setLoading(placeholdersVisible);
                this.placeholderTwo.setLoading(placeholdersVisible);
                this.placeholderThree.setLoading(placeholdersVisible);
                this.placeholderFour.setLoading(placeholdersVisible);
                this.placeholderFive.setLoading(placeholdersVisible);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // The recommended component receives the raw Boolean, null included, and only when
                // the loading bit or the all bit changed.
                this.recommendedListComponent.setLoading(isLoading);
        }
        // Children run after this binding has pushed its values, so their own passes see the new
        // inputs.
        ViewDataBinding.executeBindingsOn(recommendedListComponent);
        ViewDataBinding.executeBindingsOn(emptyListComponent);
        ViewDataBinding.executeBindingsOn(placeholderOne);
        ViewDataBinding.executeBindingsOn(placeholderTwo);
        ViewDataBinding.executeBindingsOn(placeholderThree);
        ViewDataBinding.executeBindingsOn(placeholderFour);
        ViewDataBinding.executeBindingsOn(placeholderFive);
    }
    // Bit set of pending changes; every bit starts dirty.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
