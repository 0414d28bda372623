package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.ralmetro.android.databinding.HomeCalendarItemBinding
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickEvent
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickType
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.insights.calendar.EventStatus
import ua.ralnorex.cosmos.ui.insights.calendar.TCEventItem
import ua.gartevan.cosmos.utils.setOpacity
import ua.gartevan.cosmos.utils.ui.OpacityLevel
import java.util.Locale

/**
 * Rows match by id and compare by full equality, so an event whose fields change under the same id
 * is rebound in place, not removed and reinserted.
 */
fun createAdapter(analyticsManager: BaseAnalyticsManager): AsyncListDifferDelegationAdapter<TCEventItem> =
    AsyncListDifferDelegationAdapter(
        object: DiffUtil.ItemCallback<TCEventItem>() {
            override fun areItemsTheSame(
                oldItem: TCEventItem,
                newItem: TCEventItem
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: TCEventItem, newItem: TCEventItem): Boolean
            =  oldItem == newItem
        },economicCalendarItemDelegate(analyticsManager))

/**
 * This is the only delegate, so only TCEventItem rows have a delegate to render them.
 */
private fun economicCalendarItemDelegate(manager: BaseAnalyticsManager): AdapterDelegate<List<TCEventItem>> =
    DslViewBindingListAdapterDelegate(::inflateBinding, ::isForViewType,
        setup(manager), EventItemInflater)

/**
 * attachToParent is false because RecyclerView attaches the row itself.
 */
private fun inflateBinding(
    inflater: LayoutInflater,
    group: ViewGroup
): HomeCalendarItemBinding = HomeCalendarItemBinding.inflate(inflater, group, false)

private fun isForViewType(item: Any?, items: List<Any>, position: Int): Boolean = item is TCEventItem

private fun setup(
    manager: BaseAnalyticsManager
): AdapterDelegateViewBindingViewHolder<TCEventItem, HomeCalendarItemBinding>.() -> Unit =
    {
        bind {
            with(binding) {

                eventItem = item

                // The listener reads item at click time, so after a rebind it acts on the current
                // event.
                rootLayout.setOnClickListener {

                    // Rows without details ignore clicks. A null highlight toggles to false, so
                    // the first click on an unset row does not expand it.
                    if (item.hasDetails) {

                        // Toggle the expanded state; only expanding is tracked
                        highlight = highlight?.not() == true

                        if (highlight == true) {
                            manager.trackEvent(
                                HomeWidgetClickEvent(
                                    HomeFeedType.ECONOMIC_CALENDAR,
                                    HomeWidgetClickType.ELEMENT
                                )
                            )
                        }
                    }
                }

                with(item) {
                    subtitleText.text = time
                    valueText.text = dateDay
                    // Locale.ROOT keeps month casing independent of the device language.
                    unitText.text = dateMonth.uppercase(Locale.ROOT)
                    detailsIcon.setImageResource(country.countryFlagRes)
                    titleText.text = country.iso3
                    statusIcon.setImageResource(volatility.icon)
                    detailsText.text = title
                    // Each bind resets the expanded state from the item, so a recycled view never
                    // keeps another row's toggle.
                    highlight = showDetails
                    pinned = hasDetails
                    timeText.text = details
                    eventDataThird.text.text = previous
                    eventDataSecond.text.text = forecast
                    eventDataFirst.text.text = actual

                    binding.detailsLayout.setOpacity(
                        status != EventStatus.FUTURE,
                        level = OpacityLevel.MID
                    )

                    // Rebuilds the outline so it follows the newly bound content.
                    itemView.invalidateOutline()
                }
            }
        }
    }
