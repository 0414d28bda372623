/*
 * Declares the views and item variable of an instrument list row and provides inflate helpers that
 * build it from the instrument item layout. Inflation goes through the data binding library, which
 * returns the generated binding for that layout. In that binding, setItem binds an
 * InstrumentInfoItem into the text, alpha and enabled state of the views.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem;

public abstract class InstrumentItemBinding extends ViewDataBinding {
  public final TextView nameView;

  public final LinearLayout badgeContainer;

  public final TextView leftValueView;

  public final TextView rightValueView;

  public final ImageView iconView;

  public final ImageView arrowIcon;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final LinearLayout detailsContainer;

  public final TextView subtitleView;

  public final ConstraintLayout rootLayout;

  public final LinearLayout actionContainer;

  public final TextView firstLabelView;

  public final TextView secondLabelView;

  /**
   * Current row item. It may be null, in which case the implementation binds null texts and treats
   * buy and sell as unavailable.
   */
  protected InstrumentInfoItem mItem;

  protected InstrumentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, LinearLayout badgeContainer, TextView leftValueView,
      TextView rightValueView, ImageView iconView, ImageView arrowIcon, Guideline startGuideline,
      Guideline endGuideline, LinearLayout detailsContainer, TextView subtitleView,
      ConstraintLayout rootLayout, LinearLayout actionContainer, TextView firstLabelView,
      TextView secondLabelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.badgeContainer = badgeContainer;
    this.leftValueView = leftValueView;
    this.rightValueView = rightValueView;
    this.iconView = iconView;
    this.arrowIcon = arrowIcon;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.detailsContainer = detailsContainer;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
    this.actionContainer = actionContainer;
    this.firstLabelView = firstLabelView;
    this.secondLabelView = secondLabelView;
  }

  public static InstrumentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static InstrumentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.instrument_item, attaching it to root only when
    // attachToRoot is true, and returns its binding. The cast relies on that layout producing a
    // binding of this class.
    return (InstrumentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.instrument_item, root, attachToRoot, component);
  }

  public abstract void setItem(InstrumentInfoItem Item);

    public InstrumentInfoItem getItem() {
        return mItem;
    }
}
