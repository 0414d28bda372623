package ua.gartevan.cosmos.utils.performance

/**
 * Interface for performance helpers.
 * This is used to abstract away the implementation details of the performance helper.
 */
interface EventsHubPerfHelper {

  /**
   * Ends the current funnel without sending the steps tracked so far.
   */
  fun cancel()

  fun start()

  fun trackStep(eventKey: String)
}
