/*
 * Declares typed references for a dialog layout: an icon, four text views and a RadiusTextView.
 * The inflate helpers mirror each other: the three-argument form supplies DataBindingUtil's
 * default component, and the four-argument form inflates R.layout.H6 through
 * ViewDataBinding.inflateInternal. The constructor only forwards the component, root and field
 * count and stores each view.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class FragmentRetentionDialogBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public final RadiusTextView actionTextView;

  /**
   * Stores each view as passed; the subclass decides which mapped slot feeds each parameter.
   */
  protected FragmentRetentionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, TextView fourthTextView, RadiusTextView actionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.actionTextView = actionTextView;
  }

  public static FragmentRetentionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRetentionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.H6, root, attachToRoot, component);
  }
}
