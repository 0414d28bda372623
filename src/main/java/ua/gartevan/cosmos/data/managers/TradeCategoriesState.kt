/*
 * Describes the trade category tree as seen by consumers: not yet loaded, empty, loading with no
 * cache, or a snapshot. A snapshot carries the ordered tree and records its source, staleness,
 * sync state and language.
 */
package ua.gartevan.cosmos.data.managers

import java.util.LinkedHashMap
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem

sealed class TradeCategoriesState {

    object Init : TradeCategoriesState()

    object Empty : TradeCategoriesState()

    data class LoadingNoCache(
        val isSyncing: Boolean
    ) : TradeCategoriesState()

    data class Snapshot(
        val categoryTreeMap: LinkedHashMap<String, CategoryTreeItem>,
        val isStale: Boolean,
        val isSyncing: Boolean,
        val source: Source,
        val language: String
    ) : TradeCategoriesState()

    enum class Source {
        CACHE,
        SERVER
    }
}
