// Stand-in for the MoEngage SDK's com.moengage.core.internal.CoreEvaluator: the time-slot check the
// cards module uses.
package com.moengage.core.internal

class CoreEvaluator {

    /**
     * Times are HHMM numbers (09:30 is 930); a slot whose end is before its start runs past
     * midnight.
     */
    fun isCurrentTimeInRange(startTime: Long, endTime: Long, currentHour: Int, currentMinutes: Int): Boolean {
        val currentTime = (currentHour * 100 + currentMinutes).toLong()
        return if (startTime <= endTime) {
            currentTime in startTime..endTime
        } else {
            currentTime >= startTime || currentTime <= endTime
        }
    }
}
