/*
 * Binds a custom-period row: a tap on the row fires its select action, and a tap on the calendar
 * selector fires its calendar action, both through the shared action handler. The listeners are
 * attached once in init and read the actions from fields that each bindItem call overwrites, so a
 * recycled holder dispatches the actions of the item it currently shows.
 */
package ua.ralnorex.cosmos.ui.account.statement.adapter

import android.view.View

import com.ralmetro.android.databinding.CustomPeriodItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.account.statement.AccountStatementPeriodAction
import ua.ralnorex.cosmos.ui.account.statement.AccountStatementPeriodActionHandler

internal class CustomPeriodViewHolder(binding: CustomPeriodItemBinding,
									  actionHandler: AccountStatementPeriodActionHandler) : BasePeriodViewHolder<CustomPeriodItem, CustomPeriodItemBinding>(binding = binding) {

	companion object {

		private fun onSelectClicked(holder: CustomPeriodViewHolder,
									actionHandler: AccountStatementPeriodActionHandler,
									view: View) {
			holder.selectAction?.let { actionHandler.handle(it) }
		}

		private fun onCalendarClicked(holder: CustomPeriodViewHolder,
										actionHandler: AccountStatementPeriodActionHandler,
										view: View) {
			holder.calendarAction?.let { actionHandler.handle(it) }
		}
	}

	/**
	 * Both actions stay null until the first bind, so a click before then does nothing.
	 */
	private var selectAction: AccountStatementPeriodAction? = null
	private var calendarAction: AccountStatementPeriodAction? = null

	init {
		binding.root.setOnClickListener { onSelectClicked(holder = this, actionHandler = actionHandler, view = it) }
		binding.calendarSelector.root.setOnClickListener { onCalendarClicked(holder = this, actionHandler = actionHandler, view = it) }
	}

	override fun bindItem(item: CustomPeriodItem,
						  changePayload: ChangePayload) {
		selectAction = item.selectAction
		calendarAction = item.calendarActon

		with(binding) {
			position = item.background
			selected = item.selected
			label.text = item.description

			with(calendarSelector) {
				// The calendar selector is shown only on the selected row, and its dates text is
				// resolved again on each bind.
				visibleFlag = item.selected
				titleText = item.selectedDates.resolve()
			}
		}
	}
}
