/*
 * Base binding for layout R.layout.Wh that holds six LinearLayouts: five section containers and
 * the app bar. It declares no variables, so it only gives typed access to these views. The
 * factories either inflate the layout, optionally into a parent, or wrap an existing view with
 * bind. The forms without a component pass DataBindingUtil's default component to the deprecated
 * forms.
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
 * Binding for toolbar_section.xml.
 */
public abstract class ToolbarSectionBinding extends ViewDataBinding {
  /**
   * Field order follows the constructor parameters, which the concrete class fills from slots 1 to
   * 6 in this order: fifth, first, fourth, second, third, app bar. Reordering one side without the
   * other pairs views with the wrong fields.
   */
  @NonNull
  public final android.widget.LinearLayout sectionFifth;

  @NonNull
  public final android.widget.LinearLayout sectionFirst;

  @NonNull
  public final android.widget.LinearLayout sectionFourth;

  @NonNull
  public final android.widget.LinearLayout sectionSecond;

  @NonNull
  public final android.widget.LinearLayout sectionThird;

  /**
   * App bar container, filled from slot 6 in the concrete class's id table.
   */
  @NonNull
  public final android.widget.LinearLayout appBar;

  /**
   * Stores each view unchanged; the arguments are positional, so their order is the only link
   * between a view and its field.
   */
  protected ToolbarSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout sectionFifth, android.widget.LinearLayout sectionFirst, android.widget.LinearLayout sectionFourth, android.widget.LinearLayout sectionSecond, android.widget.LinearLayout sectionThird, android.widget.LinearLayout appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionFifth = sectionFifth;
    this.sectionFirst = sectionFirst;
    this.sectionFourth = sectionFourth;
    this.sectionSecond = sectionSecond;
    this.sectionThird = sectionThird;
    this.appBar = appBar;
  }

  @NonNull
  public static ToolbarSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ToolbarSectionBinding>inflateInternal(inflater, R.layout.Wh, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ToolbarSectionBinding>inflateInternal(inflater, R.layout.Wh, null, false, component);
  }

  public static ToolbarSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built before the cast.
    return (ToolbarSectionBinding)bind(component, view, R.layout.Wh);
  }
}
