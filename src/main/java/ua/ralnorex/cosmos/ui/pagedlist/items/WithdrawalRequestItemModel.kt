/*
 * Carries the text, status drawable and cancel action of one withdrawal request row, with
 * hand-written equality. diffCallback can match rows by the numeric id and rebind them when any
 * shown value changes.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

import androidx.annotation.DrawableRes

/**
 * Withdrawal request item model.
 */
class WithdrawalRequestItemModel(
    val id: Long,
    val title: String,
    val status: String,
    val amount: String,
    val account: String,
    val isCancelVisible: Boolean,
    val onCancelRequest: () -> Unit,
    @DrawableRes val statusDrawable: Int
) : PagedListItem() {

  /**
   * Every property counts, so toggling isCancelVisible or swapping statusDrawable under the same
   * id is seen as a content change. onCancelRequest is compared too.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WithdrawalRequestItemModel) return false

    if (id != other.id) return false
    if (title != other.title) return false
    if (status != other.status) return false
    if (amount != other.amount) return false
    if (account != other.account) return false
    if (isCancelVisible != other.isCancelVisible) return false
    if (onCancelRequest != other.onCancelRequest) return false
    if (statusDrawable != other.statusDrawable) return false

    return true
  }

  /**
   * isCancelVisible and statusDrawable add their Boolean and Int hash codes in the same order as
   * equals, which keeps the result consistent with equals.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + status.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + account.hashCode()
    result = 31 * result + isCancelVisible.hashCode()
    result = 31 * result + onCancelRequest.hashCode()
    result = 31 * result + statusDrawable.hashCode()
    return result
  }

  override fun toString(): String {
    return "WithdrawalRequestItemModel(id=$id, title=$title, status=$status, amount=$amount, account=$account, isCancelVisible=$isCancelVisible, onCancelRequest=$onCancelRequest, statusDrawable=$statusDrawable)"
  }

}
