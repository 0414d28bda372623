package ua.ralnorex.cosmos.unauthorized.ui.registration.trustpilot

/**
 * Markup of the Trustpilot section: html is loaded in front of the widget template, against
 * baseUrl so its relative links resolve.
 */
data class TrustpilotRatingModel(
    val baseUrl: String,
    val html: String
)
