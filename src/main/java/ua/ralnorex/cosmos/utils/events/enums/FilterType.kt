/*
 * Filter categories, each carrying the snake_case label used in filter events.
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class FilterType(val value: String) {
    INSTRUMENTS("instruments"),
    STATUSES("statuses"),
    COUNTRIES("countries"),
    VOLATILITY("volatility"),
    ACCOUNT("account"),
    TRANSACTION_TYPE("transaction_type"),
    TIME("time"),
}
