/*
 * Wraps a layout whose root is itself the note TextView: bind checks that the view is non-null and
 * exposes the same instance as both root and noteText.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WithdrawalBottomNoteLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView noteText;

  private WithdrawalBottomNoteLayoutBinding(@NonNull TextView rootView, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalBottomNoteLayoutBinding bind(@NonNull View rootView) {
    // Throws NullPointerException naming rootView for a null argument; a root that is not a
    // TextView fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView noteText = (TextView) rootView;

    return new WithdrawalBottomNoteLayoutBinding((TextView) rootView, noteText);
  }
}
