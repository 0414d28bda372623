/*
 * Describes one instrument linked to a news article: an optional symbol, a display name, its price
 * data and whether it is shown. Equality and hashing cover all four fields. The companion keeps
 * one shared blank instance for when no instrument is available.
 */
package ua.ralnorex.cosmos.ui.insights.news.model

class ArticleInstrumentData(
  val symbol: String?,
  val name: String,
  val priceData: TCInstrumentPriceData,
  val visible: Boolean,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArticleInstrumentData) return false

    if (symbol != other.symbol) return false
    if (name != other.name) return false
    if (priceData != other.priceData) return false
    if (visible != other.visible) return false

    return true
  }

  override fun hashCode(): Int {
    // A null symbol adds 0 to the hash, so two instruments with no symbol can still compare and
    // hash equal.
    var result = symbol?.hashCode() ?: 0
    result = 31 * result + name.hashCode()
    result = 31 * result + priceData.hashCode()
    result = 31 * result + visible.hashCode()
    return result
  }

  override fun toString(): String =
    "ArticleInstrumentData(symbol=$symbol, name=$name, priceData=$priceData, visible=$visible)"

  companion object {
    private val empty = ArticleInstrumentData(
      symbol = null,
      name = "",
      priceData = TCInstrumentPriceData.empty(),
      visible = false,
    )

    /**
     * Every call returns the same instance, with a null symbol, an empty name, blank price data
     * and visible false.
     */
    fun empty(): ArticleInstrumentData = empty
  }
}
