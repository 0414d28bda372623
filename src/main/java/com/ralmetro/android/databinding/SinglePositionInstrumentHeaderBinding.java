/*
 * Gives typed access to the layout R.layout.Zg, exposing twelve views and two nested
 * AttachOrderIndicatorSectionBinding instances for the included sections. It declares no bindable
 * variables, so callers fill the views directly through the public fields. The subclass
 * constructor looks everything up and passes it in, and the fields never change after that.
 * Instances come from the inflate overloads or from bind on an existing view. Each of these
 * reaches ViewDataBinding with the same layout id, using DataBindingUtil's default component
 * unless one is given.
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
 * Binding for single_position_instrument_header.xml.
 */
public abstract class SinglePositionInstrumentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rightPanel;

  @NonNull
  public final android.widget.TextView counterText;

  @NonNull
  public final com.aries.ui.view.radius.RadiusTextView radiusLabel;

  @NonNull
  public final android.widget.TextView extraText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView footerText;

  /**
   * This is a binding for an included layout, not a view. Its own views are reached through its
   * fields, and its root sits inside this hierarchy.
   */
  @NonNull
  public final AttachOrderIndicatorSectionBinding topIndicatorSection;

  /**
   * A second inclusion of the same layout. The two nested bindings are separate instances and
   * change independently.
   */
  @NonNull
  public final AttachOrderIndicatorSectionBinding bottomIndicatorSection;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View iconLeft;

  @NonNull
  public final android.widget.LinearLayout footerPanel;

  @NonNull
  public final android.widget.TextView valueText;

  @NonNull
  public final android.widget.TextView badgeText;

  @NonNull
  public final android.widget.ImageView iconCenter;

  /**
   * Arguments must come in the order of the subclass's slots. Several parameters share the
   * TextView type, so swapping two of them would still compile but attach the wrong views to the
   * fields.
   */
  protected SinglePositionInstrumentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rightPanel, android.widget.TextView counterText, com.aries.ui.view.radius.RadiusTextView radiusLabel, android.widget.TextView extraText, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView footerText, AttachOrderIndicatorSectionBinding topIndicatorSection, AttachOrderIndicatorSectionBinding bottomIndicatorSection, android.view.View iconLeft, android.widget.LinearLayout footerPanel, android.widget.TextView valueText, android.widget.TextView badgeText, android.widget.ImageView iconCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightPanel = rightPanel;
    this.counterText = counterText;
    this.radiusLabel = radiusLabel;
    this.extraText = extraText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.topIndicatorSection = topIndicatorSection;
    this.bottomIndicatorSection = bottomIndicatorSection;
    this.iconLeft = iconLeft;
    this.footerPanel = footerPanel;
    this.valueText = valueText;
    this.badgeText = badgeText;
    this.iconCenter = iconCenter;
  }

  /**
   * With attachToRoot false, the caller adds getRoot() to a parent itself.
   */
  @NonNull
  public static SinglePositionInstrumentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SinglePositionInstrumentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SinglePositionInstrumentHeaderBinding>inflateInternal(inflater, R.layout.Zg, root, attachToRoot, component);
  }

  @NonNull
  public static SinglePositionInstrumentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent given, the root's layout parameters are not resolved against a container.
   */
  @NonNull
  @Deprecated
  public static SinglePositionInstrumentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SinglePositionInstrumentHeaderBinding>inflateInternal(inflater, R.layout.Zg, null, false, component);
  }

  /**
   * The view must already be inflated from this layout. The result is cast to this type.
   */
  public static SinglePositionInstrumentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SinglePositionInstrumentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SinglePositionInstrumentHeaderBinding)bind(component, view, R.layout.Zg);
  }
}
