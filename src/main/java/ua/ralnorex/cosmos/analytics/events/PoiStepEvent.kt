package ua.ralnorex.cosmos.analytics.events

/**
 * Data class equality compares only documentTag, which is the sole input to the step name.
 */
data class PoiStepEvent(
    private val documentTag: String,
) : StepViewEvent(
    // Maps the uploaded document tag to its step screen name
    documentTag.documentAnalyticsName()
)
