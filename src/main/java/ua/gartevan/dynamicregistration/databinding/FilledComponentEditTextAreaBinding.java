/*
 * Binds the multi-line text layout: a text field and its input layout under a ConstraintLayout
 * root. inflate produces the view tree and hands it to bind. bind finds both children, in the
 * order field then layout, and returns a holder or throws naming the missing id.
 */
package ua.gartevan.dynamicregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.gartevan.dynamicregistration.R;
import ua.gartevan.dynamicregistration.components.uiViews.SingleTextWatcherEditText;

public final class FilledComponentEditTextAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingleTextWatcherEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  private FilledComponentEditTextAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleTextWatcherEditText editText, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilledComponentEditTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root that bind expects; when
    // attachToParent is true, addView places it in the parent afterwards.
    View root = inflater.inflate(R.layout.componentEditTextArea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilledComponentEditTextAreaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The field is looked up before the layout, so if both are absent the message names
      // editText.
      id = R.id.editText;
      SingleTextWatcherEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have passed.
      return new FilledComponentEditTextAreaBinding((ConstraintLayout) rootView, editText,
          inputLayout);
    }
    // getResourceName turns the integer id into its package:id/name form, e.g. one ending in
    // id/inputLayout when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
