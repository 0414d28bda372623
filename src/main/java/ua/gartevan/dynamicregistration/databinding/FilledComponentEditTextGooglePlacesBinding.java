/*
 * Binds the place-entry layout: a label, a text field and its input layout, with the
 * ConstraintLayout root also exposed as container. inflate builds the tree and delegates to bind.
 * bind checks the label, casts the root, then finds the field and layout. It returns a holder with
 * every view set or throws naming the first missing id.
 */
package ua.gartevan.dynamicregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.gartevan.dynamicregistration.R;
import ua.gartevan.dynamicregistration.components.uiViews.SingleTextWatcherEditText;

public final class FilledComponentEditTextGooglePlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the placesLabel id, not from label, so the two differ when searching the layout.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SingleTextWatcherEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  private FilledComponentEditTextGooglePlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView label, @NonNull ConstraintLayout container,
      @NonNull SingleTextWatcherEditText editText, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.label = label;
    this.container = container;
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilledComponentEditTextGooglePlacesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the view returned is the component root; attachToParent then decides
    // whether addView joins it to the parent.
    View root = inflater.inflate(R.layout.componentEditTextGooglePlaces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilledComponentEditTextGooglePlacesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The label is checked before the root is cast. So a layout with no placesLabel reports the
      // missing id even if its root is not a ConstraintLayout.
      id = R.id.placesLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root serves as container because a child lookup never returns the root itself. A
      // non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      return new FilledComponentEditTextGooglePlacesBinding((ConstraintLayout) rootView, label,
          container, editText, inputLayout);
    }
    // For example, a missing placesLabel gives a message ending in id/placesLabel while the field
    // is called label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
