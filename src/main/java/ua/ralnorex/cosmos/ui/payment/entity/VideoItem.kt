package ua.ralnorex.cosmos.ui.payment.entity

/**
 * A deposit help video of one card payment method.
 */
data class VideoItem(
    val uniqueId: String,
    val uiVideoUrl: String,
    val name: String,
)
