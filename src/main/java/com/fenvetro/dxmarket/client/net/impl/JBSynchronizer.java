package com.fenvetro.dxmarket.client.net.impl;

import android.os.Looper;
import android.view.Choreographer;

import com.fenvetro.dxmarket.client.net.SynchronizerErrorListener;
import com.fenvetro.mobtr.model.Synchronizer;
import com.fullstory.FS;

import java.util.concurrent.CountDownLatch;

/**
 * Runs the network thread's work on the UI thread at the next frame and blocks the caller until
 * it is done. A failure inside the work is reported to the error listener instead of crashing the
 * UI thread.
 */
public class JBSynchronizer implements Synchronizer {
    private final SynchronizerErrorListener errorListener;
    private final Choreographer choreographer;

    public JBSynchronizer(SynchronizerErrorListener errorListener, Choreographer choreographer) {
        this.errorListener = errorListener;
        this.choreographer = choreographer;
    }

    @Override
    public void invokeAndWait(final Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runSafely(runnable);
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        choreographer.postFrameCallback(frameTimeNanos -> {
            try {
                runSafely(runnable);
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (RuntimeException e) {
            FS.log_e("DXM-TRANSPORT", "UI synchronization failed", e);
            errorListener.onError();
        }
    }
}
