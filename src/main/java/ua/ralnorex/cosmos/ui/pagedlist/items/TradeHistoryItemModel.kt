/*
 * Describes a standard trade history row with an amount chip, rates text and profit or loss, and
 * gives it value equality. diffCallback can then keep an entry with the same id and rebind it only
 * when a property changes.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

/**
 * Trade history item model.
 */
class TradeHistoryItemModel(
    val id: Long,
    val name: String,
    val statusModel: HistoryStatusModel,
    val amountChip: ChipModel,
    val ratesText: String,
    val profitLoss: ColoredTextModel,
    val instrumentIconUrl: String,
    val onClick: () -> Unit
) : PagedListItem() {

  /**
   * All eight properties must match, onClick included, so giving the same trade a freshly created
   * lambda makes DiffUtil rebind the row.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TradeHistoryItemModel) return false

    if (id != other.id) return false
    if (name != other.name) return false
    if (statusModel != other.statusModel) return false
    if (amountChip != other.amountChip) return false
    if (ratesText != other.ratesText) return false
    if (profitLoss != other.profitLoss) return false
    if (instrumentIconUrl != other.instrumentIconUrl) return false
    if (onClick != other.onClick) return false

    return true
  }

  /**
   * Combines the fields in the order equals uses, with the usual multiply-by-31 step, so objects
   * that equal each other hash the same.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + statusModel.hashCode()
    result = 31 * result + amountChip.hashCode()
    result = 31 * result + ratesText.hashCode()
    result = 31 * result + profitLoss.hashCode()
    result = 31 * result + instrumentIconUrl.hashCode()
    result = 31 * result + onClick.hashCode()
    return result
  }

  override fun toString(): String {
    return "TradeHistoryItemModel(id=$id, name=$name, statusModel=$statusModel, amountChip=$amountChip, ratesText=$ratesText, profitLoss=$profitLoss, instrumentIconUrl=$instrumentIconUrl, onClick=$onClick)"
  }

}
