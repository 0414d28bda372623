/*
 * Declares a data-binding layout with one fragment container and a single bound variable of type
 * UnauthorizedUserViewModel. The subclass fills the container field and implements the setter.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ua.gartevan.cosmos.ui.unauthorized.UnauthorizedUserViewModel;

public abstract class ActivityUnauthorizedUserBinding extends ViewDataBinding {
  protected UnauthorizedUserViewModel mViewModel;

  public final FragmentContainerView fragmentContainer;

  protected ActivityUnauthorizedUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(UnauthorizedUserViewModel viewModel);

    /**
     * Returns the last view model passed to setViewModel, or null if none has been passed.
     */
    public UnauthorizedUserViewModel getViewModel() {
        return mViewModel;
    }
}
