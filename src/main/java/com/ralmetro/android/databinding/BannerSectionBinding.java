/*
 * Declares the typed holder for a layout built from three included sections, each exposed as its
 * own nested binding rather than as a plain view, so callers reach those views and setters through
 * bonusSection, infoSection and imageBannersSection. Static factories inflate the layout
 * R.layout.j0 or bind an existing view of it, the short overloads adding DataBindingUtil's default
 * component.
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
 * Binding for banner_section.xml.
 */
public abstract class BannerSectionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the nested binding's views sit inside this binding's own view
   * tree.
   */
  @NonNull
  public final BannerBonusSectionBinding bonusSection;

  @NonNull
  public final BannerInfoSectionBinding infoSection;

  @NonNull
  public final ImageBannersSectionBinding imageBannersSection;

  /**
   * Takes the three nested bindings in the order bonus, info, image banners; the subclass must
   * pass them from the matching slots.
   */
  protected BannerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerBonusSectionBinding bonusSection, BannerInfoSectionBinding infoSection, ImageBannersSectionBinding imageBannersSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusSection = bonusSection;
    this.infoSection = infoSection;
    this.imageBannersSection = imageBannersSection;
  }

  @NonNull
  public static BannerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerSectionBinding>inflateInternal(inflater, R.layout.j0, root, attachToRoot, component);
  }

  @NonNull
  public static BannerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflate: the new root is left unattached and without a parent's layout
    // parameters.
    return ViewDataBinding.<BannerSectionBinding>inflateInternal(inflater, R.layout.j0, null, false, component);
  }

  public static BannerSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerSectionBinding)bind(component, view, R.layout.j0);
  }
}
