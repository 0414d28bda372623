/*
 * Writes request, response and close events to FS logs with the executor name and current thread,
 * and times each execution keyed by its RequestParams object. logRequest stores a start time
 * according to the executor's kind, and logResponse removes that time and logs the elapsed
 * milliseconds, so a timing appears only when a request is logged before its response. The lookups
 * rely on the params' equals and hashCode.
 */
package ua.gartevan.cosmos.request.logger

import com.fullstory.FS
import ua.gartevan.cosmos.request.ActionExecutor
import ua.gartevan.cosmos.request.Executor
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.RestExecutor
import ua.gartevan.cosmos.request.SubscriptionExecutor

class RequestLogger {

  /**
   * Start times for ActionExecutor requests only; rest and subscription timings use
   * executionStartTimes.
   */
  private val startTimes = HashMap<RequestParams, Long>()
  /**
   * Rest and subscription timings share this map, so params logged by both kinds keep one entry
   * and the later write wins.
   */
  private val executionStartTimes = HashMap<RequestParams, Long>()

  private fun recordActionStart(
    executor: ActionExecutor<*, *, *>,
    params: RequestParams
  ) {
    startTimes[params] = System.currentTimeMillis()
  }

  private fun logActionTime(
    executor: ActionExecutor<*, *, *>,
    params: RequestParams
  ) {
    // remove returns null when no start was recorded or it was already taken, so a repeated
    // response logs no time. Example: a start of 1000 and a current time of 1250 give 250 millis.
    startTimes.remove(params)?.let { startTime ->
      FS.log_i(TAG_REQUEST, "    action execution time = ${System.currentTimeMillis() - startTime} millis")
    }
  }

  private fun recordRestStart(
    executor: RestExecutor<*, *, *>,
    params: RequestParams
  ) {
    executionStartTimes[params] = System.currentTimeMillis()
  }

  private fun logRestTime(
    executor: RestExecutor<*, *, *>,
    params: RequestParams
  ) {
    executionStartTimes.remove(params)?.let { startTime ->
      FS.log_i(TAG_REQUEST, "    rest execution time = ${System.currentTimeMillis() - startTime} millis")
    }
  }

  private fun logSubscriptionTime(
    executor: SubscriptionExecutor<*, *, *>,
    params: RequestParams
  ) {
    executionStartTimes.remove(params)?.let { startTime ->
      FS.log_i(TAG_REQUEST, "    subscription execution time = ${System.currentTimeMillis() - startTime} millis")
    }
  }

  /**
   * Only logs; any start time recorded for these params stays in the maps.
   */
  fun logClose(executor: Executor<*>, params: RequestParams) {
    FS.log_i(TAG_REQUEST, "-- CLOSE (${executor.name()}) :: ${Thread.currentThread().name}")
    FS.log_i(TAG_REQUEST, "    params: $params")
  }

  fun logRequest(executor: Executor<*>, params: RequestParams) {
    FS.log_i(TAG_REQUEST, "-> REQUEST (${executor.name()}) :: ${Thread.currentThread().name}")
    FS.log_i(TAG_REQUEST, "    params: $params")

    (executor as? ActionExecutor<*, *, *>)?.let { recordActionStart(it, params) }
    (executor as? RestExecutor<*, *, *>)?.let { recordRestStart(it, params) }
    (executor as? SubscriptionExecutor<*, *, *>)?.let { executionStartTimes[params] = System.currentTimeMillis() }
  }

  fun logResponse(executor: Executor<*>, params: RequestParams, data: Any?) {
    FS.log_i(TAG_REQUEST, "<- RESPONSE (${executor.name()}) :: ${Thread.currentThread().name}")
    FS.log_i(TAG_REQUEST, "    params: $params")
    FS.log_i(TAG_REQUEST, "    data: $data")

    // when takes only the first matching branch, while logRequest tests every type, so an executor
    // that is both Action and Rest records two starts but logs only the action time here.
    when (executor) {
      is ActionExecutor<*, *, *> -> logActionTime(executor, params)
      is RestExecutor<*, *, *> -> logRestTime(executor, params)
      is SubscriptionExecutor<*, *, *> -> logSubscriptionTime(executor, params)
    }
  }

  companion object {
    private const val TAG_REQUEST = "__request"
  }

}
