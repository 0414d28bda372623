package ua.ralnorex.cosmos.core.action.navigation

/**
 * How the customer's withdrawal is processed; UNDEFINED when withdrawal is not available.
 */
enum class WithdrawalType {
    AUTOMATIC,
    MANUAL,
    UNDEFINED,
}
