/*
 * Declares typed fields for a section layout with a list, two text views, a linear container and
 * an included progress layout, plus static factories that inflate R.layout.af or bind an existing
 * view of it. The included layout is exposed as its own ProgressComponentBinding rather than as a
 * view, so callers reach its views through that object. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that do the work.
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
 * Binding for section_shortcut_instruments.xml.
 */
public abstract class SectionShortcutInstrumentsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * Holds the binding of the included layout, not a View; the concrete subclass registers it as a
   * child so that it rebinds together with this one.
   */
  @NonNull
  public final ProgressComponentBinding progress;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * Each field is final and assigned once from the views and the child binding that the concrete
   * subclass pulled out of the mapped array.
   */
  protected SectionShortcutInstrumentsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView subtitleView, android.widget.TextView titleView, ProgressComponentBinding progress, android.widget.LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.progress = progress;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static SectionShortcutInstrumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionShortcutInstrumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionShortcutInstrumentsBinding>inflateInternal(inflater, R.layout.af, root, attachToRoot, component);
  }

  @NonNull
  public static SectionShortcutInstrumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionShortcutInstrumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SectionShortcutInstrumentsBinding>inflateInternal(inflater, R.layout.af, null, false, component);
  }

  public static SectionShortcutInstrumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionShortcutInstrumentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against layout R.layout.af; the cast expects the binding found for that
    // layout to be of this type.
    return (SectionShortcutInstrumentsBinding)bind(component, view, R.layout.af);
  }
}
