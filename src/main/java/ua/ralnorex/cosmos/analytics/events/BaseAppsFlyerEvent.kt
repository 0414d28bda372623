/*
 * General AppsFlyerEvent that passes its optional name, resource id and value straight through,
 * with value defaulting to an empty string.
 */
package ua.ralnorex.cosmos.analytics.events

data class BaseAppsFlyerEvent(
    private val name: String? = null,
    private val res: Int? = null,
    private val value: String = "",
) : AppsFlyerEvent(
        eventName = name,
        eventRes = res,
        customValue = value,
    )
