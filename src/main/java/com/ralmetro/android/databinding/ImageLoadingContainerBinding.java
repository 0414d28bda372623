/*
 * Binds a shimmer container that holds a progress bar and an image view, with no data binding
 * variables. bind looks up the two children by id and, if both exist, wraps them together with the
 * root, which serves as both rootView and shimmerView.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralmetro.android.R;

public final class ImageLoadingContainerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private ImageLoadingContainerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ShapeableImageView imageView,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLoadingContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets either failed lookup jump past the return while id still holds the
    // id that was not found, and that id is then turned into its resource name for the exception
    // message.
    missingId: {
      id = R.id.nq;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.lu;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so a root of another type throws
      // ClassCastException instead of the NullPointerException below.
      ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) rootView;

      return new ImageLoadingContainerBinding((ShimmerFrameLayout) rootView, progressBar, imageView,
          shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
