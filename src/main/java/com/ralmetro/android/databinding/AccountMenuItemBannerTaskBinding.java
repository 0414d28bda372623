/*
 * Abstract data-binding base for a task banner with an icon, two row layouts and four
 * button-and-title pairs inside a root LinearLayout, with no bound variables. inflate builds it
 * from layout R.layout.i through ViewDataBinding.inflateInternal, using the default binding
 * component unless one is supplied.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class AccountMenuItemBannerTaskBinding extends ViewDataBinding {
  public final ImageView taskIcon;

  public final RadiusTextView taskButtonFour;

  public final RadiusTextView taskButtonOne;

  public final RadiusTextView taskButtonThree;

  public final RadiusTextView taskButtonTwo;

  public final LinearLayout taskRoot;

  public final LinearLayout taskRowOne;

  public final LinearLayout taskRowTwo;

  public final TextView taskTitleFour;

  public final TextView taskTitleOne;

  public final TextView taskTitleThree;

  public final TextView taskTitleTwo;

  /**
   * After the root, icon and two rows, the parameters alternate button then title for one, two,
   * three and four. A subclass must pass its views in exactly this order, since swapped arguments
   * of the same type would compile without error.
   */
  protected AccountMenuItemBannerTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout taskRoot, ImageView taskIcon,
      LinearLayout taskRowOne, LinearLayout taskRowTwo,
      RadiusTextView taskButtonOne, TextView taskTitleOne,
      RadiusTextView taskButtonTwo, TextView taskTitleTwo,
      RadiusTextView taskButtonThree, TextView taskTitleThree,
      RadiusTextView taskButtonFour, TextView taskTitleFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskRoot = taskRoot;
    this.taskIcon = taskIcon;
    this.taskRowOne = taskRowOne;
    this.taskRowTwo = taskRowTwo;
    this.taskButtonOne = taskButtonOne;
    this.taskTitleOne = taskTitleOne;
    this.taskButtonTwo = taskButtonTwo;
    this.taskTitleTwo = taskTitleTwo;
    this.taskButtonThree = taskButtonThree;
    this.taskTitleThree = taskTitleThree;
    this.taskButtonFour = taskButtonFour;
    this.taskTitleFour = taskTitleFour;
  }

  /**
   * Delegates to the four-argument form with the library's default binding component.
   */
  public static AccountMenuItemBannerTaskBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AccountMenuItemBannerTaskBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AccountMenuItemBannerTaskBinding>inflateInternal(inflater, R.layout.i, root, attachToRoot, component);
  }
}
