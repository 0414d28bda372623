/*
 * Restyles latest-news tab titles as the selection changes and passes a newly chosen category to
 * the bound LatestNewsHomeItem. Every callback reads holder's context, so holder must be assigned
 * before any tab event arrives.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.home.items.LatestNewsHomeItem
import ua.ralnorex.cosmos.ui.insights.news.model.TCArticleCategory

class LatestNewsTabSelectedListener: TabLayout.OnTabSelectedListener {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, and its item must
     * be a LatestNewsHomeItem for the casts below to succeed.
     */
    lateinit var holder: AdapterDelegateViewBindingViewHolder<*, *>

    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView?>(R.id.tabTitle)?.let { tabText ->
            tabText.setTextColor(ContextCompat.getColor(holder.context, R.color.tabTextSelected))
            tabText.typeface =
                ResourcesCompat.getFont(holder.context, R.font.tabFontSelected)
        }
        (tab.tag as? TCArticleCategory)?.let {
            // Comparing first skips both the update and the callback when the tab's category
            // already matches the stored one.
            if ((holder.item as LatestNewsHomeItem).selectedCategory != it) {
                (holder.item as LatestNewsHomeItem).selectedCategory = it
                (holder.item as LatestNewsHomeItem).onTabSelected(it)
            }
        }
    }
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView?>(R.id.tabTitle)?.let { tabText ->
            tabText.setTextColor(ContextCompat.getColor(holder.context, R.color.tabTextUnselected))
            tabText.typeface = ResourcesCompat.getFont(holder.context, R.font.tabFontUnselected)
        }
    }
}
