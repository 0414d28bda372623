/*
 * Base row model that gives the diff adapter identity by id and content equality by id,
 * description and selected.
 */
package ua.ralnorex.cosmos.ui.account.statement.adapter

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

open class PeriodItem(periodId: Long,
							   val periodDescription: CharSequence,
							   val periodSelected: Boolean) : DiffItem<PeriodItem> {

	private val id: Long = periodId

	/**
	 * With the same id and a changed selected flag, the item counts as the same item but not as
	 * equal, so the row is rebound.
	 */
	override fun isItemTheSame(otherItem: PeriodItem): Boolean = id == otherItem.id

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Requiring the exact same class keeps a custom item and a fixed item with equal fields
		// from comparing equal.
		if (javaClass != other?.javaClass) return false

		other as PeriodItem

		if (id != other.id) return false
		if (periodDescription != other.periodDescription) return false

		return periodSelected == other.periodSelected
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + periodDescription.hashCode()
		result = 31 * result + periodSelected.hashCode()
		return result
	}
}
