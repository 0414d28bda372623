/*
 * Declares no navigation actions; the private constructor and empty companion expose nothing to
 * call.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.trading

import androidx.compose.runtime.internal.StabilityInferred

public class TradingViewFragmentDirections private constructor() {
  public companion object
}
