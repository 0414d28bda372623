/*
 * Turns a decoded SVG resource into a PictureDrawable by recording the SVG to a Picture, so Glide
 * can hand an ordinary drawable to the view.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth.standalone.glidesvg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Nullable
    @Override
    public Resource<PictureDrawable> transcode(@NonNull final Resource<SVG> toTranscode, @NonNull final Options options) {
        // The render call gets no size arguments, so the picture's dimensions come from the SVG
        // document. The Options passed in are not consulted.
        final Picture picture = toTranscode.get().renderToPicture();
        final PictureDrawable drawable = new PictureDrawable(picture);
        return new SimpleResource<>(drawable);
    }
}
