/*
 * Stores recent search strings as one Gson-encoded JSON array under a single SharedPreferences
 * key, newest first and capped at 10 entries. Each write decodes the whole array, edits it in
 * memory and stores it again.
 */
package ua.ralnorex.cosmos.ui.search.repository

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.reflect.TypeToken

object RecentSearchRepository {

    private const val RECENT_SEARCH_LIST_KEY = "recent_search_list"

    fun clearRecentSearches() {
        SPStaticUtils.clear()
    }

    fun deleteItem(symbol: String) {
        // With no stored array there is nothing to delete, so it returns without writing.
        val recentSearchListJson = SPStaticUtils.getString(RECENT_SEARCH_LIST_KEY, null) ?: return
        val recentSearchList = GsonUtils.fromJson<List<String>>(recentSearchListJson, object : TypeToken<List<String>>() {}.type)
            .filter { it != symbol }
        SPStaticUtils.put(RECENT_SEARCH_LIST_KEY, GsonUtils.toJson(recentSearchList))
    }

    fun getRecentSearchList(): List<String> {
        // Returns an empty list until the first save.
        val recentSearchListJson = SPStaticUtils.getString(RECENT_SEARCH_LIST_KEY, null)
            ?: return emptyList()
        return GsonUtils.fromJson(recentSearchListJson, object : TypeToken<List<String>>() {}.type)
    }

    fun saveRecentSearch(item: String) {
        val recentSearchListJson = SPStaticUtils.getString(RECENT_SEARCH_LIST_KEY, null)
        val recentSearchList: MutableList<String> = if (recentSearchListJson != null) {
            GsonUtils.fromJson(recentSearchListJson, object : TypeToken<List<String>>() {}.type)
        } else {
            mutableListOf()
        }
        // Dropping any older copy first keeps each item unique. For example, saving "b" onto [a,
        // b, c] gives [a, c], then [b, a, c].
        recentSearchList.removeAll { it == item }
        recentSearchList.add(0, item)
        SPStaticUtils.put(RECENT_SEARCH_LIST_KEY, GsonUtils.toJson(recentSearchList.take(10)))
    }
}
