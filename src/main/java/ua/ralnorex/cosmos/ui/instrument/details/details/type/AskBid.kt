/*
 * Holds an ask and a bid value together as two Longs.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.type

data class AskBid(val ask: Long, val bid: Long)
