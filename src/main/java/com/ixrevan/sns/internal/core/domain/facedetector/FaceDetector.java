/*
 * One face detector that CompositeFaceDetector starts lazily, runs on each frame and stops.
 */
package com.ixrevan.sns.internal.core.domain.facedetector;

import android.graphics.Bitmap;
import android.graphics.RectF;

public interface FaceDetector {
    FrameDetector.DetectionResult detect(Bitmap bitmap, RectF rectF);

    String getName();

    boolean isStarted();

    void start();

    void stop();
}
