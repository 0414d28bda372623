package ua.ralnorex.cosmos.ui.portfolio.alerts.dto

import com.fenvetro.dxmarket.api.ErrorTO

/**
 * A data class that represents the result of an operation on an alert.
 *
 * @param hasResult Indicates whether the operation has a result.
 */
data class AlertResultDto(
    private val hasResult: Boolean,
    private val result: ErrorTO
) {

    val hasNoResult: Boolean
        get() = !hasResult

    /**
     * Without a result, this and isSuccessful are both false, whatever the error holds.
     */
    val hasError: Boolean
        get() = hasResult && result != ErrorTO.EMPTY

    /**
     * Success means a result whose error equals ErrorTO.EMPTY.
     */
    val isSuccessful: Boolean
        get() = hasResult && result == ErrorTO.EMPTY
}
