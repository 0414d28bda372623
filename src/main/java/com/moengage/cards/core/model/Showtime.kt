/*
 * Holds start and end times as unparsed strings, printed quoted by toString.
 */
package com.moengage.cards.core.model

class Showtime(
    val startTime: String,
    val endTime: String
) {

    override fun toString(): String {
        return "Showtime(startTime='$startTime', endTime='$endTime')"
    }
}
