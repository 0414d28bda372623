/*
 * UI model for one home-feed option row, carrying its checked-change callback, plus a DiffUtil
 * callback that identifies rows by feed type.
 */
package ua.ralnorex.cosmos.ui.home.feed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import ua.ralnorex.cosmos.ui.home.HomeFeedType

@StabilityInferred(parameters = 1)
data class CustomFeedOptionUiModel(
  val type: HomeFeedType,
  val enabled: Boolean,
  val onCheckedChanged: (Boolean) -> Unit
) {
  companion object {
    val diffCallback = object : DiffUtil.ItemCallback<CustomFeedOptionUiModel>() {
      // A row is the same item when its feed type matches, so each type is expected at most once
      // in a list.
      override fun areItemsTheSame(
        oldItem: CustomFeedOptionUiModel,
        newItem: CustomFeedOptionUiModel
      ): Boolean = oldItem.type == newItem.type

      // The callback is left out, so a new lambda alone does not rebind a row; only a change in
      // enabled does.
      override fun areContentsTheSame(
        oldItem: CustomFeedOptionUiModel,
        newItem: CustomFeedOptionUiModel
      ): Boolean = (oldItem.type == newItem.type) && (oldItem.enabled == newItem.enabled)
    }
  }
}
