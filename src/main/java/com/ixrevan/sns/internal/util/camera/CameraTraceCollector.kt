package com.ixrevan.sns.internal.util.camera

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.ixrevan.sns.internal.core.presentation.camera.CameraTraceLogger
import com.ixrevan.sns.internal.log.Logger2
import java.util.Collections

/**
 * Opens a camera and collects some stack traces while it is being opened.
 *
 * NB that the class doesn't check *what* exactly is happening on camera opening, but
 * just collects some stack traces.
 */
class CameraTraceCollector(
    private val context: Context,
) {

    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    private val collectedTraces: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /**
     * Open the first camera, collect stack traces once it is opened and call [block] afterwards
     * on the main thread.
     */
    fun probeCamera(block: () -> Unit) {
        val mHandler = Handler(Looper.getMainLooper())
        // A new thread is started for each probe, and every camera callback quits it.
        val cameraThread = HandlerThread("cam-monitor-thread").also { it.start() }
        val cameraHandler = Handler(cameraThread.looper)
        val cameraId = cameraManager.cameraIdList.firstOrNull()
        CameraTraceLogger.debug(TAG, "Checking camera $cameraId")

        // Traces from an earlier probe are discarded, so the report holds only this run's traces.
        collectedTraces.clear()

        val callback = object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                // Runs on cameraThread while the device is open; the camera is closed only after
                // collecting.
                collectTraces()
                camera.close()
                cameraThread.quitSafely()
                // From callbacks, block runs on the main thread. On the early-return and catch
                // paths below, it runs on the calling thread instead.
                mHandler.post { block() }
            }

            override fun onDisconnected(camera: CameraDevice) {
                CameraTraceLogger.debug(TAG, "Camera disconnected")
                camera.close()
                cameraThread.quitSafely()
                mHandler.post { block() }
            }

            override fun onError(camera: CameraDevice, error: Int) {
                CameraTraceLogger.error(TAG, "Camera error $error")
                camera.close()
                cameraThread.quitSafely()
                mHandler.post { block() }
            }
        }

        try {
            if (cameraId == null) {
                CameraTraceLogger.error(TAG, "Camera ID is null")
                cameraThread.quitSafely()
                block()
                return
            }

            cameraManager.openCamera(cameraId, callback, cameraHandler)

        } catch (e: SecurityException) {
            CameraTraceLogger.error(TAG, "Missing permission", e)
            cameraThread.quitSafely()
            block()

        } catch (e: Throwable) {
            CameraTraceLogger.error(TAG, "Error ${e.message}", e)
            cameraThread.quitSafely()
            block()
        }
    }

    /**
     * Collect stack traces.
     */
    private fun collectTraces() {
        try {
            CameraTraceLogger.debug(TAG, "Collecting")

            // Stack trace of a new throwable
            collectedTraces.add(filterStackTrace(Throwable().stackTrace))

            // Current thread's stack trace
            collectedTraces.add(filterStackTrace(Thread.currentThread().stackTrace))

            // Current thread's stack trace as reported by the VM
            val th = Throwable()
            th.fillInStackTrace()
            // Reflective lookup of a platform-internal class; any failure is caught below, and the
            // two traces added before it are kept.
            val cls = Class.forName("dalvik.system.VMStack")
            val method = cls.getMethod("getThreadStackTrace", Thread::class.java)

            val traces = method.invoke(null, Thread.currentThread()) as Array<StackTraceElement>
            collectedTraces.add(filterStackTrace(traces))

        } catch (e: Throwable) {
            CameraTraceLogger.error(TAG, "Error while collecting ${e.message}", e)
        }
        Logger2.d(TAG, "Collected $collectedTraces")
    }

    /**
     * Drop the frames before the last "com.ixrevan" frame and join the rest.
     */
    private fun filterStackTrace(stackTrace: Array<StackTraceElement>): String {
        // Example: with 10 frames and the last com.ixrevan frame at index 6, frames 6..9 are kept.
        // With no such frame, the whole trace is kept.
        val lastSumsubIndex = stackTrace.indexOfLast { it.className.startsWith("com.ixrevan") }

        val startIndex = if (lastSumsubIndex >= 0) lastSumsubIndex else 0

        return stackTrace.drop(startIndex).joinToString("\n")
    }

    /**
     * Get collected traces.
     * It will be empty if [probeCamera] wasn't called before.
     */
    fun getTraces(): Set<String> = collectedTraces

    companion object {
        private const val TAG = "CameraTrace"
    }
}
