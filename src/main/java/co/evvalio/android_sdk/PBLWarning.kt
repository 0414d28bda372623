package co.evvalio.android_sdk

/**
 * Represents a non-critical diagnostic emitted by the SDK, identified by a code and a message.
 */
data class PBLWarning(
    val code: String,
    val message: String,
)
