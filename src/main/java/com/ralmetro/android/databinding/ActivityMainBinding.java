/*
 * Binds a layout whose root is a ClickInterceptorView. It looks up four required children by id
 * and wraps three of them in their own bindings. bind checks the ids in turn, stops at the first
 * missing one and turns its resource name into a NullPointerException. inflate creates the root
 * detached and can add it to a parent before binding.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.custom.ClickInterceptorView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same view as clickInterceptor; both come from casting the root.
   */
  private final ClickInterceptorView root;

  public final LogoLoaderComponentBinding logoLoader;

  public final BottomNavigationView bottomNavigation;

  public final View contentView;

  public final CommonProgressSectionBinding progressSection;

  public final ClickInterceptorView clickInterceptor;

  public final RegistrationTransitionSectionBinding transitionSection;

  private ActivityMainBinding(ClickInterceptorView root,
      LogoLoaderComponentBinding logoLoader,
      BottomNavigationView bottomNavigation, View contentView,
      CommonProgressSectionBinding progressSection,
      ClickInterceptorView clickInterceptor,
      RegistrationTransitionSectionBinding transitionSection) {
    this.root = root;
    this.logoLoader = logoLoader;
    this.bottomNavigation = bottomNavigation;
    this.contentView = contentView;
    this.progressSection = progressSection;
    this.clickInterceptor = clickInterceptor;
    this.transitionSection = transitionSection;
  }

  @Override
  public ClickInterceptorView getRoot() {
    return root;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means the return value is
    // the inflated root, not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the same error path, with id still
    // naming the view that was missing.
    missingId: {
      // id is set before each lookup, so the exception names the first missing view. Example: if
      // logoLoader and bottomNavigation are found but the progress section is not, id holds
      // R.id.j6 when the block exits.
      id = R.id.o1;
      View logoLoader = ViewBindings.findChildViewById(rootView, id);
      if (logoLoader == null) {
        break missingId;
      }
      LogoLoaderComponentBinding binding_logoLoader = LogoLoaderComponentBinding.bind(logoLoader);

      id = R.id.o3;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.p3;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.j6;
      View progressSection = ViewBindings.findChildViewById(rootView, id);
      if (progressSection == null) {
        break missingId;
      }
      CommonProgressSectionBinding binding_progressSection = CommonProgressSectionBinding.bind(progressSection);

      // Uses the root itself, not a child; the cast throws ClassCastException if the root is any
      // other view type.
      ClickInterceptorView clickInterceptor = (ClickInterceptorView) rootView;

      id = R.id.ds;
      View transitionSection = ViewBindings.findChildViewById(rootView, id);
      if (transitionSection == null) {
        break missingId;
      }
      RegistrationTransitionSectionBinding binding_transitionSection = RegistrationTransitionSectionBinding.bind(transitionSection);

      return new ActivityMainBinding((ClickInterceptorView) rootView, binding_logoLoader,
          bottomNavigation, contentView, binding_progressSection, clickInterceptor,
          binding_transitionSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
