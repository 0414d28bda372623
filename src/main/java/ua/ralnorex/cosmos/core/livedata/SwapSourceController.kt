package ua.ralnorex.cosmos.core.livedata

/**
 * Swaps a live-data source while keeping track of the currently registered
 * source(s), so an obsolete URL is removed before a new one is added.
 *
 * - remove [oldUrl] from the set of active sources (if it was present);
 * - if [newUrl] is not yet present, add it;
 * - a null [oldUrl] or [newUrl] is ignored.
 */
class SwapSourceController {
    private val activeSources = HashSet<String>()

    fun swap(newUrl: String?, oldUrl: String?, callbacks: SwapSourceCallbacks) {
        // remove returns true only when oldUrl was present, so an absent source gets no callback.
        if (oldUrl != null && activeSources.remove(oldUrl)) {
            callbacks.onSourceRemoved(oldUrl)
        }
        // The same URL as both old and new is removed, then added again.
        if (newUrl != null && !activeSources.contains(newUrl)) {
            activeSources.add(newUrl)
            callbacks.onSourceAdded(newUrl)
        }
    }
}
