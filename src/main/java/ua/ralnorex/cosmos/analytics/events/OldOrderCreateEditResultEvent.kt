/*
 * Unlike the fixed-name events here, the event name comes from the caller, while the six params
 * are always the same keys in insertion order.
 */
package ua.ralnorex.cosmos.analytics.events

/**
 * The stop loss and take profit flags are sent as "true" or "false" strings.
 */
data class OldOrderCreateEditResultEvent(
    val event: String,
    val instrumentSymbol: String,
    val source: String,
    val type: String,
    val isStopLossEnabled: Boolean,
    val isTakeProfitEnabled: Boolean,
    val from: String,
) : OldDataEvent(
    event,
    params = linkedMapOf(
        "instrument_symbol" to instrumentSymbol,
        "source" to source,
        "type" to type,
        "stop_loss" to isStopLossEnabled.toString(),
        "take_profit" to isTakeProfitEnabled.toString(),
        "from" to from
    )
)
