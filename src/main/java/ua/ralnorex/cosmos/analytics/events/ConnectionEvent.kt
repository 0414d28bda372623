/*
 * Sealed base for connection events that carry a name, parameters, category and subcategory,
 * always targeting FullStory and Kibana.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes

sealed class ConnectionEvent(
    val eventName: String,
    val params: Map<String, String>,
    val category: String,
    val subCategory: String,
) : BaseAnalyticEvent(
    listOf(AnalyticTypes.FullStory, AnalyticTypes.Kibana)
)
