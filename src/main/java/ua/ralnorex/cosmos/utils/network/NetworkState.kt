/*
 * Maps the integer network state kept in the application state to a named value.
 */
package ua.ralnorex.cosmos.utils.network

enum class NetworkState (val value: Int, val description: String) {
    UNDEFINED (0, "undefined"),
    NET_DISCONNECTED (1, "net_disconnected"),
    NET_CONNECTED (2, "net_connected");

    companion object {
        @JvmStatic
        fun of (value: Int): NetworkState {
            // Unknown integers fall back to UNDEFINED, so of(5) yields UNDEFINED.
            return NetworkState.values().firstOrNull { it.value == value } ?: UNDEFINED
        }
    }
}
