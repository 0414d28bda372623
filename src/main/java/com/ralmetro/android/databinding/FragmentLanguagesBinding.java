/*
 * Declares the binding type for a layout combining an included toolbar section and a RecyclerView,
 * along with its static factories. The toolbar field holds the included layout's own binding, not
 * a plain view, so its views are reached through that object. Every inflate and bind overload
 * routes to ViewDataBinding with R.layout.t5. The shorter forms fill in DataBindingUtil's default
 * component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for fragment_languages.xml.
 */
public abstract class FragmentLanguagesBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar_section layout; the concrete subclass keeps its rebinds,
   * lifecycle owner and pending state in step with this one.
   */
  @NonNull
  public final ToolbarSectionBinding toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView languageList;

  /**
   * The subclass passes 1 as _localFieldCount because it observes the toolbar binding as field 0.
   */
  protected FragmentLanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarSectionBinding toolbar, androidx.recyclerview.widget.RecyclerView languageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.languageList = languageList;
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; when attachToRoot is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguagesBinding>inflateInternal(inflater, R.layout.t5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentLanguagesBinding>inflateInternal(inflater, R.layout.t5, null, false, component);
  }

  public static FragmentLanguagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an R.layout.t5 inflation.
    return (FragmentLanguagesBinding)bind(component, view, R.layout.t5);
  }
}
