/*
 * Declares the views of a trade section loading placeholder: nine placeholder views, two icons,
 * their container and the shimmer wrapper, plus a loading flag. In the implementation only the
 * shimmer is driven by data; the other views are exposed so callers can reach them directly.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class InstrumentDetailsTradePlaceholderBinding extends ViewDataBinding {
  public final View firstPlaceholder;

  public final View secondPlaceholder;

  public final View thirdPlaceholder;

  public final View fourthPlaceholder;

  public final View fifthPlaceholder;

  public final LinearLayout placeholderContainer;

  public final View sixthPlaceholder;

  public final View seventhPlaceholder;

  public final View eighthPlaceholder;

  public final View ninthPlaceholder;

  public final ShimmerFrameLayout shimmerLayout;

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  /**
   * Boxed loading flag set through setLoading; a null value is treated as false when bound.
   */
  protected Boolean mLoading;

  /**
   * Views arrive in a fixed argument order that the implementation fills from bindings slots.
   * Adding or reordering a view means updating both this parameter list and the casts there.
   */
  protected InstrumentDetailsTradePlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View firstPlaceholder, View secondPlaceholder, View thirdPlaceholder,
      View fourthPlaceholder, View fifthPlaceholder, LinearLayout placeholderContainer,
      View sixthPlaceholder, View seventhPlaceholder, View eighthPlaceholder,
      View ninthPlaceholder, ShimmerFrameLayout shimmerLayout, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPlaceholder = firstPlaceholder;
    this.secondPlaceholder = secondPlaceholder;
    this.thirdPlaceholder = thirdPlaceholder;
    this.fourthPlaceholder = fourthPlaceholder;
    this.fifthPlaceholder = fifthPlaceholder;
    this.placeholderContainer = placeholderContainer;
    this.sixthPlaceholder = sixthPlaceholder;
    this.seventhPlaceholder = seventhPlaceholder;
    this.eighthPlaceholder = eighthPlaceholder;
    this.ninthPlaceholder = ninthPlaceholder;
    this.shimmerLayout = shimmerLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  public abstract void setLoading(Boolean Loading);

    public Boolean getLoading() {
        return mLoading;
    }
}
