package ua.ralnorex.cosmos.ui.account.status.sumsub.data

/**
 * Outcome of the identity check as the result screens show it.
 */
enum class PoiStatus {
    VERIFIED,
    FAILED,
    REJECT_FOREVER,
    IN_PROGRESS
}
