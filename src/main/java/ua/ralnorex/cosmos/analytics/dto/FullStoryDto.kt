package ua.ralnorex.cosmos.analytics.dto

/**
 * A FullStory event waiting in the send queue.
 */
data class FullStoryDto(
    val eventName: String,
    val properties: Map<String, String>,
)
