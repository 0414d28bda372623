/*
 * Declares the views and the TermsModel variable of one terms list item, along with the static
 * inflate entry points that create it.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.onboarding.steps.terms.domain.model.TermsModel;

public abstract class OnboardingTermsItemBinding extends ViewDataBinding {

  public final ImageView trailingIcon;
  public final ImageView leadingIcon;
  public final LinearLayout itemLayout;
  public final TextView titleText;

  protected TermsModel model;

  protected OnboardingTermsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView trailingIcon, ImageView leadingIcon, LinearLayout itemLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trailingIcon = trailingIcon;
    this.leadingIcon = leadingIcon;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
  }

  /**
   * Uses the default binding component set on DataBindingUtil.
   */
  public static OnboardingTermsItemBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static OnboardingTermsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // inflateInternal inflates the item layout and returns the binding registered for it;
    // attachToRoot has its LayoutInflater meaning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.onboarding_terms_item, root, attachToRoot, component);
  }

  /**
   * The subclass stores the model and schedules a rebind; null is allowed.
   */
  public abstract void setModel(TermsModel model);

    public TermsModel getModel() {
        return model;
    }
}
