/*
 * Defines the row types a paged list can show and the DiffUtil rules used to compare them.
 * Loading, empty-state and placeholder rows are nested here, while feature rows such as trade
 * history, withdrawal requests and articles extend the sealed class in their own files.
 * diffCallback first uses a per-type key to decide whether two rows are the same entry. It then
 * relies on each row's equals to decide whether that entry must be rebound.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import ua.ralnorex.cosmos.ui.insights.emptystate.EmptyResultsModel

/**
 * Item of a paged list.
 */
sealed class PagedListItem {

  /**
   * Loading indicator item.
   */
  object LoadingIndicator : PagedListItem()

  /**
   * Item for the situation, when we have loaded empty list.
   */
  data class EmptyState(val model: EmptyResultsModel) : PagedListItem()

  /**
   * Placeholder item that is shown with the given layout.
   */
  data class Placeholder(@LayoutRes val layoutResId: Int) : PagedListItem()

  companion object {

    /**
     * DiffUtil callback that must be used to diff items of this type.
     */
    val diffCallback = object : DiffUtil.ItemCallback<PagedListItem>() {

      // Only rows of the same type are matched, each by its own key, with one exception for trade
      // history. Any other mix of types falls to the else branch and counts as different, so
      // DiffUtil removes the old row and inserts the new one.
      override fun areItemsTheSame(oldItem: PagedListItem, newItem: PagedListItem): Boolean {
        return when {
          oldItem is LoadingIndicator && newItem is LoadingIndicator -> {
            true
          }
          // Any two empty-state rows are the same entry; a changed model shows up as a content
          // change, because the data class compares model.
          oldItem is EmptyState && newItem is EmptyState -> {
            true
          }
          oldItem is Placeholder && newItem is Placeholder -> {
            oldItem.layoutResId == newItem.layoutResId
          }
          oldItem is AnalysisHeaderItem && newItem is AnalysisHeaderItem -> {
            oldItem.analysisItem.id == newItem.analysisItem.id
          }
          oldItem is AnalysisItem && newItem is AnalysisItem -> {
            oldItem.id == newItem.id
          }
          oldItem is AnalysisHeaderSection && newItem is AnalysisHeaderSection -> {
            true
          }
          oldItem is DateHeader && newItem is DateHeader -> {
            oldItem.text == newItem.text
          }
          oldItem is OrderHistoryItemModel && newItem is OrderHistoryItemModel -> {
            oldItem.id == newItem.id
          }
          oldItem is TradeHistoryItemModel && newItem is TradeHistoryItemModel -> {
            oldItem.id == newItem.id
          }
          // A trade history row may switch between the plain and the custom model, for example id
          // 7 in both, and still count as one entry, so DiffUtil updates it in place.
          // areContentsTheSame then returns false, because each class's equals rejects the other
          // class.
          oldItem is TradeHistoryItemCustomModel && newItem is TradeHistoryItemModel -> {
            oldItem.id == newItem.id
          }
          oldItem is TradeHistoryItemModel && newItem is TradeHistoryItemCustomModel -> {
            oldItem.id == newItem.id
          }
          oldItem is TradeHistoryItemCustomModel && newItem is TradeHistoryItemCustomModel -> {
            oldItem.id == newItem.id
          }
          oldItem is WithdrawalRequestItemModel && newItem is WithdrawalRequestItemModel -> {
            oldItem.id == newItem.id
          }
          oldItem is TCArticleItem && newItem is TCArticleItem -> {
            oldItem.articleId == newItem.articleId
          }
          // Status is part of identity here, so a status change makes DiffUtil see a removal and
          // an insertion rather than an update.
          oldItem is HistoryFundModel && newItem is HistoryFundModel -> {
            oldItem.id == newItem.id && oldItem.status == newItem.status
          }
          oldItem is WithdrawalRequestModel && newItem is WithdrawalRequestModel -> {
            oldItem.id == newItem.id && oldItem.status == newItem.status
          }
          oldItem is HistoryFundHeadModel && newItem is HistoryFundHeadModel -> {
            oldItem.dateTime == newItem.dateTime
          }
          else -> false
        }
      }

      override fun areContentsTheSame(oldItem: PagedListItem, newItem: PagedListItem): Boolean {
        return oldItem == newItem
      }
    }
  }
}
