/*
 * Binds a day header row by resolving the item's LazyString into the date text view.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import com.ralmetro.android.databinding.TcEventDayListItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload

class TCEventDayViewHolder(binding: TcEventDayListItemBinding) :
    BaseEventViewHolder<TCEventDayItem, TcEventDayListItemBinding>(
        binding
    ) {

    /**
     * The text is rewritten only when either payload check on the two keys returns true; otherwise
     * the row keeps its previous text.
     */
    override fun bindItem(item: TCEventDayItem, changePayload: ChangePayload) {
        when {
            changePayload.isUnchanged("LANG_CHANGED") ||
            changePayload.isUnchanged("DAY_CHANGED") -> {
                binding.dateText.text = item.getDay().resolve()
            }
        }
    }
}
