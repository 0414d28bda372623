/*
 * Declares the abstract binding for the market club screen: final references to ten ImageView and
 * two AppCompatImageView fields, seven LinearLayout and four RelativeLayout fields, a
 * RecyclerView, a ScrollView, twenty-six TextView fields and two plain views, plus a nullable
 * Boolean loading variable. A concrete subclass passes every view through the protected
 * constructor in a fixed order and implements setLoading. getLoading returns the mLoading field
 * directly, so it shows only what that subclass stores.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 *
 *  Market Club Fragment
 */
public abstract class FragmentMarketClubBinding extends ViewDataBinding {


  // variables
  protected Boolean mLoading;

  // views
  public final ImageView imageView;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final ImageView imageView8;

  public final ImageView imageView9;

  /**
   * Declared as AppCompatImageView, so callers get that subtype without a cast, and the
   * constructor's parameter type makes a subclass supply one.
   */
  public final AppCompatImageView appCompatImageView;

  /**
   * imageView10 sits between the two AppCompat fields in the parameter list, so a subclass passing
   * views by position has to follow that exact order.
   */
  public final ImageView imageView10;

  public final AppCompatImageView appCompatImageView2;

  /**
   * The LinearLayout and RelativeLayout fields interleave in the constructor (relativeLayout comes
   * after linearLayout2, for example), so argument order has to match exactly.
   */
  public final LinearLayout linearLayout;

  public final LinearLayout linearLayout2;

  public final RelativeLayout relativeLayout;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final RelativeLayout relativeLayout2;

  public final RelativeLayout relativeLayout3;

  public final LinearLayout linearLayout6;

  public final RelativeLayout relativeLayout4;

  public final LinearLayout linearLayout7;

  /**
   * The only RecyclerView here; nothing in this class configures it.
   */
  public final RecyclerView recyclerView;

  public final ScrollView scrollView;

  /**
   * textView through textView26 are all TextView and all positional constructor arguments, so
   * swapping two compiles without error and binds the wrong view.
   */
  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView textView14;

  public final TextView textView15;

  public final TextView textView16;

  public final TextView textView17;

  public final TextView textView18;

  public final TextView textView19;

  public final TextView textView20;

  public final TextView textView21;

  public final TextView textView22;

  public final TextView textView23;

  public final TextView textView24;

  public final TextView textView25;

  public final TextView textView26;

  /**
   * view and view2 are typed as plain View, so only View methods are available without a cast.
   */
  public final View view;

  public final View view2;

  /**
   * Assigns each argument to the final field of the same name; _localFieldCount goes to
   * ViewDataBinding and sets how many observable slots a subclass can register.
   */
  protected FragmentMarketClubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8,
      ImageView imageView9, AppCompatImageView appCompatImageView, ImageView imageView10,
      AppCompatImageView appCompatImageView2, LinearLayout linearLayout,
      LinearLayout linearLayout2, RelativeLayout relativeLayout, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5, RelativeLayout relativeLayout2,
      RelativeLayout relativeLayout3, LinearLayout linearLayout6, RelativeLayout relativeLayout4,
      LinearLayout linearLayout7, RecyclerView recyclerView, ScrollView scrollView,
      TextView textView, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, TextView textView14, TextView textView15, TextView textView16,
      TextView textView17, TextView textView18, TextView textView19, TextView textView20,
      TextView textView21, TextView textView22, TextView textView23, TextView textView24,
      TextView textView25, TextView textView26, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.appCompatImageView = appCompatImageView;
    this.imageView10 = imageView10;
    this.appCompatImageView2 = appCompatImageView2;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.relativeLayout = relativeLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.linearLayout6 = linearLayout6;
    this.relativeLayout4 = relativeLayout4;
    this.linearLayout7 = linearLayout7;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * An implementation has to store the value in mLoading for getLoading to see it; null is
   * accepted because the type is Boolean.
   */
  public abstract void setLoading(Boolean loading);

    /**
     * Returns null until a subclass assigns mLoading, and may still be null after that, so callers
     * that unbox it need a null check.
     */
    public Boolean getLoading() {
        return mLoading;
    }
}
