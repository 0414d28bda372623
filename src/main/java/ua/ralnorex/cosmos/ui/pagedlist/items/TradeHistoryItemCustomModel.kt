/*
 * Describes a trade history row built from custom rows, compared by hand. diffCallback can match
 * it by id against either trade history model and compare its content through equals.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

/**
 * Trade history item model.
 */
class TradeHistoryItemCustomModel(
    val id: Long,
    val name: String,
    val statusModel: HistoryStatusModel,
    val items: List<TradeHistoryItemCustomRow>,
    val instrumentIconUrl: String,
    val onClick: () -> Unit
) : PagedListItem() {

  /**
   * Checks every property, including the items list element by element through List equality, and
   * the onClick lambda. It never equals a TradeHistoryItemModel, even one with the same id.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TradeHistoryItemCustomModel) return false

    if (id != other.id) return false
    if (name != other.name) return false
    if (statusModel != other.statusModel) return false
    if (items != other.items) return false
    if (instrumentIconUrl != other.instrumentIconUrl) return false
    if (onClick != other.onClick) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + statusModel.hashCode()
    result = 31 * result + items.hashCode()
    result = 31 * result + instrumentIconUrl.hashCode()
    result = 31 * result + onClick.hashCode()
    return result
  }

  override fun toString(): String {
    return "TradeHistoryItemCustomModel(id=$id, name=$name, statusModel=$statusModel, items=$items, instrumentIconUrl=$instrumentIconUrl, onClick=$onClick)"
  }

}
