/*
 * Builds an encrypted Base64 request string from a camera frame and its metadata for the ProoFace
 * service. buildRequest gets session bytes from loadSessionBytes, takes a key byte and seed from
 * them, JPEG-encodes the bitmap and serialises the metadata to JSON. It encrypts the metadata and
 * the image separately with ProoFaceCipher, then packAndEncrypt frames both into one buffer, which
 * the service encrypts again with the session bytes. ProoFaceResultFactory.create makes the
 * returned value from that string.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import android.util.Size
import com.ixrevan.sns.internal.core.common.AppInfo
import com.ixrevan.sns.internal.core.common.SessionIdProvider
import com.ixrevan.sns.internal.core.domain.facedetector.FrameDetector
import com.ixrevan.sns.internal.features.data.model.prooface.ImageRequest
import com.ixrevan.sns.internal.features.data.model.prooface.ProoFaceMetadata
import com.ixrevan.sns.internal.features.data.model.prooface.ProoFaceParams
import com.ixrevan.sns.internal.features.data.model.prooface.ProoFaceResultFactory
import com.ixrevan.sns.internal.features.data.network.prooface.ProoFaceCipher
import com.ixrevan.sns.internal.features.data.network.prooface.ProoFaceService
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ProofaceLogger
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * sessionKey must be Base64 text whose decoded form holds at least eight bytes, otherwise
 * loadSessionBytes takes its fallback path.
 */
internal class ProoFaceRequestFactory(
    private val json: Json,
    private val service: ProoFaceService,
    private val sessionId: String,
    private var sessionKey: String,
    private val errorTracker: ErrorTracker,
    private val metadataProvider: MetadataProvider,
) {

    /**
     * Computed once per instance, so every request from this factory carries the same agent
     * string.
     */
    private val userAgent = "msdk2 / 1.40.2 (Android ${Build.VERSION.RELEASE}) - App ${AppInfo.packageName} ${AppInfo.versionName} / ${AppInfo.versionCode}"

    suspend fun buildRequest(
        bitmap: Bitmap,
        imageOrigin: Size,
        action: String,
        params: ProoFaceParams?,
    ): String {
        val sessionKeyBytes = loadSessionBytes()
        // The first byte of the session bytes is used as the cipher key byte.
        val keyByte = sessionKeyBytes[0]
        // Reads the first eight session bytes as a big-endian long, so the array must hold at
        // least eight bytes or this throws.
        val seed = ByteBuffer.wrap(sessionKeyBytes).getLong(0)
        val imageWidth = bitmap.width
        val imageHeight = bitmap.height
        val encodedImage = encodeImage(bitmap)

        val metadata = ProoFaceMetadata(
            userAgent = userAgent,
            sessionId = sessionId,
            deviceId = SessionIdProvider.deviceId(),
            screenWidth = imageOrigin.width,
            screenHeight = imageOrigin.height,
            type = "user",
            date = dateFormat.format(Calendar.getInstance().time),
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            imageRequest = ImageRequest(
                frameIdentifier = action
            ),
            params = params,
            metadata = metadataProvider.metadata()
        )
        val encodedMetadata = json.encodeToString(metadata).toByteArray()
        // Cancellation is checked between each costly step, so a cancelled caller stops with a
        // CancellationException instead of finishing the encryption work.
        currentCoroutineContext().ensureActive()
        val encryptedMetadata = ProoFaceCipher.encrypt(encodedMetadata, 0, encodedMetadata.size, keyByte, seed)
        currentCoroutineContext().ensureActive()
        val encryptedImage = ProoFaceCipher.encrypt(encodedImage.bytes, 0, encodedImage.bytes.size, keyByte, seed)
        currentCoroutineContext().ensureActive()
        val requestData = packAndEncrypt(encryptedMetadata, encryptedImage, sessionKeyBytes)
        currentCoroutineContext().ensureActive()
        return ProoFaceResultFactory.create(requestData)
    }

    fun packAndEncrypt(encryptedMetadata: ByteArray, encryptedImage: ByteArray, sessionKeyBytes: ByteArray): String {
        // Layout is [int metadata length][metadata][int image length][image], with big-endian
        // ints; for example, 100 metadata bytes and 5000 image bytes give 4 + 100 + 4 + 5000 =
        // 5108 bytes.
        val b = ByteBuffer.allocate(encryptedMetadata.size + encryptedImage.size + Int.SIZE_BYTES + Int.SIZE_BYTES)
        b.putInt(encryptedMetadata.size)
        b.put(encryptedMetadata)
        b.putInt(encryptedImage.size)
        b.put(encryptedImage)
        return Base64.encodeToString(service.encrypt(b.array(), sessionKeyBytes), Base64.NO_WRAP)
    }

    fun encodeImage(bitmap: Bitmap): FrameDetector.EncodedImage {
        val output = ByteArrayOutputStream()
        // JPEG at quality 92; the encoded image reports the bitmap's own size, not the imageOrigin
        // size.
        return bitmap.compress(Bitmap.CompressFormat.JPEG, 92, output)
            .let { FrameDetector.EncodedImage(bitmap.width, bitmap.height, output.toByteArray()) }
            .also { output.close() }
    }

    /**
     * Decodes the Base64 key, turns its first eight bytes into a seed and expands it with
     * bytesFromSeed.
     */
    fun loadSessionBytes(): ByteArray = try {
        val key = Base64.decode(sessionKey, Base64.NO_WRAP)
        ProoFaceCipher.bytesFromSeed(ByteBuffer.wrap(key).getLong(0))
    } catch (e: Exception) {
        ProofaceLogger.logError(e.message ?: "", e)
        errorTracker.record(e)
        ProoFaceCipher.bytesFromSeed(SecureRandom().nextLong())
    }

    companion object {
        /**
         * Locale.US keeps the digits in the date ASCII on every device locale, and the time is
         * formatted in the device's default time zone.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
