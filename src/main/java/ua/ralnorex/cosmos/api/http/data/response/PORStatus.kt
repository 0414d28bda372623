/*
 * POR status values, each constant paired with an integer code from 0 to 4.
 */
package ua.ralnorex.cosmos.api.http.data.response

enum class PORStatus(val status: Int) {
    POR_INIT(0),
    POR_PENDING(1),
    POR_PASSED(2),
    POR_REJECT(3),
    POR_REJECT_FOREVER(4)
}
