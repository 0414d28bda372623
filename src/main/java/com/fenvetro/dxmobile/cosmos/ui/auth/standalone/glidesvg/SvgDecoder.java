/*
 * Decodes an SVG document from a Glide input stream into an SVG resource. SvgDrawableTranscoder
 * later turns that resource into a drawable.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth.standalone.glidesvg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.fullstory.FS;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    private static final String TAG = "SvgDecoder";

    @Override
    public boolean handles(@NonNull final InputStream source, @NonNull final Options options) throws IOException {
        // This decoder accepts every stream, so it is tried for any input stream in its registered
        // chain. Data that is not SVG only fails at the parse below.
        return true;
    }

    @Nullable
    @Override
    public Resource<SVG> decode(@NonNull final InputStream source, final int width, final int height, @NonNull final Options options)
        throws IOException
    {
        try {
            final SVG svg = SVG.getFromInputStream(source);
            return new SimpleResource<>(svg);
        }
        catch (SVGParseException e) {
            // If parsing fails, the error is logged with "unknown error" when the exception has no
            // message. Null is then returned, which tells Glide that this decoder produced no
            // resource.
            FS.log_e(TAG, "SVG parsing error: " + (e.getMessage() != null ? e.getMessage() : "unknown error"));
        }
        return null;
    }
}
