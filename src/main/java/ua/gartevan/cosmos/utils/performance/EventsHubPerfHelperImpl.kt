package ua.gartevan.cosmos.utils.performance

import com.fenvetro.dxmarket.client.event.Event
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import com.google.firebase.perf.metrics.Trace

import ua.ralnorex.cosmos.analytics.analytic.getPerformanceOrNull

/**
 * This class is responsible for tracking the performance of the funnel.
 * It tracks the start and end of the funnel,
 * and sends the performance trace to Firebase Performance Monitoring.
 * It also sends a funnel event to the CosmosEventsHub.
 */
internal class EventsHubPerfHelperImpl : EventsHubPerfHelper {

  private var startTime: Long = 0
  private var active = false

  /*
    list of <name, elapsed time> pairs where
      - name: name of the step
      - elapsed time: the time since the start of the funnel when the step was received
   */
  private val steps: MutableList<Pair<String, Long>> = mutableListOf()

  private var entranceType: String = ""

  /**
   * @return the elapsed time since the start of the funnel
   */
  private fun elapsedTime(): Long {
    return System.currentTimeMillis() - startTime
  }

  /**
   * Resets the state of the performance helper
   */
  private fun reset() {
    steps.clear()
    startTime = 0
    entranceType = ""
    active = false
  }

  /**
   * Sets the entrance type if it's empty
   * @param entranceType the entrance type to set
   */
  private fun setEntranceTypeIfEmpty(entranceType: String) {
    // Only the first entrance step counts, so "social" followed by "login" leaves the entrance
    // type as "social".
    if (this.entranceType.isBlank()) this.entranceType = entranceType
  }

  /**
   * Sends the performance trace to Firebase Performance Monitoring
   * @param duration the duration of the funnel
   */
  private fun sendPerformanceTrace(duration: Long) {
    // If no performance instance is available, the trace is skipped but the hub event is still
    // sent.
    getPerformanceOrNull()?.let { firebasePerformance ->
      val trace: Trace = firebasePerformance.newTrace("funnel_load")
      trace.start()
      trace.putAttribute("entranceType", entranceType)
      trace.putMetric("duration", duration)
      trace.stop()
    }
  }

  /**
   * Starts the funnel
   */
  private fun beginFunnel() {
    // Calling start() during a funnel discards the earlier steps without sending them.
    reset()
    active = true
    startTime = System.currentTimeMillis()
  }

  /**
   * Sends the funnel event to the CosmosEventsHub
   */
  private fun sendFunnelEvent() {
    if (active) {
      // Each step becomes "name=elapsedMillis", for example "wvOpen=350", and the entrance type is
      // appended last.
      val eventStepsList = steps.map { "${it.first}=${it.second}" }.toMutableList()
      eventStepsList.add("entranceType=$entranceType")
      val eventBuilder = Event.EventBuilder()
        .addCategory("performance")
        .addSubCategory("funnel")
        .addAction("load")
      eventStepsList.forEach { step -> eventBuilder.addCustomParameters(step) }
      CosmosEventsHub.getInstance().sendEvent(eventBuilder.build())
    }
  }

  /**
   * Cancels the funnel
   * It is used to reset the state of the performance helper
   * It is used to not send any events
   */
  override fun cancel() {
    active = false
    reset()
  }

  /**
   * Starts the funnel
   */
  override fun start() {
    beginFunnel()
  }

  /**
   * Tracks the given event
   * @param eventKey the key of the event to track
   */
  override fun trackStep(eventKey: String) {
    // Steps are dropped before start(), after cancel() or after "duration". Unknown keys are
    // ignored.
    if (!active) return
    when (eventKey) {
      "social", "register", "registerSocial" -> {
        steps.add(eventKey to elapsedTime())
        setEntranceTypeIfEmpty(eventKey)
      }

      "wvOpen", "urlRequest", "wvRender", "urlResponse" -> {
        steps.add(eventKey to elapsedTime())
      }

      "login", "autologin" -> {
        // Both login keys are recorded under the step name "login", but the entrance type keeps
        // the actual key, such as "autologin".
        steps.add("login" to elapsedTime())
        setEntranceTypeIfEmpty(eventKey)
      }

      "duration" -> {
        val duration = elapsedTime()
        steps.add(eventKey to duration)
        sendPerformanceTrace(duration)
        sendFunnelEvent()
        // Clearing the state here also sets active to false, so later steps are ignored until
        // start() is called again.
        reset()
      }
    }
  }
}
