/*
 * Backs one rankings page: a vertical list of instrument rows fed through submitItems, with a
 * localized view-more link. The constructor wires the list and the link once, and the pager
 * adapter then pushes each page's items on every bind.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.HomeRankingsPageBinding

import ua.ralnorex.cosmos.common.adapter.HorizontalDividerItemDecoration

internal class RankingsPageHolder(
    app: CosmosApplication,
    binding: HomeRankingsPageBinding,
    lifecycleOwner: LifecycleOwner,
    onViewMoreClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = createItemsAdapter(lifecycleOwner)

    init {
        with(binding.recyclerView) {
            adapter = this@RankingsPageHolder.adapter
            layoutManager = LinearLayoutManager(context)
            // With no item animator, rows update in place without change animations.
            itemAnimator = null
            addItemDecoration(HorizontalDividerItemDecoration(context))
        }

        with(binding) {
            messageText.text = app.localizationManager.getText(R.string.view_more)
            messageText.setOnClickListener { onViewMoreClick() }
            // The placeholder may be absent from this binding, hence the safe calls, and the live
            // list is shown in its place.
            placeholder?.root?.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    fun submitItems(items: List<InstrumentsCategoryListItem>) {
        adapter.items = items
    }

}
