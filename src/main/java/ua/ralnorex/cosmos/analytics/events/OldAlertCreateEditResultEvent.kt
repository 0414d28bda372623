/*
 * Describes an alert create or edit result on the OldDataEvent path, where the caller supplies the
 * event name instead of using a fixed action. The field map uses the literal keys
 * instrument_symbol, type and success, and isSuccess is turned into "true" or "false".
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class OldAlertCreateEditResultEvent(
	private val event: String,
	private val instrumentSymbol: String,
	private val type: String,
	private val isSuccess: Boolean
) : OldDataEvent(event, linkedMapOf(
	"instrument_symbol" to instrumentSymbol,
	"type" to type,
	"success" to isSuccess.toString()
)) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OldAlertCreateEditResultEvent) return false

		// The event name is part of equality, so two results with the same fields but different
		// event names are not equal.
		if (event != other.event) return false
		if (instrumentSymbol != other.instrumentSymbol) return false
		if (type != other.type) return false
		if (isSuccess != other.isSuccess) return false

		return true
	}

	override fun hashCode(): Int {
		var result = event.hashCode()
		result = 31 * result + instrumentSymbol.hashCode()
		result = 31 * result + type.hashCode()
		result = 31 * result + isSuccess.hashCode()
		return result
	}

	override fun toString(): String {
		return "OldAlertCreateEditResultEvent(event=$event, instrumentSymbol=$instrumentSymbol, type=$type, isSuccess=$isSuccess)"
	}

}
