/*
 * POI status values, each constant paired with an integer code from 0 to 4.
 */
package ua.ralnorex.cosmos.api.http.data.response

enum class POIStatus(val status: Int) {
    POI_INIT(0),
    POI_PENDING(1),
    POI_PASSED(2),
    POI_REJECT(3),
    POI_REJECT_FOREVER(4)
}
