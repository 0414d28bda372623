package ua.ralnorex.cosmos.core.livedata

/**
 * Interface for receiving callback about active state changes
 */
interface OnActiveChangeListener {

    /**
     * This method is called when active state changed
     * @param active active state
     */
    fun onActiveChanged(active: Boolean)
}
