package ua.ralnorex.cosmos.core.livedata

/**
 * Callbacks used by [SwapSourceController] to attach/detach a live-data source.
 */
interface SwapSourceCallbacks {
    /** Called after [sourceName] has been added to the active sources. */
    fun onSourceAdded(sourceName: String)

    /** Called after [sourceName] has been removed from the active sources. */
    fun onSourceRemoved(sourceName: String)
}
