package ua.ralnorex.cosmos.ui.account.statement

// Long.MIN_VALUE marks a bound that has not been chosen yet
data class CustomPeriod(
    val startInGMT: Long = Long.MIN_VALUE,
    val endInGMT: Long = Long.MIN_VALUE,
) : AccountStatementPeriod(6L, "Custom Period") {
    /**
     * As a data class, two custom periods with the same bounds are equal.
     */
    companion object
}
