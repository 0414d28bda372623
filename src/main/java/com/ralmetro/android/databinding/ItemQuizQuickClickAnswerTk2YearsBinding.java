/*
 * Abstract data-binding holder for a variant of the quick-click quiz answer item, with answer
 * text, icon and container views supplied by the concrete subclass. The three-argument inflate
 * uses DataBindingUtil's default component and forwards to the four-argument overload, which
 * inflates R.layout.Ea through ViewDataBinding.inflateInternal.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class ItemQuizQuickClickAnswerTk2YearsBinding extends ViewDataBinding {
  public final RadiusTextView answerText;

  public final ImageView answerIcon;

  /**
   * This is the layout root as well; the subclass fills it from slot 0.
   */
  public final RadiusLinearLayout answerLayout;

  protected ItemQuizQuickClickAnswerTk2YearsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusTextView answerText, ImageView answerIcon,
      RadiusLinearLayout answerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerText = answerText;
    this.answerIcon = answerIcon;
    this.answerLayout = answerLayout;
  }

  public static ItemQuizQuickClickAnswerTk2YearsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemQuizQuickClickAnswerTk2YearsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Ea, root, attachToRoot, component);
  }
}
