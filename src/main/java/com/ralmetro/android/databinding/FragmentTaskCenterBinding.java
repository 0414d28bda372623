/*
 * Gives typed, final access to the task center screen's thirteen views, from a ViewPager2 and a
 * TabLayout to text, image and frame views. The constructor stores each view it is handed. The
 * static factories either inflate the layout or bind to a view already inflated from it, with the
 * default binding component or one the caller gives. No bindable values are declared, so the class
 * offers only view references and the rebind machinery it inherits from ViewDataBinding.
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
 * Binding for fragment_task_center.xml.
 */
public abstract class FragmentTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView secondaryText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView captionText;

  @NonNull
  public final android.widget.LinearLayout radiusFrame;

  @NonNull
  public final android.widget.TextView labelText;

  /**
   * Both image views are typed as plain View, so callers must cast before they use any
   * image-specific method.
   */
  @NonNull
  public final android.view.View imageRight;

  @NonNull
  public final android.view.View imageLeft;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView primaryText;

  @NonNull
  public final android.widget.TextView footerText;

  @NonNull
  public final android.widget.ImageView iconImage;

  /**
   * The arguments are positional: FragmentTaskCenterBindingImpl passes binding slots 1 to 13 in
   * this exact order, so swapping two TextView parameters would bind the wrong views with no
   * compile error.
   */
  protected FragmentTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager2.widget.ViewPager2 viewPager, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView secondaryText, android.widget.TextView titleText, android.widget.TextView captionText, android.widget.LinearLayout radiusFrame, android.widget.TextView labelText, android.view.View imageRight, android.view.View imageLeft, android.widget.TextView subtitleText, android.widget.TextView primaryText, android.widget.TextView footerText, android.widget.ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.secondaryText = secondaryText;
    this.titleText = titleText;
    this.captionText = captionText;
    this.radiusFrame = radiusFrame;
    this.labelText = labelText;
    this.imageRight = imageRight;
    this.imageLeft = imageLeft;
    this.subtitleText = subtitleText;
    this.primaryText = primaryText;
    this.footerText = footerText;
    this.iconImage = iconImage;
  }

  /**
   * attachToRoot adds the inflated view to root when true; the default binding component is used.
   */
  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, typed as this class.
    return ViewDataBinding.<FragmentTaskCenterBinding>inflateInternal(inflater, R.layout.c7, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root element's layout params are not resolved against one.
    return ViewDataBinding.<FragmentTaskCenterBinding>inflateInternal(inflater, R.layout.c7, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout rather than inflating again.
   */
  public static FragmentTaskCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (FragmentTaskCenterBinding)bind(component, view, R.layout.c7);
  }
}
