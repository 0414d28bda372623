/*
 * Transport kinds that getNetworkType can report for the active network.
 */
package ua.ralnorex.cosmos.utils.network

enum class NetworkType (val description: String) {
    UNDEFINED ("undefined"),
    WIFI ("wifi"),
    MOBILE ("mobile");
}
