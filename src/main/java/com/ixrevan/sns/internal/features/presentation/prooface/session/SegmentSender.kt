/*
 * Throttles detected face frames and early debug frames into a shared segment flow. Each segment
 * is then built into a request on `dispatcher`, which by default runs one task at a time, and sent
 * through the repository. `processFace` and `offerDebugSegment` hold the gate state (counts and
 * next-allowed times) and enqueue without suspending. The collecting pipeline counts only
 * non-debug sends, and `awaitReady` suspends until that count reaches `maxSegments`. A separate
 * debounced boolean flow reports when the face phase has finished.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import android.util.Size
import com.ixrevan.sns.internal.core.common.Clock2
import com.ixrevan.sns.internal.core.domain.facedetector.FrameDetector
import com.ixrevan.sns.internal.features.data.model.prooface.ProoFaceParams
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ProofaceLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

internal class SegmentSender(
    private val scope: CoroutineScope,
    private val clock: Clock2,
    private val faceRepository: Liveness3dFaceRepository,
    private val segmentUploader: ProoFaceRequestFactory,
    private val faceSession: ProoFaceParams,
    private val maxSegments: Int,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1),
) {

    private companion object {
        const val DEBUG_INTERVAL = 8_000L
        const val SEGMENT_COOLDOWN = 200L

        const val DEBOUNCE = 4_000L
    }

    private val segmentFlow = MutableSharedFlow<LivenessSegment>()

    private val faceDetectedFlow = MutableSharedFlow<Boolean>()

    // A detected face is reported as true only after DEBOUNCE has passed without a newer value.
    val faceDetectedState: StateFlow<Boolean> = faceDetectedFlow
        .transformLatest { isFace ->
            emitAll(flow {
                // Emitting false first hides a fresh true until `DEBOUNCE` passes. A true at 0 ms
                // shows as true at 4000 ms, unless any newer value arrives first and cancels the
                // wait.
                if (isFace) {
                    emit(false)
                    delay(DEBOUNCE)
                    emit(true)
                } else {
                    emit(false)
                }
            })
        }
        .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * `scan` starts at 0 and adds one per non-debug segment sent, so with `maxSegments` 3 it emits
     * 0, 1, 2, 3 after three face segments. Debug segments are sent but never counted.
     */
    private val segmentCountState: StateFlow<Int> = segmentFlow
        .map { livenessSegment -> segmentUploader.buildRequest(livenessSegment.bitmap, livenessSegment.trackSize, livenessSegment.faceStatus, claimSession()) to livenessSegment.isDebug }
        .flowOn(dispatcher)
        .map { (segment, isDebug) ->
            ProofaceLogger.logError("SegmentSender: segment sent. isDebug: $isDebug, data: $segment")
            faceRepository.sendSegment(segment)
            isDebug
        }
        .filter { !it }
        .scan(0) { count, _ -> count + 1 }
        .stateIn(scope, SharingStarted.Eagerly, 0)

    /**
     * Counts faces accepted at enqueue time, so it runs ahead of `segmentCountState`, which counts
     * finished sends.
     */
    private var sentCount = 0
    private var nextFaceAllowedAt: Long = 0L
    /**
     * The lambda is invoked at once, so the first debug segment may be offered `SEGMENT_COOLDOWN`
     * / 2, i.e. 100 ms, after construction.
     */
    private var nextDebugAt: Long = clock.now() + { SEGMENT_COOLDOWN / 2 }()
    private var sessionClaimed = false

    data class LivenessSegment(
        val bitmap: Bitmap,
        val trackSize: Size,
        val faceStatus: String,
        val isDebug: Boolean,
    )

    sealed interface SegmentStatus {
        data object ProcessingDelayed : SegmentStatus
        data object Completed : SegmentStatus
        data object FaceNotRecognized : SegmentStatus
        data class Progress(val progress: Float) : SegmentStatus
    }

    fun processFace(face: FrameDetector.Result.DetectedFace): SegmentStatus {
        val now = clock.now()

        // Checked before the cooldown, so callers learn of completion even while throttled.
        if (sentCount >= maxSegments) return SegmentStatus.Completed
        if (now < nextFaceAllowedAt) return SegmentStatus.ProcessingDelayed

        ProofaceLogger.logError("SegmentSender: face segment enqueued")
        enqueueSegment(face.bitmap, face.trackSize, "OK", false)

        sentCount++
        nextFaceAllowedAt = now + SEGMENT_COOLDOWN

        // Fires once, on the face that brings `sentCount` up to `maxSegments`.
        if (sentCount == maxSegments && sentCount > 0) {
            emitFaceDetected()
        }

        // With `maxSegments` 4, the second accepted face gives 2 / 4 = 0.5.
        return SegmentStatus.Progress(sentCount / maxSegments.toFloat())
    }

    fun offerDebugSegment(bitmap: Bitmap): Boolean {
        // Debug frames are taken only before the first face segment, and at most once per
        // `DEBUG_INTERVAL`.
        if (sentCount > 0) return false

        val now = clock.now()
        if (now < nextDebugAt) return false

        enqueueSegment(bitmap, Size(bitmap.width, bitmap.height), "NOT_ALIGNED", true)
        ProofaceLogger.logError("SegmentSender: debug segment enqueued")
        nextDebugAt = now + DEBUG_INTERVAL
        return true
    }

    private fun enqueueSegment(
        bitmap: Bitmap,
        size: Size,
        faceStatus: String,
        isDebug: Boolean,
    ) {
        ProofaceLogger.logError("SegmentSender: enqueueSegment")
        // Launching keeps callers non-suspending. The emit waits until the eager collector takes
        // the segment, since `segmentFlow` has no buffer.
        scope.launch {
            segmentFlow.emit(LivenessSegment(bitmap, size, faceStatus, isDebug))
        }
    }

    fun resetFaceDetected() {
        scope.launch {
            faceDetectedFlow.emit(false)
        }
    }

    fun emitFaceDetected() {
        scope.launch {
            faceDetectedFlow.emit(true)
        }
    }

    /**
     * Returns once `maxSegments` face segments have gone through `sendSegment`, not merely been
     * enqueued.
     */
    suspend fun awaitReady() {
        segmentCountState.first { it >= maxSegments }
    }

    /**
     * Only the first request built while `canSend()` is true carries the params. Every other
     * request gets null.
     */
    private fun claimSession(): ProoFaceParams? {
        if (sessionClaimed) return null
        if (!faceSession.canSend()) return null

        sessionClaimed = true
        return faceSession
    }
}
