/*
 * Binds the phone layout under a ConstraintLayout root. It exposes two SingleTextWatcherEditText
 * fields, each with its own input layout, plus a Guideline. inflate creates the tree and passes it
 * to bind. bind resolves all five children one at a time and returns a holder with every view set,
 * or throws naming the first id not found. Field names follow a code and number split while layout
 * ids follow primary and secondary, so editing one side means mapping through bind.
 */
package ua.gartevan.dynamicregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.gartevan.dynamicregistration.R;
import ua.gartevan.dynamicregistration.components.uiViews.SingleTextWatcherEditText;

public final class FilledComponentPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from primaryInputLayout; phoneCodeEditText sits alongside it and comes from
   * primaryEditText.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final SingleTextWatcherEditText phoneCodeEditText;

  @NonNull
  public final SingleTextWatcherEditText phoneNumberEditText;

  /**
   * A Guideline is looked up like any other view, so a layout without the guideline id also fails
   * to bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextInputLayout secondInputLayout;

  private FilledComponentPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull SingleTextWatcherEditText phoneCodeEditText,
      @NonNull SingleTextWatcherEditText phoneNumberEditText, @NonNull Guideline guideline,
      @NonNull TextInputLayout secondInputLayout) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.phoneCodeEditText = phoneCodeEditText;
    this.phoneNumberEditText = phoneNumberEditText;
    this.guideline = guideline;
    this.secondInputLayout = secondInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilledComponentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root for bind; addView handles attaching
    // afterwards when requested.
    View root = inflater.inflate(R.layout.componentPhone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilledComponentPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Field names differ from ids: inputLayout and phoneCodeEditText come from the primary ids, the
      // second fields from the secondary ids. Lookups run primary layout, primary text, secondary
      // text, guideline, secondary layout, and the first absent one is named.
      id = R.id.primaryInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.primaryEditText;
      SingleTextWatcherEditText phoneCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeEditText == null) {
        break missingId;
      }

      id = R.id.secondaryEditText;
      SingleTextWatcherEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.secondaryInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      // Arguments follow the lookup order except that the guideline comes before secondInputLayout
      // in both, so the two stay aligned.
      return new FilledComponentPhoneBinding((ConstraintLayout) rootView, inputLayout, phoneCodeEditText,
          phoneNumberEditText, guideline, secondInputLayout);
    }
    // For example, if only secondaryEditText is absent, the message ends in id/secondaryEditText
    // even though the field is phoneNumberEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
