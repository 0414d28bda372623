package ua.gartevan.cosmos.ui.general.adapter

import android.text.Spanned
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenvetro.dxmarket.client.util.Utils

/**
 * Feeds a ViewPager2 with tabs that wrap ready-made fragment instances, and createFragment hands
 * back the same instance each time. Ids are title hash codes, matched the same way in
 * containsItem. replaceItems swaps the whole list before notifying the pager.
 */
open class SimpleTabAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    data: List<SimpleTabItem>? = null,
) : FragmentStateAdapter(manager, lifecycle) {

    val items: MutableList<SimpleTabItem> = data?.toMutableList() ?: mutableListOf()

    /**
     * Read-only view of items for subclasses; it reads items on each access, so it reflects later
     * replaceItems calls.
     */
    protected val itemList: List<SimpleTabItem> get() = items

    override fun containsItem(itemId: Long): Boolean =
        items.firstOrNull { itemId == it.title.hashCode().toLong() } != null

    override fun createFragment(position: Int): Fragment {
        return items[position].fragment
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return getItem(position).title.hashCode().toLong()
    }

    fun getItem(index: Int): SimpleTabItem {
        return items[index]
    }

    /**
     * Falls back to 0, the first tab, when no categoryPath equals the key or the list is empty.
     */
    fun indexOfCategory(tabKey: String): Int {
        items.forEachIndexed { index, simpleTabItem ->
            if (simpleTabItem.categoryPath.equals(tabKey)) {
                return index
            }
        }
        return 0
    }

    fun getSpannedTitle(position: Int): Spanned = Utils.fromHtml(items[position].title)

    fun isEmpty() = items.isEmpty()

    fun replaceItems(data: List<SimpleTabItem>) {
        this.items.clear()
        this.items.addAll(data)
        notifyDataSetChanged()
    }
}
