/*
 * Deposit amount selection event that passes the amount through as given and turns the
 * first-deposit flag into "true" or "false".
 */
package ua.ralnorex.cosmos.analytics.events

data class OldDepositAmountSelectEvent(val amount: String, val isFirstDeposit: Boolean) :
    OldDataEvent(
        "deposit_amount_select", LinkedHashMap<String, String>().apply {
            put("amount", amount)
            put("first_deposit", isFirstDeposit.toString())
        }
    )
