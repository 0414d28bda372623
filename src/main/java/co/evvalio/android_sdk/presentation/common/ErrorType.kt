/*
 * Picks the analytics error type string and leaves the choice to the classifiers.
 */
package co.evvalio.android_sdk.presentation.common

import co.evvalio.android_sdk.core.analytics.data.motomo.AnalyticsErrorClassifier
import co.evvalio.android_sdk.domain.common.errorType

/**
 * Error type string for analytics events ("network_error", "server_error" or "unknown_error").
 */
object ErrorType {

    /**
     * Success and Warning are classified from a bare Throwable, so both always yield the same
     * type.
     */
    fun from(result: EvvalioResult): String = when (result) {
        is EvvalioResult.Failure -> result.message.errorType()
        else -> AnalyticsErrorClassifier.determineErrorType(Throwable()).value
    }

    fun from(error: Throwable): String = AnalyticsErrorClassifier.determineErrorType(error).value
}
