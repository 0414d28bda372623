/*
 * Binds the search layout to a SearchViewModel. executeBindings reads the view model's empty-state
 * LiveData to toggle the empty text and writes its search text into the input, and an inverse
 * listener copies user edits back through setSearchText. A long of dirty bits, always accessed
 * while synchronized on this, records what changed. setViewModel, invalidateAll and LiveData
 * change callbacks set bits and request a rebind, and executeBindings takes and clears them in one
 * step before it updates the views.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar;
import ua.gartevan.cosmos.ui.search.SearchViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

/**
 *
 *  Main Fragment Search
 */
public class FragmentMainSearchBindingImpl extends FragmentMainSearchBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 3 to 8 of the nine-slot bindings array; slots 0 to 2 (root, search
   * input, empty text) are found through their binding tags, which the constructor then clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.Et, 3);
    sViewsWithIds.put(R.id.Dt, 4);
    sViewsWithIds.put(R.id.yt, 5);
    sViewsWithIds.put(R.id.zt, 6);
    sViewsWithIds.put(R.id.xb, 7);
    sViewsWithIds.put(R.id.ba, 8);
  }

  // views
  private final ConstraintLayout rootLayout;

  // listeners
  private InverseBindingListener searchTextChangedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Pushes the edited text back into the view model
      String searchText = TextViewBindingAdapter.getTextString(FragmentMainSearchBindingImpl.this.searchInput);

      // With no view model the edit is dropped rather than stored.
      SearchViewModel viewModel = FragmentMainSearchBindingImpl.this.mViewModel;
      if (viewModel != null) {
        viewModel.setSearchText(searchText);
      }

    }
  };

  // Bindable dirty flag
  // bit 0: empty state changed, bit 1: view model changed, bit 2: full rebind
  private long mDirtyFlags = -1;

  public FragmentMainSearchBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentMainSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves the single observed slot that the empty-state LiveData uses.
    // Mind the order: imageView takes slot 5, imageView2 slot 6 and imageView3 slot 4.
    super(bindingComponent, root, 1
        , (ExpandableToolbar) bindings[8]
        , (FragmentContainerView) bindings[7]
        , (TextView) bindings[2]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[3]
        , (EditText) bindings[1]
        );

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    this.emptyText.setTag(null);

    this.searchInput.setTag(null);

    setRootTag(root);
    // Leaves only bit 2 set, and that bit matches every mask in executeBindings, so the first pass
    // sets everything.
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the empty-state LiveData registered in executeBindings; any other slot reports
        // no change.
        return onDataChanged((CosmosLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onDataChanged(CosmosLiveData DataChanged, int fieldId) {
    // Only a change reported as BR.a marks bit 0; any other field id returns false.
    if (fieldId == BR.a) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the BR.K2 id is accepted; any other id returns false and stores nothing.
    if (BR.K2 == variableId) {
      setViewModel((SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(SearchViewModel viewModel) {
    // Null is allowed: the next pass drops the LiveData observer, passes false to setVisible and
    // sets the input text to null.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.K2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a change that arrives during the pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchViewModel viewModel = this.mViewModel;
    boolean emptyStateValue = false;
    int emptyTextRes = 0;
    String searchText;

    if ((dirtyFlags & 0x4L) != 0) {
      emptyTextRes = R.string.tM;
    }

    if ((dirtyFlags & 0x7L) != 0) {
        LiveData<Boolean> emptyState;
        if (viewModel != null) {
          emptyState = viewModel.getEmptyState();
        } else {
          emptyState = null;
        }
        // Registering again on each relevant pass follows a replaced view model's LiveData, and
        // passing null drops the old observer.
        updateLiveDataRegistration(0, emptyState);

        // safeUnbox turns a missing LiveData or a null value into false.
        emptyStateValue = safeUnbox(emptyState != null ? emptyState.getValue() : null);

      // Example: a LiveData-only change (0x1) skips this read, and because the setText step below
      // also needs 0x6, the input keeps what the user typed.
      if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
        searchText = viewModel.getSearchText();
      } else {
        searchText = null;
      }
    } else {
      searchText = null;
    }

    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdapterKt.setVisible(this.emptyText, emptyStateValue);
    }
    // The string resource and the text watcher are set only on a full rebind, so the inverse
    // listener is attached once for each invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapterKt.setTextResource(this.emptyText, emptyTextRes, null);
      TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextChangedListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.searchInput, searchText);
    }
  }

}
