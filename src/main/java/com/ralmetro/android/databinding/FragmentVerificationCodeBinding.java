/*
 * Holds the views of the verification-code layout as public final fields, plus the
 * VerificationCodeViewModel reference that a subclass binds. A subclass supplies the views through
 * the constructor, whose parameter order differs from the field declaration order, and implements
 * setViewModel; getViewModel returns whatever was last stored.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.unauthorized.ui.registration.VerificationCodeViewModel;

public abstract class FragmentVerificationCodeBinding extends ViewDataBinding {

  public final EditText editText;
  public final ImageView firstImage;
  public final TextView label1;
  public final TextView label2;
  public final TextView label3;
  public final TextView label4;
  public final TextView label5;
  public final TextView label6;
  public final ImageView secondImage;
  public final ImageView thirdImage;
  public final TextView hint;
  public final ProgressBar progressBar;
  public final TextView label7;
  public final TextView subtitle;
  public final TextView label8;
  public final TextView label9;
  public final View dividerTop;
  public final View dividerBottom;

  /**
   * Null until a subclass's setViewModel stores a value.
   */
  protected VerificationCodeViewModel mViewModel;

  /**
   * Views are matched by position, not by name, so swapping two TextView parameters still compiles
   * but wires the wrong views to the fields.
   */
  protected FragmentVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      ProgressBar progressBar, TextView label1, TextView label2, TextView label3, TextView label4,
      TextView label5, TextView label6, TextView hint, TextView label7, TextView subtitle,
      TextView label8, TextView label9, View dividerTop, View dividerBottom) {
    // The local field count sizes the slots the base class keeps for observed values.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.firstImage = firstImage;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.hint = hint;
    this.progressBar = progressBar;
    this.label7 = label7;
    this.subtitle = subtitle;
    this.label8 = label8;
    this.label9 = label9;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setViewModel(VerificationCodeViewModel viewModel);

    public VerificationCodeViewModel getViewModel() {
        return mViewModel;
    }
}
