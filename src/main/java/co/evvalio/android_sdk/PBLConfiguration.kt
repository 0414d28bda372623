package co.evvalio.android_sdk

/**
 * Session settings the host app passes to [EvvalioSDK.init] and to the Google Pay button.
 */
data class PBLConfiguration(
    val sessionId: String,
    val ephemeralKey: String,
    val userId: String,
    val environment: PBLEnvironment,
)
