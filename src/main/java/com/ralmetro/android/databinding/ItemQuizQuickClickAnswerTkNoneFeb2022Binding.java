/*
 * Abstract data-binding holder for another quick-click quiz answer item, which has a text view and
 * a RelativeLayout container but no icon. The three-argument inflate uses the default
 * DataBindingComponent and forwards to the four-argument overload, which inflates R.layout.Fa
 * through ViewDataBinding.inflateInternal.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class ItemQuizQuickClickAnswerTkNoneFeb2022Binding extends ViewDataBinding {
  public final RadiusTextView textView;

  /**
   * Filled from slot 0, the layout root, by the concrete subclass.
   */
  public final RelativeLayout answerLayout;

  protected ItemQuizQuickClickAnswerTkNoneFeb2022Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusTextView textView, RelativeLayout answerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.answerLayout = answerLayout;
  }

  public static ItemQuizQuickClickAnswerTkNoneFeb2022Binding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemQuizQuickClickAnswerTkNoneFeb2022Binding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Fa, root, attachToRoot, component);
  }
}
