/*
 * Holds the named views of a block made of a root layout, three section layouts and title,
 * subtitle and note texts. It declares no variables or setters; the fields are final and set once,
 * and the concrete subclass in this package binds the remaining text views itself.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeAddressProofDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView noteText;

  protected IncludeAddressProofDocumentsBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
      @NonNull LinearLayout sectionThree, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView noteText) {
    // _localFieldCount goes to the base class unchanged; the subclass in this package passes 0
    // because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.noteText = noteText;
  }
}
