/*
 * Serializable guest guide settings: an enabled flag, currency, currency sign and total bonus, all
 * nullable with defaults.
 */
package ua.ralnorex.cosmos.ui.task.request.dto

import java.io.Serializable

data class GuestUserGuideResponse(
    val enabled: Boolean? = false,
    val currency: String? = "",
    val currencySign: String? = "",
    val totalBonus: Double? = 0.0
) : Serializable
