package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Passes null for all three DataEvent arguments, so no action name or fields come from here.
 */
@StabilityInferred(parameters = 1)
class NotificationContentCardEvent protected constructor() : DataEvent(
	null,
	null,
	null
) {
	private lateinit var id: String

	private lateinit var equity: String

	/**
	 * Equality, hash and text form use only id and equity.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NotificationContentCardEvent) return false

		if (id != other.id) return false
		if (equity != other.equity) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + equity.hashCode()
		return result
	}

	override fun toString(): String {
		return "NotificationContentCardEvent(id=$id, equity=$equity)"
	}

}
