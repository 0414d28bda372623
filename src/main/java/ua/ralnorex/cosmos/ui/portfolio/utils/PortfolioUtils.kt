/*
 * Maps an availability status to a theme attribute id: AVAILABLE gets availableStatus, and every
 * other value falls back to unavailableStatus.
 */
package ua.ralnorex.cosmos.ui.portfolio.utils

import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus

fun AvailabilityStatus.getAvailabilityStatusAttr(): Int {
    return when (this) {
        AvailabilityStatus.AVAILABLE -> R.attr.availableStatus
        else -> R.attr.unavailableStatus
    }
}
