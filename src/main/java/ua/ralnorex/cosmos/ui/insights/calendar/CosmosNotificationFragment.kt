/*
 * Hosts the notification list. The view model's message LiveData feeds the adapter, its loading
 * LiveData picks the empty-state text, and pull-to-refresh asks the view model to fetch again.
 * Views must be set up before observers, because the observers write to the adapter's state view
 * and to the refresh layout.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralmetro.android.R
import com.ralmetro.android.databinding.BrazeListEmptyBinding
import com.ralmetro.android.databinding.FragmentCosmosNotificationBinding

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.core.action.navigation.OpenInAppBrowserAction
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.deeplink.DeeplinkParser

class CosmosNotificationFragment :
    NavigationFragment<FragmentCosmosNotificationBinding>() {

    private val viewModel: CosmosNotificationViewModel by viewModel()

    private val deeplinkParser: DeeplinkParser by inject()

    /**
     * Action callbacks from the adapter's row buttons go to this fragment's handle.
     */
    private var adapter = CosmosNotificationAdapter(
        handle = ::handle,
        deeplinkParser = deeplinkParser
    )

    /**
     * A row whose internationalKey equals this value opens the referral page when tapped; taps on
     * other rows do nothing here.
     */
    private val referrerKey = "notifications_referrer_monthly_reward"

    override val layoutId: Int get() {
        return R.layout.t4
    }

    fun initObservers() {
        // The boolean picks between two empty-state texts, and any emission also stops the refresh
        // indicator.
        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            Observer { emptyMessage ->
                adapter.stateView?.findViewById<TextView>(R.id.pl)
                    ?.text = localizationManager.getText(
                    if (emptyMessage) R.string.jF else R.string.zM
                )
                binding.refreshLayout.finishRefresh()
            }
        )
        viewModel.getSiteMessagesLive().observe(
            viewLifecycleOwner,
            Observer {
                adapter.submitList(it)
                // Each new list replaces the adapter contents, and the state view is shown only
                // when that list is empty.
                adapter.isStateViewEnable = it.isEmpty()
                binding.refreshLayout.finishRefresh()
            }
        )
    }

    fun initViews() {
        with(binding.list) {
            layoutManager = LinearLayoutManager(activity)
            val emptyBinding = BrazeListEmptyBinding.inflate(LayoutInflater.from(context)).apply {
                textView.text = localizationManager.getText(R.string.jF)
                root.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
            }
            this@CosmosNotificationFragment.adapter.stateView = emptyBinding.root
            this.adapter = this@CosmosNotificationFragment.adapter
            // Enabled before any data arrives, so the empty view with its default text shows until
            // the first list is delivered.
            this@CosmosNotificationFragment.adapter.isStateViewEnable = true
            this@CosmosNotificationFragment.adapter.setOnItemClickListener { baseAdapter, _, position ->
                val item = baseAdapter.getItem(position)
                if (item?.internationalKey == referrerKey) {

                    // The current theme is appended as a query parameter so the page matches light
                    // or dark mode.
                    val mode = when (uiConfigManager.isDarkTheme()) {
                        true -> "theme=dark"
                        false -> "theme=light"
                    }
                    navAssistant.navigate(
                        OpenInAppBrowserAction(
                            url = "https://www.trading.example/promo/referral-leaderboard/en/index.html?$mode"
                        )
                    )
                }
            }
            binding.refreshLayout.setOnRefreshListener {
                // Passes whether the adapter is empty at the moment of the refresh.
                viewModel.fetchData(this@CosmosNotificationFragment.adapter.itemCount == 0)
            }
        }
    }

    override fun onBindingCreated(binding: FragmentCosmosNotificationBinding, savedInstanceState: Bundle?) {
        // initViews must run first, because it creates the state view and attaches the adapter
        // that the initObservers callbacks update.
        initViews()
        initObservers()
    }
}
