/*
 * Event sent only to FullStory, where a null media source becomes an empty string and caller
 * params, added last, override both defaults.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes

class FullStoryEvent(
  eventName: String,
  mediaSource: String?,
  params: Map<String, String> = emptyMap()
) : DataEvent(
  eventName,
  mutableMapOf<String, String>().apply {
    put("media source", mediaSource ?: "")
    put("os system", "android")
    putAll(params)
  },
  listOf(AnalyticTypes.FullStory)
)
