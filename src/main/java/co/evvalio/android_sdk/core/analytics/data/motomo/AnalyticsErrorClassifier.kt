/*
 * Maps a throwable to one of three analytics error categories by checking its exception type, HTTP
 * status and message text, where the first match wins.
 */
package co.evvalio.android_sdk.core.analytics.data.motomo

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

object AnalyticsErrorClassifier {
    fun determineErrorType(error: Throwable): AnalyticsErrorType {
        return when {
            // Any IOException, or any message containing "network", is classed as NETWORK before
            // HTTP codes are checked.
            error is UnknownHostException ||
                    error is SocketTimeoutException ||
                    error is ConnectException ||
                    error is IOException ||
                    error.message?.contains("network", ignoreCase = true) == true ->
                AnalyticsErrorType.NETWORK

            // Client errors (4xx) count as NETWORK; other HTTP codes fall through.
            error is HttpException && error.code() in 400..499 -> AnalyticsErrorType.NETWORK
            error is HttpException && error.code() in 500..599 -> AnalyticsErrorType.SERVER
            error.message?.contains("server", ignoreCase = true) == true -> AnalyticsErrorType.SERVER
            else -> AnalyticsErrorType.UNKNOWN
        }
    }
}
