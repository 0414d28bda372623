/*
 * Produces a small, mirrored, blurred copy of a camera frame: one matrix shrinks and flips the
 * bitmap, ImageUtils.blur softens the result, and any Throwable is reported to the shared
 * ErrorTracker and turned into a null return, so callers must handle null.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.ixrevan.sns.internal.core.common.ImageUtils;
import com.ixrevan.sns.internal.features.presentation.prooface.session.ErrorTracker;

/**
 * Helper class for processing Bitmaps for prooface.
 */
public final class ProofaceFrameProcessor {

    public final ErrorTracker session;

    public ProofaceFrameProcessor(
        ErrorTracker sessionTracker
    ) {
        this.session = sessionTracker;
    }

    public final Bitmap processFrame(Bitmap image) {
        try {
            // Downscale the frame to a fifth and mirror it horizontally
            Matrix matrix = new Matrix();
            matrix.setScale(0.2f, 0.2f);
            matrix.postScale(-1, 1);
            // The matrix is applied while copying, so a 1000x800 frame becomes a flipped 200x160
            // bitmap before blurring.
            Bitmap intermediateImage = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);

            return ImageUtils.INSTANCE.blur(intermediateImage, 20, true);
        }
        catch (Throwable e) {
            session.trackError(e);
            return null;
        }
    }
}
