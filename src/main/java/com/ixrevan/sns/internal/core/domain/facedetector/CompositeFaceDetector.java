/*
 * Runs face detection through a queue of detectors, using the head of the queue as the current
 * detector and falling back to the next one when it fails. All detector work — starting, stopping
 * and detecting — runs as tasks on a single-thread executor, so queue changes and detector calls
 * happen one at a time in submission order. The head detector is started lazily on first use. A
 * detector that fails to start or detect is stopped and removed for good. The volatile started
 * flag is written on the caller's thread and read by queued tasks, so stop takes effect for
 * detections that are already queued.
 */
package com.ixrevan.sns.internal.core.domain.facedetector;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.ixrevan.sns.internal.core.analytics.AnalyticsBuilders;
import com.ixrevan.sns.internal.core.analytics.AnalyticsTracker;
import com.ixrevan.sns.internal.core.analytics.PrimaryAction;
import com.ixrevan.sns.internal.ff.FeatureFlags;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CompositeFaceDetector implements FrameDetector {

    /**
     * Only one thread means detector calls never overlap, and a slow detection delays every later
     * start, stop or detect task.
     */
    public final ExecutorService executor;

    /**
     * Detectors that are removed on failure are never put back, so fallbacks only move forward
     * through the queue.
     */
    public final Queue<FaceDetector> detectors;
    public volatile boolean started;

    public final String name = "CompositeFaceDetector";

    public CompositeFaceDetector(Queue<FaceDetector> queue) {
        this.detectors = queue;
        FaceDetectorLogger faceDetectorLogger = FaceDetectorLogger.INSTANCE;
        String ownName = getName();
        Collection detectorNames = new ArrayList(CollectionsKt.y(queue, 10));
        Iterator it = queue.iterator();
        while (it.hasNext()) {
            detectorNames.add(((FaceDetector) it.next()).getName());
        }
        // Passing mask 4 makes log$default drop the throwable argument.
        FaceDetectorLogger.log$default(faceDetectorLogger, ownName, "init: " + detectorNames, null, 4, null);
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public final Thread newThread(Runnable runnable) {
                return CompositeFaceDetector.createThread(runnable);
            }
        });
    }

    public static final Thread createThread(final Runnable runnable) {
        return new Thread(runnable, "CompositeFaceDetector-Thread");
    }

    /**
     * Recursion is bounded by the queue size, because each failed detection removes one detector
     * before it retries.
     */
    public final void detectWithFallback(Bitmap bitmap, RectF rectF, Function1 function1) {
        FaceDetector currentDetector = currentDetector();
        if (currentDetector != null) {
            try {
                function1.invoke(currentDetector.detect(bitmap, rectF));
                return;
            } catch (Throwable th) {
                FaceDetectorLogger.INSTANCE.log(getName(), "Failed to process image", th);
                // Example: with queue [A, B], A throws, so A is removed, B is started and the
                // frame is retried on B. If B then throws, B is removed too, currentDetector
                // returns null, switching fails, and the callback gets NoResult.
                if (switchDetector()) {
                    detectWithFallback(bitmap, rectF, function1);
                    return;
                } else {
                    function1.invoke(new FrameDetector.DetectionResult.NoResult(bitmap));
                    return;
                }
            }
        }
        FaceDetectorLogger.log$default(FaceDetectorLogger.INSTANCE, getName(), "No detector found", null, 4, null);
        function1.invoke(new FrameDetector.DetectionResult.NoResult(bitmap));
    }

    /**
     * When the detector has been stopped, the callback still receives NoResult for this frame, so
     * the caller is not left waiting.
     */
    public static final void detectAsync$lambda$0(CompositeFaceDetector compositeFaceDetector, Bitmap bitmap, RectF rectF, Function1 function1) {
        if (compositeFaceDetector.started) {
            compositeFaceDetector.detectWithFallback(bitmap, rectF, function1);
        } else {
            FaceDetectorLogger.log$default(FaceDetectorLogger.INSTANCE, compositeFaceDetector.getName(), "Detector stopped. Skipping.", null, 4, null);
            function1.invoke(new FrameDetector.DetectionResult.NoResult(bitmap));
        }
    }

    public static final void start$lambda$1(CompositeFaceDetector compositeFaceDetector) {
        // Only the head detector is started here, and only a successful start is recorded in
        // analytics.
        compositeFaceDetector.trackDetectorEvent(compositeFaceDetector.currentDetector(), "start");
    }

    /**
     * A head detector that fails to start is removed and null is returned without trying the next
     * one. The caller then reports NoResult or a failed switch.
     */
    public final FaceDetector currentDetector() {
        FaceDetector peek = this.detectors.peek();
        if (peek == null) {
            FaceDetectorLogger.log$default(FaceDetectorLogger.INSTANCE, getName(), "No detector to start", null, 4, null);
            return null;
        }
        if (!peek.isStarted()) {
            try {
                peek.start();
                FaceDetectorLogger.log$default(FaceDetectorLogger.INSTANCE, getName(), peek.getName() + " started successfully", null, 4, null);
            } catch (Throwable th) {
                FaceDetectorLogger.INSTANCE.log(getName(), "Error happened while starting " + peek.getName(), th);
                stopAndRemoveCurrent();
                return null;
            }
        }
        return peek;
    }

    public static final void stop$lambda$2(CompositeFaceDetector compositeFaceDetector) {
        compositeFaceDetector.stopCurrent();
    }

    /**
     * The head is read by peek only for its name in the log. The detector is polled out before
     * stop is called, so it stays removed even if stop throws.
     */
    public final void stopAndRemoveCurrent() {
        String detectorName;
        try {
            FaceDetector peek = this.detectors.peek();
            FaceDetector poll = this.detectors.poll();
            if (poll != null) {
                poll.stop();
            }
            FaceDetectorLogger faceDetectorLogger = FaceDetectorLogger.INSTANCE;
            String ownName = getName();
            if (peek != null) {
                detectorName = peek.getName();
            } else {
                detectorName = null;
            }
            FaceDetectorLogger.log$default(faceDetectorLogger, ownName, detectorName + " stopped and removed successfully", null, 4, null);
        } catch (Throwable th) {
            FaceDetectorLogger.INSTANCE.log(getName(), "Error happened while stopping and removing detector", th);
        }
    }

    public final void trackDetectorEvent(FaceDetector faceDetector, String action) {
        if (faceDetector == null) {
            return;
        }
        // The event carries the detector's name plus the action name mapped to 1.
        AnalyticsTracker tracker = AnalyticsBuilders.create().primaryAction(PrimaryAction.FaceDetection).event().params(TuplesKt.to("detector", faceDetector.getName()), TuplesKt.to(action, Integer.valueOf(1)));
        AnalyticsTracker.DefaultImpls.send$default(tracker, false, 1, null);
    }

    /**
     * Unlike stopAndRemoveCurrent, the detector stays at the head of the queue, so a later start
     * can restart it through currentDetector.
     */
    public final void stopCurrent() {
        String detectorName;
        try {
            FaceDetector peek = this.detectors.peek();
            if (peek != null) {
                peek.stop();
            }
            FaceDetectorLogger faceDetectorLogger = FaceDetectorLogger.INSTANCE;
            String ownName = getName();
            if (peek != null) {
                detectorName = peek.getName();
            } else {
                detectorName = null;
            }
            FaceDetectorLogger.log$default(faceDetectorLogger, ownName, detectorName + " stopped successfully", null, 4, null);
        } catch (Throwable th) {
            FaceDetectorLogger.INSTANCE.log(getName(), "Error happened while stopping detector", th);
        }
    }

    public final boolean switchDetector() {
        // An empty queue also returns false, and it logs the same feature-flag message.
        if (this.detectors.size() == 0 || FeatureFlags.INSTANCE.getDisableDetectorSwitching().isEnabled()) {
            FaceDetectorLogger.log$default(FaceDetectorLogger.INSTANCE, getName(), "Face detector switching disabled with FF", null, 4, null);
            return false;
        }
        stopAndRemoveCurrent();
        FaceDetector currentDetector = currentDetector();
        // The switch event is sent only when a replacement detector actually started.
        trackDetectorEvent(currentDetector, "switch");
        return currentDetector != null;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void start() {
        FaceDetectorLogger.log$default(FaceDetectorLogger.INSTANCE, getName(), "start: d=" + this.detectors.size(), null, 4, null);
        // The flag is set before the start task is queued, so detections submitted afterwards are
        // not skipped.
        this.started = true;
        this.executor.submit(new Runnable() {
            @Override
            public final void run() {
                CompositeFaceDetector.start$lambda$1(CompositeFaceDetector.this);
            }
        });
    }

    @Override
    public void stop() {
        FaceDetectorLogger.log$default(FaceDetectorLogger.INSTANCE, getName(), "stop: d=" + this.detectors.size(), null, 4, null);
        // Clearing the flag at once makes detections that are already queued return NoResult even
        // before the stop task runs.
        this.started = false;
        this.executor.submit(new Runnable() {
            @Override
            public final void run() {
                CompositeFaceDetector.stop$lambda$2(CompositeFaceDetector.this);
            }
        });
    }

    @Override
    public void detectAsync(final Bitmap bitmap, final RectF rectF, final Function1 function1) {
        // Returns at once; the callback runs later on the executor thread.
        this.executor.submit(new Runnable() {
            @Override
            public final void run() {
                CompositeFaceDetector.detectAsync$lambda$0(CompositeFaceDetector.this, bitmap, rectF, function1);
            }
        });
    }
}
