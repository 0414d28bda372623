/*
 * Holds typed references to the filter dialog's views and a bindable filterEnabled value. The
 * included confirmation buttons section is held as its own binding. setFilterEnabled is abstract,
 * so the concrete subclass stores the value and drives the rebind, while getFilterEnabled only
 * reads the protected field. Bindings are made through the inflate and bind overloads. Those
 * without a component pass DataBindingUtil's default component to deprecated twins that call
 * ViewDataBinding.inflateInternal or bind with R.layout.y2.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for dialog_filter.xml; its Impl subclass binds filterEnabled onto the views.
 */
public abstract class DialogFilterBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view: it owns the included section's views and must be invalidated and
   * executed along with this one, which the subclass does.
   */
  @NonNull
  public final ConfirmationDialogButtonsSectionBinding buttonsSection;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ImageView searchIcon;

  @NonNull
  public final android.widget.LinearLayout filterContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView filterList;

  @NonNull
  public final android.widget.EditText searchInput;

  @Bindable
  protected java.lang.Boolean mFilterEnabled;

  /**
   * The subclass supplies these views from fixed slots of its mapped array, in the same order as
   * the parameters.
   */
  protected DialogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, ConfirmationDialogButtonsSectionBinding buttonsSection, android.widget.TextView titleText, android.widget.ImageView searchIcon, android.widget.LinearLayout filterContainer, androidx.recyclerview.widget.RecyclerView filterList, android.widget.EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsSection = buttonsSection;
    this.titleText = titleText;
    this.searchIcon = searchIcon;
    this.filterContainer = filterContainer;
    this.filterList = filterList;
    this.searchInput = searchInput;
  }

  public abstract void setFilterEnabled(@Nullable java.lang.Boolean filterEnabled);

  @Nullable
  public java.lang.Boolean getFilterEnabled() {
    return mFilterEnabled;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFilterBinding>inflateInternal(inflater, R.layout.y2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFilterBinding>inflateInternal(inflater, R.layout.y2, null, false, component);
  }

  public static DialogFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFilterBinding)bind(component, view, R.layout.y2);
  }
}
