/*
 * Supplies pager pages from a list of CryptoTabsPageData, giving each holder the lifecycle owner
 * and height callback. submitItems swaps the list and rebinds everything only when the page
 * structure changes.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.databinding.HomeCryptoTabsPageBinding
import ua.ralnorex.cosmos.ui.home.items.CryptoTabsPageData

internal class CryptoTabsPagesAdapter(
    private val owner: LifecycleOwner,
    private val onPageHeightChanged: (Int) -> Unit,
) : RecyclerView.Adapter<CryptoTabsPageViewHolder>() {
    var items: List<CryptoTabsPageData> = emptyList()
        private set

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CryptoTabsPageViewHolder, position: Int) {
        // An out-of-range position binds an empty vertical list instead of throwing.
        holder.bind(items.getOrElse(position) { CryptoTabsPageData.VerticalList(emptyList()) }, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CryptoTabsPageViewHolder {
        val binding = HomeCryptoTabsPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CryptoTabsPageViewHolder(binding, owner, onPageHeightChanged)
    }

    fun submitItems(newItems: List<CryptoTabsPageData>) {
        if (items == newItems) return
        // Example: two old and two new pages with equal keys at each position leave refresh false,
        // so the list is swapped without notifying and bound pages keep their earlier data until
        // rebound.
        val refresh = items.size != newItems.size ||
            items.zip(newItems).any { (oldItem, newItem) -> pageItemKeys(oldItem) != pageItemKeys(newItem) }
        items = newItems
        if (refresh) {
            notifyDataSetChanged()
        }
    }
}
