package ua.ralnorex.cosmos.ui.portfolio.common

/**
 * Status of the instrument availability.
 */
enum class AvailabilityStatus {
    AVAILABLE,
    UNAVAILABLE,
    /**
     * Kept as a state separate from UNAVAILABLE so callers can handle it on its own.
     */
    NON_TRADABLE_CRYPTO,
    UNKNOWN
}
