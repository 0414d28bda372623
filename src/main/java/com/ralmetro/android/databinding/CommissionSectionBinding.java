/*
 * Declares the typed holder for a layout with an icon view, a title and a subtitle TextView, plus
 * three nullable values that drive them: icon visibility, title text and subtitle text. Getters
 * return the protected fields; the setters are abstract so the concrete subclass can store the
 * value, mark its dirty bit and schedule a pass that copies it into the views. Static factories
 * inflate or bind the layout R.layout.i1.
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
 * Binding for commission_section.xml.
 */
public abstract class CommissionSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View iconView;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * Null until set; the subclass treats null as false, which hides the icon.
   */
  @Nullable
  protected Boolean mIconVisible;

  /**
   * Holds the last title passed to setTitle, null until then, and shown by titleView on the next
   * pass.
   */
  @Nullable
  protected String mTitle;

  @Nullable
  protected String mSubtitle;

  protected CommissionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View iconView,
      android.widget.TextView subtitleView, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Setting a value only schedules the view update; the getter reflects it at once but the view
   * changes when the pending pass runs.
   */
  public abstract void setIconVisible(@Nullable Boolean iconVisible);

  @Nullable
  public Boolean getIconVisible() {
    return mIconVisible;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static CommissionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommissionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommissionSectionBinding>inflateInternal(inflater, R.layout.i1, root, attachToRoot, component);
  }

  @NonNull
  public static CommissionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommissionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommissionSectionBinding>inflateInternal(inflater, R.layout.i1, null, false, component);
  }

  public static CommissionSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommissionSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommissionSectionBinding)bind(component, view, R.layout.i1);
  }
}
