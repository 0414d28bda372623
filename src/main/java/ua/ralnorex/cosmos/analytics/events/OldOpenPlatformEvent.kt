/*
 * Platform open event that notes, as "true" or "false" strings, whether the new design is on and
 * whether the remote config fetch succeeded.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldOpenPlatformEvent(
    val isNewDesign: Boolean,
    val remoteConfigFetchSuccessful: Boolean,
) : OldDataEvent(
    "open_platform",
    params = linkedMapOf(
        "new_design_enabled" to isNewDesign.toString(),
        "remote_config_fetch_successful" to remoteConfigFetchSuccessful.toString()
    )
)
