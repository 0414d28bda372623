/*
 * Binds a fixed-period row whose single click listener, set once in init, fires the action stored
 * by the latest bindItem through the shared handler.
 */
package ua.ralnorex.cosmos.ui.account.statement.adapter

import android.view.View

import com.ralmetro.android.databinding.FixedPeriodItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.account.statement.AccountStatementPeriodAction
import ua.ralnorex.cosmos.ui.account.statement.AccountStatementPeriodActionHandler

internal class FixedPeriodViewHolder(binding: FixedPeriodItemBinding,
									 actionHandler: AccountStatementPeriodActionHandler) : BasePeriodViewHolder<FixedPeriodItem, FixedPeriodItemBinding>(binding = binding) {

	companion object {

		private fun onActionClicked(holder: FixedPeriodViewHolder,
									actionHandler: AccountStatementPeriodActionHandler,
									view: View) {
			holder.action?.let { actionHandler.handle(it) }
		}
	}

	/**
	 * It is null until the first bind, so an early click is ignored, and it is overwritten on
	 * every bind so a recycled row fires its current item's action.
	 */
	private var action: AccountStatementPeriodAction? = null

	init {
		binding.root.setOnClickListener { onActionClicked(holder = this, actionHandler = actionHandler, view = it) }
	}

	override fun bindItem(item: FixedPeriodItem,
						  changePayload: ChangePayload) {
		action = item.action

		with(binding) {
			// The item's background value goes into the layout's period variable, and selected
			// goes into checked.
			period = item.background
			checked = item.selected
			titleText.text = item.description
		}
	}
}
