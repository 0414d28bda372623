/*
 * Holds final references to three row layouts and two text views, set once by the protected
 * constructor. It declares no variables or setters, and a concrete subclass supplies the views.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeIdentityProofDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  protected IncludeIdentityProofDocumentsBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull TextView textOne,
      @NonNull TextView textTwo) {
    // _localFieldCount goes to the base class unchanged, which uses it for the observable fields
    // the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }
}
