/*
 * Binds the dropdown layout: a label, an editable dropdown field and its input layout, under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind resolves the three
 * children one after another and returns a holder with all of them set, or throws naming the first
 * id it could not find.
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

public final class FilledComponentDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingleTextWatcherEditText dropDownEditText;

  /**
   * Found through the label id, which the radio layout also uses; each lookup searches only views
   * below the root it is given, so the two do not clash.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final TextInputLayout dropDownInputLayout;

  private FilledComponentDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleTextWatcherEditText dropDownEditText, @NonNull TextView label,
      @NonNull TextInputLayout dropDownInputLayout) {
    this.rootView = rootView;
    this.dropDownEditText = dropDownEditText;
    this.label = label;
    this.dropDownInputLayout = dropDownInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilledComponentDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the component root, not the
    // parent, then attaches it by hand when asked.
    View root = inflater.inflate(R.layout.componentDropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilledComponentDropdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The label is checked first, so a layout missing both the label and the field reports
      // label.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The dropDownEditText field is bound from dropdownEditText, not from the dropDownEditText id.
      id = R.id.dropdownEditText;
      SingleTextWatcherEditText dropDownEditText = ViewBindings.findChildViewById(rootView, id);
      if (dropDownEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout dropDownInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropDownInputLayout == null) {
        break missingId;
      }

      // Constructor arguments run root, field, label, layout, which differs from the lookup order,
      // so match them by name when editing.
      return new FilledComponentDropdownBinding((ConstraintLayout) rootView, dropDownEditText, label,
          dropDownInputLayout);
    }
    // For example, a missing dropdownEditText yields a message ending in id/dropdownEditText, not
    // the field name dropDownEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
