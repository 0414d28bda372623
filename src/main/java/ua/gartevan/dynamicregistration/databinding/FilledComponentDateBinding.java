/*
 * Wraps the inflated date layout, whose root must be a ConstraintLayout, and exposes its text
 * field and the input layout around it as final fields. inflate builds the view tree and passes it
 * to bind. bind looks up both children and either builds the holder or throws, so an instance
 * always holds non-null views.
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

public final class FilledComponentDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingleTextWatcherEditText dateEditText;

  @NonNull
  public final TextInputLayout dateInputLayout;

  private FilledComponentDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleTextWatcherEditText dateEditText, @NonNull TextInputLayout dateInputLayout) {
    this.rootView = rootView;
    this.dateEditText = dateEditText;
    this.dateInputLayout = dateInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilledComponentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root instead
    // of the parent, so bind always gets the component root. The parent still supplies layout
    // parameters, and addView then covers the attach case.
    View root = inflater.inflate(R.layout.componentDate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilledComponentDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are absent the error names dateEditText.
      id = R.id.editText;
      SingleTextWatcherEditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails here with a
      // ClassCastException, not the missing-view error.
      return new FilledComponentDateBinding((ConstraintLayout) rootView, dateEditText, dateInputLayout);
    }
    // id holds the failed lookup; getResourceName gives a name like package:id/inputLayout for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
