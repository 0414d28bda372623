package co.evvalio.android_sdk

/**
 * Backend environment the SDK talks to. The host app picks one in [PBLConfiguration] and in the
 * Google Pay button; [co.evvalio.android_sdk.presentation.common.NetworkConfigMapper] turns it into
 * the network settings.
 */
enum class PBLEnvironment {
    PRODUCTION,
    SANDBOX,
}
