/*
 * Describes an instrument's price change as a lazily resolved percent string, a ready flag and a
 * change direction. By default the data is not ready and the direction is NONE. Equality uses
 * LazyString's own equals for the percent text.
 */
package ua.ralnorex.cosmos.ui.insights.news.model

import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection

class TCInstrumentPriceData(
  val percentChangeLazy: LazyString<*>,
  val ready: Boolean = false,
  val direction: PriceChangeDirection = PriceChangeDirection.NONE,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TCInstrumentPriceData) return false

    if (percentChangeLazy != other.percentChangeLazy) return false
    if (ready != other.ready) return false
    if (direction != other.direction) return false

    return true
  }

  override fun hashCode(): Int {
    var result = percentChangeLazy.hashCode()
    result = 31 * result + ready.hashCode()
    result = 31 * result + direction.hashCode()
    return result
  }

  override fun toString(): String =
    "TCInstrumentPriceData(percentChangeLazy=$percentChangeLazy, ready=$ready, direction=$direction)"

  companion object {
    /**
     * Leaves ready as false and direction as NONE by default, so the blank value reads as not
     * ready with no direction.
     */
    private val empty = TCInstrumentPriceData(
      percentChangeLazy = LazyString(""),
    )

    /**
     * Each call returns the same shared instance rather than building a new one.
     */
    fun empty(): TCInstrumentPriceData = empty
  }
}
