/*
 * Exposes two text views and the binding of an included confirmation buttons section from layout
 * R.layout.o4, and provides inflate and bind factories for that layout. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and lead into inflateInternal or bind with
 * the same layout id. buttonsSection is itself a binding, so its views are reached through it
 * rather than from this class. The concrete subclass keeps it in step on invalidation, lifecycle
 * owner changes and rebinds.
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
 * Binding for fragment_close_position_dialog.xml.
 */
public abstract class FragmentClosePositionDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  /**
   * Nested binding for the included buttons layout. Its own fields give access to the button
   * views.
   */
  @NonNull
  public final ConfirmationDialogButtonsSectionBinding buttonsSection;

  @NonNull
  public final android.widget.TextView secondTextView;

  /**
   * Stores the views and the nested binding, which arrive already resolved. The subclass passes a
   * local field count of 1 so that the nested binding can be observed.
   */
  protected FragmentClosePositionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView, ConfirmationDialogButtonsSectionBinding buttonsSection, android.widget.TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.buttonsSection = buttonsSection;
    this.secondTextView = secondTextView;
  }

  @NonNull
  public static FragmentClosePositionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClosePositionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views become children of root. A null root inflates
    // without parent layout params.
    return ViewDataBinding.<FragmentClosePositionDialogBinding>inflateInternal(inflater, R.layout.o4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClosePositionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClosePositionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentClosePositionDialogBinding>inflateInternal(inflater, R.layout.o4, null, false, component);
  }

  public static FragmentClosePositionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClosePositionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of layout R.layout.o4.
    return (FragmentClosePositionDialogBinding)bind(component, view, R.layout.o4);
  }
}
