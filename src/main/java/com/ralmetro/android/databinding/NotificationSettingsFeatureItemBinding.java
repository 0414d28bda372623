/*
 * Declares the layout R.layout.Ic, with one RecyclerView field and five bindable properties:
 * subtitle, title, titleVisible, hint and hintVisible. The getters read the protected fields, and
 * the abstract setters are implemented by the subclass, which stores each value and schedules a
 * rebind. The static factories pass R.layout.Ic to the ViewDataBinding helpers. The text views
 * that show these properties are held only in the subclass, so callers change them through the
 * setters.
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
 * Binding for notification_settings_feature_item.xml; its Impl subclass binds subtitle, title, titleVisible, hint, hintVisible onto the views.
 */
public abstract class NotificationSettingsFeatureItemBinding extends ViewDataBinding {
  /**
   * The only view given an id, and so the only view shared with callers; its adapter and items are
   * set from outside.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected java.lang.String mSubtitle;

  @Bindable
  protected java.lang.String mTitle;

  /**
   * A Boolean, so it can be null. The subclass treats null as false when it applies visibility.
   */
  @Bindable
  protected java.lang.Boolean mTitleVisible;

  @Bindable
  protected java.lang.String mHint;

  @Bindable
  protected java.lang.Boolean mHintVisible;

  /**
   * Only the RecyclerView comes in through the constructor; the subclass holds the other views
   * itself.
   */
  protected NotificationSettingsFeatureItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations must write mSubtitle, because getSubtitle returns that field.
   */
  public abstract void setSubtitle(@Nullable java.lang.String subtitle);

  @Nullable
  public java.lang.String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  /**
   * Implementations must write mTitleVisible, which getTitleVisible returns.
   */
  public abstract void setTitleVisible(@Nullable java.lang.Boolean titleVisible);

  @Nullable
  public java.lang.Boolean getTitleVisible() {
    return mTitleVisible;
  }

  public abstract void setHint(@Nullable java.lang.String hint);

  @Nullable
  public java.lang.String getHint() {
    return mHint;
  }

  public abstract void setHintVisible(@Nullable java.lang.Boolean hintVisible);

  @Nullable
  public java.lang.Boolean getHintVisible() {
    return mHintVisible;
  }

  @NonNull
  public static NotificationSettingsFeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsFeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.Ic, and attachToRoot decides whether the tree is
    // added to root.
    return ViewDataBinding.<NotificationSettingsFeatureItemBinding>inflateInternal(inflater, R.layout.Ic, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationSettingsFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsFeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, no attach: the caller gets a detached root.
    return ViewDataBinding.<NotificationSettingsFeatureItemBinding>inflateInternal(inflater, R.layout.Ic, null, false, component);
  }

  public static NotificationSettingsFeatureItemBinding bind(@NonNull View view) {
    // Wraps an existing tree from R.layout.Ic with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationSettingsFeatureItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationSettingsFeatureItemBinding)bind(component, view, R.layout.Ic);
  }
}
