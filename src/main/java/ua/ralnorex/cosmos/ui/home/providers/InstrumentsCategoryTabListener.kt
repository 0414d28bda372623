/*
 * Styles the category tabs and switches the shown rows when a tab is chosen. On selection, the
 * tab's text gets the selected color, background and font. The adapter then gets three rows from
 * the holder item's list, ranked by parsed percent change. onTabUnselected sets the other color,
 * background and font, and the chosen position is saved on the bound item.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryItem

class InstrumentsCategoryTabListener(
    private val holder: AdapterDelegateViewBindingViewHolder<InstrumentsCategoryItem, *>,
    private val adapter: AsyncListDifferDelegationAdapter<Any>
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val textView = tab.customView?.findViewById<TextView>(R.id.wB)
        textView?.setTextColor(ContextCompat.getColor(holder.context, R.color.H1))
        textView?.setBackgroundResource(R.drawable.T)
        textView?.typeface = ResourcesCompat.getFont(holder.context, R.font.a)
        val items = holder.item.items.value
        items?.let {
            // Position 0 shows the three highest changes and any other position the three lowest;
            // rows whose change can't be parsed rank as 0, and a list shorter than three is shown
            // whole.
            adapter.items = if (tab.position == 0) {
                items.sortedByDescending { parsePercentChange(it.diffText.value?.resolve()) }.take(3)
            } else {
                items.sortedBy { parsePercentChange(it.diffText.value?.resolve()) }.take(3)
            }
        }
        // Saved even when no list is available yet.
        holder.item.selectedTabIndex = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val textView = tab.customView?.findViewById<TextView>(R.id.wB)
        textView?.setTextColor(ContextCompat.getColor(holder.context, R.color.O1))
        textView?.setBackgroundResource(R.drawable.r)
        textView?.typeface = ResourcesCompat.getFont(holder.context, R.font.c)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
