package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ua.gartevan.cosmos.ui.unauthorized.UnauthorizedUserViewModel;

/**
 * Exposes the fragment container and the UnauthorizedUserViewModel variable.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityUnregisteredUserBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected UnauthorizedUserViewModel viewModel;
  // views
  @Nullable
  public final FragmentContainerView fragmentContainer;

  /**
   * @param component The bindings owner
   * @param view The root view for finding bound views
   * @param localFieldCount The local field count for allocating space for ResourceBindings and BindingClosures
   * @param fragmentContainer The fragment container view of the layout.
   */
  protected ActivityUnregisteredUserBinding(@Nullable Object component, @NonNull View view,
      int localFieldCount, @Nullable FragmentContainerView fragmentContainer) {
    super(component, view, localFieldCount);
    // fragmentContainer is annotated @Nullable, so code using it through this type should check it
    // before use.
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(@Nullable UnauthorizedUserViewModel viewModel);

    public UnauthorizedUserViewModel getViewModel() {
        return viewModel;
    }
}
