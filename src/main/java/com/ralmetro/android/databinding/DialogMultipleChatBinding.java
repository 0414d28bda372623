/*
 * Gives typed access to dialog_multiple_chat.xml. It exposes an avatar ImageView, three
 * LinearLayouts named first, second and third, an empty-state TextView and a close ImageView as
 * final fields. The public factories supply DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads. Those overloads inflate or bind with R.layout.F2. The constructor
 * parameters are positional: avatar, second, first, third, empty, close. The subclass must pass
 * its mapped views in exactly that order, or fields of the same type, such as the three
 * LinearLayouts, get swapped silently.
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
 * Binding for dialog_multiple_chat.xml.
 */
public abstract class DialogMultipleChatBinding extends ViewDataBinding {
  /**
   * Cast by the subclass from the first mapped slot.
   */
  @NonNull
  public final android.widget.ImageView avatarImage;

  /**
   * Declared before firstChatLayout, following the order the ids are mapped in.
   */
  @NonNull
  public final android.widget.LinearLayout secondChatLayout;

  @NonNull
  public final android.widget.LinearLayout firstChatLayout;

  /**
   * Same type as the other two chat layouts, so only argument order tells them apart.
   */
  @NonNull
  public final android.widget.LinearLayout thirdChatLayout;

  @NonNull
  public final android.widget.TextView emptyText;

  /**
   * The second ImageView; like avatarImage, it is distinguished only by position in the
   * constructor.
   */
  @NonNull
  public final android.widget.ImageView closeImage;

  /**
   * Any reordering here must also be made in the subclass's super call.
   */
  protected DialogMultipleChatBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView avatarImage, android.widget.LinearLayout secondChatLayout, android.widget.LinearLayout firstChatLayout, android.widget.LinearLayout thirdChatLayout, android.widget.TextView emptyText, android.widget.ImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.secondChatLayout = secondChatLayout;
    this.firstChatLayout = firstChatLayout;
    this.thirdChatLayout = thirdChatLayout;
    this.emptyText = emptyText;
    this.closeImage = closeImage;
  }

  /**
   * attachToRoot decides whether the tree is added to root or root only supplies layout params.
   */
  @NonNull
  public static DialogMultipleChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the component to inflateInternal together with R.layout.F2.
   */
  @NonNull
  @Deprecated
  public static DialogMultipleChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMultipleChatBinding>inflateInternal(inflater, R.layout.F2, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root has no container layout params.
   */
  @NonNull
  public static DialogMultipleChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultipleChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMultipleChatBinding>inflateInternal(inflater, R.layout.F2, null, false, component);
  }

  /**
   * The view must have been inflated from R.layout.F2, because the result is cast to this type.
   */
  public static DialogMultipleChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMultipleChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMultipleChatBinding)bind(component, view, R.layout.F2);
  }
}
