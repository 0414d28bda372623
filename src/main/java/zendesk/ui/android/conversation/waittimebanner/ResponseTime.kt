/*
 * Holds a lower and upper bound pair, both defaulting to zero.
 */
package zendesk.ui.android.conversation.waittimebanner

public data class ResponseTime(val lower: Long = 0L, val upper: Long = 0L)
