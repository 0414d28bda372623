/*
 * Routes face detector messages to Logger2 under a fixed FaceDetector tag, passing the caller's
 * tag, message and optional throwable on to its d method.
 */
package com.ixrevan.sns.internal.core.domain.facedetector;

import com.ixrevan.sns.internal.log.Logger2;

public final class FaceDetectorLogger {
    public static final FaceDetectorLogger INSTANCE = new FaceDetectorLogger();

    public static void log$default(FaceDetectorLogger faceDetectorLogger, String tag, String message, Throwable throwable, int mask, Object marker) {
        // Bit 4 of mask means no throwable was supplied, so null is used in its place.
        if ((mask & 4) != 0) {
            throwable = null;
        }
        faceDetectorLogger.log(tag, message, throwable);
    }

    public final void log(String tag, String message, Throwable throwable) {
        Logger2.INSTANCE.tag("FaceDetector").d(tag, message, throwable);
    }
}
