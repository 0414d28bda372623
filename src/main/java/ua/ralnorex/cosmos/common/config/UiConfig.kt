/*
 * Wraps the platform settings, defaulting to a new PlatformConfig instance.
 */
package ua.ralnorex.cosmos.common.config

class UiConfig(
    val platform: PlatformConfig = PlatformConfig()
)
