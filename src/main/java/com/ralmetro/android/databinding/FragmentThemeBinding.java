/*
 * Declares the typed holder for a layout with a RecyclerView and an included toolbar section, with
 * static factories that inflate the layout or bind an existing view. Overloads lacking a component
 * argument substitute DataBindingUtil.getDefaultComponent() and forward to the component variants,
 * which resolve through ViewDataBinding with R.layout.i7.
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
 * Binding for fragment_theme.xml.
 */
public abstract class FragmentThemeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the subclass's mapped views and never reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView themeList;

  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  /**
   * _localFieldCount is forwarded unchanged; it sets how many observable slots the base class
   * keeps for this binding.
   */
  protected FragmentThemeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView themeList, ToolbarSectionBinding toolbarSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeList = themeList;
    this.toolbarSection = toolbarSection;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller adds the
    // view.
    return ViewDataBinding.<FragmentThemeBinding>inflateInternal(inflater, R.layout.i7, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentThemeBinding>inflateInternal(inflater, R.layout.i7, null, false, component);
  }

  public static FragmentThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from R.layout.i7 and casts the returned binding.
    return (FragmentThemeBinding)bind(component, view, R.layout.i7);
  }
}
