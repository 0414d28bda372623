/*
 * Pairs a resource id with a text string; both are required and have no defaults.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

data class StepItem(
    val resId: Int,
    val text: String
)
