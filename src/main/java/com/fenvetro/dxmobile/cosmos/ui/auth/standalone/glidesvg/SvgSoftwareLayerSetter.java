/*
 * A request listener for PictureDrawable loads. It switches the target ImageView to a software
 * layer when the drawable is ready, because Picture drawing is not supported on
 * hardware-accelerated canvases on older Android versions. It switches the view back to no layer
 * if the load fails.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth.standalone.glidesvg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

    @Override
    public boolean onResourceReady(@NonNull final PictureDrawable resource, @NonNull final Object model, final Target<PictureDrawable> target, @NonNull final DataSource dataSource, final boolean isFirstResource) {
        // The cast requires the request target to be an ImageViewTarget; any other Target throws
        // ClassCastException.
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Returning false lets Glide go on and set the resource on the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable final GlideException e, @Nullable final Object model, @NonNull final Target<PictureDrawable> target, final boolean isFirstResource) {
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }
}
