/*
 * Holds pager state per module key in a process-wide singleton, each key mapped to a mutable
 * record that any put call creates on demand. All methods are synchronized on the object, and
 * getSnapshot returns a copy, so readers never share the live record.
 */
package ua.ralnorex.cosmos.ui.home.providers

object HomePagerUiStateCache {

    private val cache = LinkedHashMap<HomePagerModuleKey, MutableState>()

    /**
     * Mutable counterpart of HomePagerUiState, touched only inside the synchronized methods below.
     */
    private data class MutableState(
        var selectedTabIndex: Int? = null,
        var pagerHeight: Int = 0,
        val pageHeightByIndex: MutableMap<Int, Int> = mutableMapOf()
    )

    @Synchronized
    fun clear(key: HomePagerModuleKey) {
        cache.remove(key)
    }

    @Synchronized
    fun getSnapshot(key: HomePagerModuleKey): HomePagerUiState? {
        val state = cache[key] ?: return null
        // toMap copies the heights, so later puts do not change a snapshot already returned.
        return HomePagerUiState(
            selectedTabIndex = state.selectedTabIndex,
            pagerHeight = state.pagerHeight,
            pageHeightByIndex = state.pageHeightByIndex.toMap()
        )
    }

    @Synchronized
    fun putSelectedTabIndex(key: HomePagerModuleKey, index: Int) {
        cache.getOrPut(key) { MutableState() }.selectedTabIndex = index
    }

    @Synchronized
    fun putPagerHeight(key: HomePagerModuleKey, pagerHeight: Int) {
        // Non-positive heights return before getOrPut, so they neither create a record nor
        // overwrite a stored height.
        if (pagerHeight <= 0) return
        val state = cache.getOrPut(key) { MutableState() }
        state.pagerHeight = pagerHeight
    }

    @Synchronized
    fun putPageHeight(key: HomePagerModuleKey, pageIndex: Int, height: Int) {
        // Negative indices and non-positive heights are dropped the same way; a repeat put for an
        // index overwrites it.
        if (pageIndex < 0 || height <= 0) return
        cache.getOrPut(key) { MutableState() }.pageHeightByIndex[pageIndex] = height
    }

    @Synchronized
    fun removePageHeight(key: HomePagerModuleKey, pageIndex: Int) {
        // A missing key is a no-op, and unlike the puts this never creates a record.
        cache[key]?.pageHeightByIndex?.remove(pageIndex)
    }
}
