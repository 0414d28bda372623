/*
 * Abstract data-binding holder for a quiz item with a free-text answer, keeping the EditText, icon
 * and container views. The three-argument inflate supplies DataBindingUtil's default component and
 * forwards to the four-argument overload, which inflates R.layout.Ha through
 * ViewDataBinding.inflateInternal.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.ralmetro.android.R;

public abstract class ItemQuizQuickOtherAnswerBinding extends ViewDataBinding {
  /**
   * Public so callers can read or set the typed text directly; the binding itself never writes to
   * it.
   */
  public final EditText answerInput;

  public final ImageView iconView;

  /**
   * Filled from slot 0, the inflated root, by the concrete subclass.
   */
  public final RadiusLinearLayout answerLayout;

  protected ItemQuizQuickOtherAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText answerInput, ImageView iconView,
      RadiusLinearLayout answerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerInput = answerInput;
    this.iconView = iconView;
    this.answerLayout = answerLayout;
  }

  public static ItemQuizQuickOtherAnswerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemQuizQuickOtherAnswerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Ha, root, attachToRoot, component);
  }
}
