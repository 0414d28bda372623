/*
 * Immutable snapshot of the display strings for the customer screen; the view model fills every
 * field with non-null text, using empty strings for missing data.
 */
package ua.ralnorex.cosmos.ui.menu.customer

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class CustomerInfoValuesItem(
    val description: String,
    val accountCode: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val country: String,
    val citizenship: String,
    val taxInformation: String,
    val taxInformationOther: String,
)
