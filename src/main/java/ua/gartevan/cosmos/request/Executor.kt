/*
 * Holds the state every request executor shares: the request logger, a progress flag, the last
 * params, and the last request and response times. It also checks staleness and resets that state.
 */
package ua.gartevan.cosmos.request

import com.fenvetro.dxmobile.cosmos.CosmosApplication

import java.util.concurrent.TimeUnit

import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.gartevan.cosmos.request.logger.RequestLogger

abstract class Executor<PARAMS>(protected val app: CosmosApplication) {
    protected val logger: RequestLogger = app.requestLogger
    val progressLiveData: ProgressLiveData = ProgressLiveData()
    var params: PARAMS? = null
    var lastRequestDate: Long = 0
    var lastResponseDate: Long = 0

    fun name(): String? = this::class.java.simpleName

    /**
     * Takes the time since the last request and compares it with the given duration in
     * milliseconds. For example, with MINUTES and 5 the limit is 300000 ms. After reset,
     * lastRequestDate is 0, so the result is true.
     */
    fun isOutdated(timeUnit: TimeUnit, duration: Long): Boolean {
        return System.currentTimeMillis() - lastRequestDate > timeUnit.toMillis(duration)
    }

    open fun isLoggingEnabled() = false

    /**
     * A progress value that was never set (null) counts as not in progress.
     */
    fun inProgress(): Boolean = progressLiveData.value == true

    fun reset() {
        params = null
        lastRequestDate = 0
        lastResponseDate = 0
    }
}
