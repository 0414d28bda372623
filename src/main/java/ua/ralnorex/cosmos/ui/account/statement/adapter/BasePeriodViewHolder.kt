/*
 * Lets the shared CosmosViewHolder, which binds any PeriodItem, hand each item to a subclass that
 * binds one concrete type through bindItem.
 */
package ua.ralnorex.cosmos.ui.account.statement.adapter

import androidx.databinding.ViewDataBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

internal abstract class BasePeriodViewHolder<in ITEM, VDB : ViewDataBinding>(binding: VDB) : CosmosViewHolder<PeriodItem, VDB>(binding) {

	abstract fun bindItem(item: ITEM,
						  changePayload: ChangePayload)

	override fun bind(item: PeriodItem,
					  changePayload: ChangePayload) {
		// ITEM is erased, so this cast is unchecked and a mismatched item fails only inside
		// bindItem.
		bindItem(item = item as ITEM, changePayload = changePayload)
	}
}
