/*
 * Exposes two fields of the main activity layout: its nested bottom-navigation binding and its
 * fragment container. The subclass supplies both and forwards invalidation and the lifecycle owner
 * to the nested binding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityCosmosMainBinding extends ViewDataBinding {
  public final BottomNavigationLayoutBinding navigationBinding;

  public final FragmentContainerView fragmentContainer;

  protected ActivityCosmosMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationLayoutBinding navigationBinding, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBinding = navigationBinding;
    this.fragmentContainer = fragmentContainer;
  }
}
