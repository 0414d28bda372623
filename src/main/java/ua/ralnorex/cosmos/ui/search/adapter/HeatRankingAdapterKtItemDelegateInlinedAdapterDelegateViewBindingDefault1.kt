/*
 * Acts as a view-type predicate that ignores the list and the position. It matches only when the
 * item itself is a RecommendedSearchInstrument.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import ua.ralnorex.cosmos.ui.search.item.RecommendedSearchInstrument

internal class HeatRankingAdapterKtItemDelegateInlinedAdapterDelegateViewBindingDefault1 : Function3<Any?, List<Any?>, Int, Boolean> {
  override fun invoke(
    item: Any?,
    items: List<Any?>,
    position: Int,
  ): Boolean {
    return item is RecommendedSearchInstrument
  }
}
