/*
 * Groups the UI and API settings, each built with its defaults when omitted.
 */
package ua.ralnorex.cosmos.common.config

open class PartnerConfig(
    val ui: UiConfig = UiConfig(),
    val api: ApiConfig = ApiConfig()
)
