/*
 * Narrows a category tree list to the accepted categories while keeping a trimmed "trending_now"
 * section in front. Accepted items are kept as they are, and their instrument symbols are
 * gathered. A "trending_now" item that is not accepted is instead deep-copied through its child
 * nodes, with its instruments reduced to those symbols. For example, accepted ["forex"] over
 * [trending_now{EURUSD, AAPL}, forex{EURUSD, GBPUSD}, stocks{AAPL}] yields [trending_now{EURUSD},
 * forex].
 */
package ua.ralnorex.cosmos.data.filters

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmobile.cosmos.api.CategoryTreeItemTO
import com.fenvetro.mobtr.api.ListTO

fun filterCategoryTree(
    categoryTreeList: ListTO?,
    acceptedCategories: List<String>?
): ListTO? {
    // A null or empty list, or no accepted categories, returns the input untouched; any item that
    // is not a CategoryTreeItemTO fails the cast below.
    if (categoryTreeList.isNullOrEmpty() || acceptedCategories.isNullOrEmpty()) return categoryTreeList

    val result = ListTO()
    val acceptedInstruments = mutableListOf<String?>()
    val trendingNowTree = ListTO()
    val filteredResult = ListTO()

    categoryTreeList.forEach { item ->
        val categoryTree = item as CategoryTreeItemTO
        // Because of the else-if, a "trending_now" item listed as accepted is kept whole and is
        // not filtered.
        if (acceptedCategories.contains(categoryTree.category)) {
            result.add(categoryTree)
            categoryTree.instruments.forEach { instrument ->
                acceptedInstruments.add((instrument as InstrumentTO).symbol)
            }
        } else if (categoryTree.category == "trending_now") {
            trendingNowTree.add(categoryTree)
        }
    }

    // Trending items go first, reduced to the instruments of the accepted categories
    filterCategoryTreeList(
        acceptedInstruments = acceptedInstruments,
        trendingNowTreeList = trendingNowTree
    )?.let { filteredResult.addAll(it) }
    filteredResult.addAll(result)
    return filteredResult
}

private fun filterInstrumentList(
    acceptedInstruments: List<String?>?,
    instruments: ListTO?
): ListTO? {
    if (instruments.isNullOrEmpty() || acceptedInstruments.isNullOrEmpty()) return instruments

    val result = ListTO()
    instruments.forEach { instrument ->
            if (acceptedInstruments.contains((instrument as InstrumentTO).symbol)) {
                result.add(instrument)
            }
    }
    return result
}

private fun filterCategoryTreeList(
    acceptedInstruments: List<String?>?,
    trendingNowTreeList: ListTO?
): ListTO? {
    // This check also ends the recursion at leaf nodes; if the accepted categories held no
    // instruments, trending items pass through unfiltered.
    if (trendingNowTreeList.isNullOrEmpty() || acceptedInstruments.isNullOrEmpty()) return trendingNowTreeList

    val result = ListTO()

    trendingNowTreeList.forEach { item ->
        val categoryTreeItem = item as CategoryTreeItemTO
        val categoryTreeItemCopy = CategoryTreeItemTO()
        categoryTreeItemCopy.category = categoryTreeItem.category
        categoryTreeItemCopy.path = categoryTreeItem.path
        categoryTreeItemCopy.localizedNameKey = categoryTreeItem.localizedNameKey
        // isEmptyCategory is copied as it is, not recomputed from the filtered instruments.
        categoryTreeItemCopy.isEmptyCategory = categoryTreeItem.isEmptyCategory
        categoryTreeItemCopy.instruments = filterInstrumentList(
            acceptedInstruments,
            categoryTreeItem.instruments
        )
        categoryTreeItemCopy.setTreeNodeList(filterCategoryTreeList(
            acceptedInstruments,
            categoryTreeItem.treeNodeMap
        ))
        result.add(categoryTreeItemCopy)
    }

    return result
}
