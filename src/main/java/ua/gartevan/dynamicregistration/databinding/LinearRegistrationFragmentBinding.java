/*
 * Binds the registration screen layout under a ConstraintLayout root. It exposes a LinearLayout,
 * an AppCompatImageView, a ScrollView and a TextView. inflate creates the tree and hands it to
 * bind. bind looks the four children up in a fixed order and returns a holder with all of them
 * set, or throws naming the first id not found.
 */
package ua.gartevan.dynamicregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.gartevan.dynamicregistration.R;

public final class LinearRegistrationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found anywhere below the root, so it binds whether it sits directly under the root or inside
   * the ScrollView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  private LinearRegistrationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatImageView imageView,
      @NonNull ScrollView scrollView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, not the parent; addView then
    // attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.linearRegistrationFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearRegistrationFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run linearLayout, imageView, scrollView, textView. For example, a layout missing
      // both imageView and textView reports imageView.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // every lookup has passed.
      return new LinearRegistrationFragmentBinding((ConstraintLayout) rootView, linearLayout,
          imageView, scrollView, textView);
    }
    // The message shows the resource name, e.g. one ending in id/scrollView, so it matches the
    // layout id and not a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
