/*
 * Exposes the card layout and two icons of the guest user guide dialog, plus a String variable
 * "text" that the concrete subclass writes into a TextView that has no id. setText is abstract:
 * the subclass stores the value in mText and schedules the rebind, and getText reads that field
 * back. The static inflate and bind overloads create the binding for R.layout.z2. Those without a
 * component pass DataBindingUtil's default component to their deprecated counterparts, which call
 * ViewDataBinding.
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
 * Binding for dialog_guest_user_guide.xml.
 */
public abstract class DialogGuestUserGuideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout cardLayout;

  @NonNull
  public final android.widget.ImageView rightIcon;

  @NonNull
  public final android.widget.ImageView leftIcon;

  /**
   * The bonus balance shown on the card (currency sign and amount), data-binding variable "text".
   */
  @Nullable
  protected String mText;

  /**
   * Only the three views with ids come through this constructor; the text view has no id and stays
   * private to the subclass.
   */
  protected DialogGuestUserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout cardLayout, android.widget.ImageView rightIcon, android.widget.ImageView leftIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.rightIcon = rightIcon;
    this.leftIcon = leftIcon;
  }

  /**
   * Implementations must store the value before requesting a rebind, since the rebind reads mText.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static DialogGuestUserGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGuestUserGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGuestUserGuideBinding>inflateInternal(inflater, R.layout.z2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGuestUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGuestUserGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGuestUserGuideBinding>inflateInternal(inflater, R.layout.z2, null, false, component);
  }

  public static DialogGuestUserGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuestUserGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGuestUserGuideBinding)bind(component, view, R.layout.z2);
  }
}
