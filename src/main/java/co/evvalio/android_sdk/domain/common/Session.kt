package co.evvalio.android_sdk.domain.common

/**
 * Represents a Evvalio payment session.
 *
 * @property userId The identifier of the user associated with this payment session.
 * @property sessionId The session identifier.
 * @property ephemeralKey The ephemeral key for this session.
 */
data class Session(
    val userId: String,
    val sessionId: String,
    val ephemeralKey: String
)
