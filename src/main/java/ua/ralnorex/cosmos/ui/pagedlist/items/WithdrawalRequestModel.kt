/*
 * Describes a withdrawal request entry with a string id, display strings and a status color,
 * compared by value. diffCallback can then match entries by id and status and rebind them when any
 * field differs.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

/**
 * Withdrawal request model.
 */
class WithdrawalRequestModel(
    val id: String,
    val type: String,
    val title: String,
    val account: String,
    val amount: String,
    val dateTime: String,
    val status: String,
    val statusColor: Int,
    var onClick:() -> Unit
) : PagedListItem() {

  /**
   * Compares all nine properties. Because onClick is a var that both equals and hashCode read,
   * reassigning it changes the result of each for this instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WithdrawalRequestModel) return false

    if (id != other.id) return false
    if (type != other.type) return false
    if (title != other.title) return false
    if (account != other.account) return false
    if (amount != other.amount) return false
    if (dateTime != other.dateTime) return false
    if (status != other.status) return false
    if (statusColor != other.statusColor) return false
    if (onClick != other.onClick) return false

    return true
  }

  /**
   * A status change alters both this hash and the identity key diffCallback uses, since id and
   * status together identify the entry.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + account.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + dateTime.hashCode()
    result = 31 * result + status.hashCode()
    result = 31 * result + statusColor.hashCode()
    result = 31 * result + onClick.hashCode()
    return result
  }

  override fun toString(): String {
    return "WithdrawalRequestModel(id=$id, type=$type, title=$title, account=$account, amount=$amount, dateTime=$dateTime, status=$status, statusColor=$statusColor, onClick=$onClick)"
  }

}
