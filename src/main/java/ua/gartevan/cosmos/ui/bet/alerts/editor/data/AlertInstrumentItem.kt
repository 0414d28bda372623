/*
 * Immutable instrument snapshot; helpers read sellText for step and decimals, and pipCount for
 * tick size.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor.data

data class AlertInstrumentItem(
    val name: String,
    val sellText: String,
    val sellValue: Long,
    val buyValue: Long,
    val diff: Int,
    val diffText: String,
    val pipCount: Int,
    val bid: Int,
    val ask: Int,
    val symbol: String,
)
