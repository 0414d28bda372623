/*
 * Pages through heat-ranking groups, one page per HeatRankingData in a list fixed at construction.
 * Each page holder owns a nested RecyclerView with its own HeatRankingAdapter. The holder also
 * observes the page's LiveData and pushes each emitted list into that inner adapter. The holder
 * remembers which LiveData and observer it is bound to, so a recycled holder moves its
 * subscription to the new page's data. bind creates the inner adapter before subscribing, so the
 * first emitted list already has an adapter to receive it.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R

import ua.ralnorex.cosmos.common.adapter.HorizontalDividerItemDecoration
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.search.item.HeatRankingData
import ua.ralnorex.cosmos.ui.search.item.RecommendedSearchInstrument
import ua.gartevan.cosmos.utils.logDebug

class HeatRankingViewpagerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val localizationManager: LocalizationManager,
    private val heatRankingList: List<HeatRankingData>,
    private val navHandler: NavActionHandler

    ) : RecyclerView.Adapter<HeatRankingViewpagerAdapter.HeatRankingViewHolder>() {


    class HeatRankingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView: View = view.rootView
        private val showAllButton: TextView = view.findViewById(R.id.show_all_button)
        private val titleView: TextView =  view.findViewById(R.id.title_text)
        private val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        /**
         * Created once per holder and reused across binds, so it keeps the lifecycle owner and
         * handler from the first bind.
         */
        private var adapter: HeatRankingAdapter? = null
        /**
         * The observed source and its observer are always assigned together, which lets a rebind
         * detach the old pair.
         */
        private var liveData: CosmosLiveData<List<RecommendedSearchInstrument>>? = null
        private var observer: Observer<List<RecommendedSearchInstrument>>? = null

        private fun onShowAllClick(navHandler: NavActionHandler, data: HeatRankingData, view: View) {
                navHandler.handle(data.seeAllAction)
        }
        /**
         * Logs the list size and each name and price, then hands the list to the inner adapter,
         * which diffs it asynchronously. Nothing happens while the adapter is still null.
         */
        private fun submitItems(holder: HeatRankingViewHolder, list: List<RecommendedSearchInstrument>) {
                logDebug(holder, "${holder.hashCode()} HeatRankingViewpagerAdapter items size = ${list.size}")
                list.forEach {
                        logDebug(holder, "${holder.hashCode()} HeatRankingViewpagerAdapter name = ${it.name} price = ${it.price}")
                }
                holder.adapter?.setItems(list)
        }

        fun bind(data: HeatRankingData, lifecycleOwner: LifecycleOwner, localizationManager: LocalizationManager, navHandler: NavActionHandler) {
                titleView.text = data.title
                // The button label comes from the localization manager, not from the layout.
                showAllButton.text = localizationManager.getText(R.string.show_all)
                // The listener is replaced on every bind, so it always targets the page data bound
                // most recently.
                showAllButton.setOnClickListener { view -> onShowAllClick(navHandler, data, view) }

                // On the first bind the inner adapter is attached to the page's RecyclerView.
                // Later binds reuse it.
                if (adapter == null) {
                        adapter = HeatRankingAdapter(lifecycleOwner, navHandler)
                        recyclerView.adapter = adapter

                        // Checking the decoration count keeps dividers from being stacked on the
                        // same RecyclerView.
                        if (recyclerView.itemDecorationCount == 0) {
                                // Add horizontal divider
                                recyclerView.addItemDecoration(HorizontalDividerItemDecoration(recyclerView.context, 0))
                        }
                }
                // Re-subscribe only when the bound data source changes, detaching the previous observer first
                if (liveData !== data.items) {
                        liveData?.let {
                                // observer is assigned in the same step as liveData, so it is set
                                // whenever a previous source exists.
                                val previousObserver = observer ?: return
                                it.removeObserver(previousObserver)
                        }
                        // Delivers lists to this holder. LiveData also sends its latest value once
                        // the owner is active, so a page fills right after subscribing.
                        val newObserver = Observer<List<RecommendedSearchInstrument>> {
                                submitItems(this, it)
                        }
                        // The subscription is tied to the outer lifecycle owner, not the holder,
                        // so it lasts until that owner is destroyed or a rebind removes it.
                        data.items.observe(lifecycleOwner, newObserver)
                        liveData = data.items
                        observer = newObserver
                }

        }
    }

    /**
     * Binds the page data at this position together with the adapter-wide owner, localization
     * manager and handler.
     */
    override fun onBindViewHolder(holder: HeatRankingViewHolder, position: Int) {
        logDebug(this, "HeatRankingViewpagerAdapter ${hashCode()} onBindViewHolder")

        holder.bind(heatRankingList[position], lifecycleOwner, localizationManager, navHandler)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeatRankingViewHolder {
        // Inflates the page layout without attaching it, because RecyclerView attaches the view
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_heat_ranking_page, parent, false)
        return HeatRankingViewHolder(view)
    }

    /**
     * The page count is the size of the list given at construction, and no method here replaces
     * that list.
     */
    override fun getItemCount(): Int = heatRankingList.size
}
