package ua.gartevan.cosmos.utils.performance

import com.google.firebase.perf.metrics.Trace

/**
 * Wrapper class for the trace data
 * @param trace the trace to wrap
 * @param subcategory the subcategory of the trace
 * @param startTime the start time of the trace
 */
data class TraceWrapper(
  val trace: Trace,
  val subcategory: String,
  val startTime: Long
)
