package co.evvalio.android_sdk.data.common.encoder

import java.security.MessageDigest
import javax.inject.Inject

/**
 * Digests request strings for the request signatures: the lowercase hex of the [Algorithm] digest
 * of the UTF-8 bytes.
 */
class StringEncoder @Inject constructor() {

    internal fun encode(value: String, algorithm: Algorithm): String =
        MessageDigest.getInstance(algorithm.value)
            .digest(value.toByteArray(Charsets.UTF_8))
            .joinToString(separator = "") { "%02x".format(it) }
}
