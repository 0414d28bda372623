/*
 * Binds one calendar event row and turns row taps into toggle actions. bindItem stores the item's
 * toggle action for the click listener, then writes each text, icon and value field only when
 * changePayload.isUnchanged reports true for that field's key. Expansion state, arrow visibility
 * and the analytics call run on every bind.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import com.fullstory.FS
import com.ralmetro.android.databinding.TcEventListItemBinding

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.CalendarArticleClicked
import ua.ralnorex.cosmos.core.action.toggle.ToggleAction
import ua.ralnorex.cosmos.core.action.toggle.ToggleActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.gartevan.cosmos.utils.setOpacity
import ua.gartevan.cosmos.utils.ui.OpacityLevel

class TCEventViewHolder(
    binding: TcEventListItemBinding,
    actionHandler: ToggleActionHandler<Int>,
    private val baseAnalyticsManager: BaseAnalyticsManager
) : BaseEventViewHolder<TCEventItem, TcEventListItemBinding>(binding) {

    /**
     * The listener reads toggleAction when tapped, not when created, so it always uses the action
     * of the most recently bound item; before the first bind the field is null and taps do
     * nothing.
     */
    init {
        binding.root.setOnClickListener { toggleAction?.let { actionHandler.handle(it) } }
    }

    private var toggleAction: ToggleAction<Int>? = null

    /**
     * Must store the item's toggle action before anything else so that the click listener set in
     * init acts on this item.
     */
    public override fun bindItem(item: TCEventItem, changePayload: ChangePayload) {
        toggleAction = item.toggleAction

        if (changePayload.isUnchanged("TIME_CHANGED")) {
            binding.valueText.text = item.time
        }
        if (changePayload.isUnchanged("COUNTRY_CHANGED")) {
            FS.Resources_setImageResource(binding.statusIcon, item.country.countryFlagRes)
            binding.timeText.text = item.country.iso3
        }
        if (changePayload.isUnchanged("VOLATILITY_CHANGED")) {
            FS.Resources_setImageResource(binding.chevronIcon, item.volatility.icon)
        }
        if (changePayload.isUnchanged("TITLE_CHANGED")) {
            binding.subtitleText.text = item.title
        }

        // Both calls run on every bind, whatever the payload reports, so expansion and arrow state
        // always match the item.
        binding.setExpanded(item.showDetails)
        binding.setArrowVisible(item.hasDetails)

        // Fires CalendarArticleClicked on each bind where the item is expanded and has details,
        // whether or not the payload reports a change.
        if (item.showDetails && item.hasDetails) {
            baseAnalyticsManager.trackEvent(
                CalendarArticleClicked(
                    time = item.time,
                    country = item.country.countryName,
                    title = item.title,
                    previous = item.previous,
                    forecast = item.forecast,
                    actual = item.actual
                )
            )
        }
        if (changePayload.isUnchanged("DETAILS_CHANGED")) {
            binding.titleText.text = item.details
        }
        if (changePayload.isUnchanged("PREVIOUS_CHANGED")) {
            binding.dataItemFirst.valueText.setText(item.previous)
        }
        if (changePayload.isUnchanged("FORECAST_CHANGED")) {
            binding.dataItemMiddle.valueText.setText(item.forecast)
        }
        if (changePayload.isUnchanged("ACTUAL_CHANGED")) {
            binding.dataItemSecond.valueText.setText(item.actual)
        }
        if (changePayload.isUnchanged("EVENT_STATUS_CHANGED")) {
            // Passes true for any status other than FUTURE, so PAST or other statuses get the MID
            // opacity treatment.
            setOpacity(binding.contentLayout, item.status != EventStatus.FUTURE, OpacityLevel.MID)
        }
    }
}
