/*
 * Feeds a ViewPager2 with tabs whose fragments are built on demand from each item's creator
 * function. Item ids are title hash codes, and containsItem checks the same hashes. After
 * replaceItems, the pager therefore keeps state for tabs whose titles remain and drops the rest.
 */
package ua.gartevan.cosmos.ui.general.adapter

import android.text.Spanned
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenvetro.dxmarket.client.util.Utils
import com.fullstory.FS

open class FixSimpleTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    data: List<FixSimpleTabItem>?,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val items: MutableList<FixSimpleTabItem> = data?.toMutableList() ?: mutableListOf()

    /**
     * Must follow the same title-hash rule as getItemId; titles with equal hash codes count as one
     * id.
     */
    override fun containsItem(itemId: Long): Boolean =
        items.firstOrNull { itemId == it.title.hashCode().toLong() } != null

    override fun createFragment(position: Int): Fragment {
        return items[position].fragmentCreator.invoke()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return getItem(position).title.hashCode().toLong()
    }

    /**
     * Returns -1 when no item has this tag; items whose tag is null never match.
     */
    fun indexOfTag(tag: String): Int {
        return try {
            items.indexOfFirst { it.tag == tag }
        } catch (e: Exception) {
            FS.log_e("DXM-UI", e.message ?: "")
            -1
        }
    }

    fun getItem(index: Int): FixSimpleTabItem {
        return items[index]
    }

    fun getSpannedTitle(position: Int): Spanned = Utils.fromHtml(items[position].title)

    /**
     * An out-of-range position is logged and yields an empty string, as does an item without a
     * tag.
     */
    fun getTag(position: Int): String {
        return try {
            items[position].tag ?: ""
        } catch (e: Exception) {
            FS.log_e("DXM-UI", e.message ?: "")
            ""
        }
    }

    fun replaceItems(data: List<FixSimpleTabItem>) {
        this.items.clear()
        this.items.addAll(data)
        notifyDataSetChanged()
    }
}
