/*
 * Holds typed references to the onboarding screen's views and to one included bottom navigation
 * binding, plus four bindable values: three strings and a view model. The constructor only stores
 * the views passed in. The setters are left abstract, and the getters return the stored fields
 * directly. The static inflate and bind methods create an instance, either by inflating the layout
 * or by wrapping a view already inflated from it, and each routes through ViewDataBinding with the
 * default or a given binding component.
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
 * Binding for fragment_onboarding.xml; its Impl subclass binds title, subtitle, buttonText, viewModel onto the views.
 */
public abstract class FragmentOnboardingBinding extends ViewDataBinding {
  /**
   * This is the binding object of an included layout, not a view, so its views are reached through
   * its own fields.
   */
  @NonNull
  public final BottomNavigationLayoutBinding bottomNavigationLayout;

  @NonNull
  public final ua.gartevan.cosmos.ui.unauthorized.onboarding.OnboardingContentView contentView;

  @NonNull
  public final android.widget.Button finishButton;

  @NonNull
  public final ua.gartevan.cosmos.ui.unauthorized.onboarding.OnboardingViewPagerIndicator viewPagerIndicator;

  @NonNull
  public final android.widget.TextView subtitleLabel;

  @NonNull
  public final android.widget.TextView titleLabel;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * These are protected so the subclass setters can write them; the getters return them as last
   * set, and they are null until then.
   */
  @Bindable
  protected java.lang.String title;

  @Bindable
  protected java.lang.String subtitle;

  @Bindable
  protected java.lang.String buttonText;

  @Bindable
  protected ua.gartevan.cosmos.ui.unauthorized.onboarding.OnboardingViewModel viewModel;

  /**
   * _localFieldCount is how many observable slots the base class reserves; the view arguments are
   * stored as given, with no null check.
   */
  protected FragmentOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationLayoutBinding bottomNavigationLayout, ua.gartevan.cosmos.ui.unauthorized.onboarding.OnboardingContentView contentView, android.widget.Button finishButton, ua.gartevan.cosmos.ui.unauthorized.onboarding.OnboardingViewPagerIndicator viewPagerIndicator, android.widget.TextView subtitleLabel, android.widget.TextView titleLabel, android.widget.ImageView imageView, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationLayout = bottomNavigationLayout;
    this.contentView = contentView;
    this.finishButton = finishButton;
    this.viewPagerIndicator = viewPagerIndicator;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.imageView = imageView;
    this.viewPager = viewPager;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return title;
  }

  public abstract void setSubtitle(@Nullable java.lang.String subtitle);

  @Nullable
  public java.lang.String getSubtitle() {
    return subtitle;
  }

  public abstract void setButtonText(@Nullable java.lang.String buttonText);

  @Nullable
  public java.lang.String getButtonText() {
    return buttonText;
  }

  public abstract void setViewModel(@Nullable ua.gartevan.cosmos.ui.unauthorized.onboarding.OnboardingViewModel viewModel);

  @Nullable
  public ua.gartevan.cosmos.ui.unauthorized.onboarding.OnboardingViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the app-wide default binding component; attachToRoot has the usual LayoutInflater meaning
   * and adds the inflated view to root when true.
   */
  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding made for it, typed as
    // this class.
    return ViewDataBinding.<FragmentOnboardingBinding>inflateInternal(inflater, R.layout.Q5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root element's layout params are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentOnboardingBinding>inflateInternal(inflater, R.layout.Q5, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (FragmentOnboardingBinding)bind(component, view, R.layout.Q5);
  }
}
