/*
 * Binds the single-line text layout, giving callers the root as both getRoot and container, plus
 * the text field and its input layout. inflate creates the tree and passes it to bind. bind casts
 * the root first, then finds the two children, and builds the holder or throws naming the missing
 * id.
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

public final class FilledComponentEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; it is exposed publicly while rootView itself is only reachable
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SingleTextWatcherEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  private FilledComponentEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SingleTextWatcherEditText editText,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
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
  public static FilledComponentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; addView attaches it afterwards
    // when requested.
    View root = inflater.inflate(R.layout.componentEditText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilledComponentEditTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is taken directly rather than looked up, since findChildViewById searches only
      // below the root. The cast runs before any lookup, so a root of another type throws
      // ClassCastException even when the children exist.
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

      return new FilledComponentEditTextBinding((ConstraintLayout) rootView, container, editText,
          inputLayout);
    }
    // The message uses the resource name, so a missing inputLayout reads as an id ending in
    // id/inputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
