/*
 * Declares the binding type for layout R.layout.U7, which binds a single DateHeader variable and
 * exposes no view fields. The three-argument inflate adds DataBindingUtil's default component and
 * delegates to the four-argument form, which inflates through inflateInternal. setDateHeader is
 * left to the subclass, which stores the header and schedules the text and padding update.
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

import ua.ralnorex.cosmos.ui.pagedlist.items.DateHeader;

public abstract class HistoryOrderDateHeaderBinding extends ViewDataBinding {
  @Bindable
  protected DateHeader mHeader;

  /**
   * Passes no views because the subclass keeps the only bound view privately.
   */
  protected HistoryOrderDateHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HistoryOrderDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryOrderDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.U7, root, attachToRoot, component);
  }

  public abstract void setDateHeader(@Nullable DateHeader header);
}
