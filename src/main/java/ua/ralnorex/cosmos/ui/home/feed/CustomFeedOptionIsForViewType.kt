/*
 * Accepts only CustomFeedOptionUiModel items; the list and position are ignored.
 */
package ua.ralnorex.cosmos.ui.home.feed

class CustomFeedOptionIsForViewType : (Any?, List<*>, Int) -> Boolean {
  override fun invoke(item: Any?, items: List<*>, position: Int): Boolean =
    item is CustomFeedOptionUiModel
}
