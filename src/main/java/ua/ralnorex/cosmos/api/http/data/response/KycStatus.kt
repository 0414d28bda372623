/*
 * KYC verification states, keyed by the integer codes CustomerInfoResponse compares against.
 */
package ua.ralnorex.cosmos.api.http.data.response

enum class KycStatus(val status: Int) {
    INIT(0),
    PENDING(1),
    PASSED(2),
    REJECT(3),
    REJECT_FOREVER(4),
    EXPIRED(5)
}
