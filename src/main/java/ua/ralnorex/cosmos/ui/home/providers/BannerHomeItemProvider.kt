/*
 * Builds an adapter delegate that renders BannerHomeItem rows of a home list through view binding.
 * On every bind the holder re-observes the item's showLoading LiveData, which starts, stops or
 * shows the shimmer. On the first bind of a holder it also sets the binding item and creates a
 * BannerViewController whose callbacks set showLoading to false and hide the shimmer. Per-holder
 * state lives in local variables captured by the bind block in setupBannerHolder.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.HomeItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.HomeBannerItemBinding
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.banner.BannerViewController
import ua.ralnorex.cosmos.ui.home.items.BannerHomeItem
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.startShimmer

internal fun bannerHomeItemDelegate(
    lifecycleOwner: LifecycleOwner,
    navAssistant: NavAssistant,
    localizationManager: LocalizationManager,
    analyticsManager: BaseAnalyticsManager
): AdapterDelegate<List<HomeItem>> = adapterDelegateViewBinding<BannerHomeItem, HomeItem, HomeBannerItemBinding>(
    ::inflateBannerBinding,
    { item, _, _ -> item is BannerHomeItem },
    { LayoutInflater.from(it.context) },
    {
        setupBannerHolder(
            lifecycleOwner, navAssistant, localizationManager, analyticsManager, this
        )
    }
)

private fun inflateBannerBinding(
    inflater: LayoutInflater,
    parent: ViewGroup
): HomeBannerItemBinding {
    return HomeBannerItemBinding.inflate(inflater, parent, false)
}

private fun setupBannerHolder(
    lifecycleOwner: LifecycleOwner,
    navAssistant: NavAssistant,
    localizationManager: LocalizationManager,
    analyticsManager: BaseAnalyticsManager,
    holder: AdapterDelegateViewBindingViewHolder<BannerHomeItem, HomeBannerItemBinding>
) {
    // Captured per holder, so it stays true across rebinds: a recycled holder skips setItem and
    // controller creation for any later item.
    var isBannerInitialized = false
    // Remembers the LiveData observed on the previous bind so the next bind can detach from it
    // before observing again.
    var observedLoading: LiveData<*>? = null
    holder.bind {
        // removeObservers drops every observer registered with this owner on that LiveData, not
        // only the one added by this holder.
        observedLoading?.removeObservers(lifecycleOwner)
        bindBannerItem(
            holder,
            lifecycleOwner,
            isBannerInitialized,
            navAssistant,
            localizationManager,
            analyticsManager,
            it
        )
        isBannerInitialized = true
        observedLoading = holder.item.showLoading
    }
}

private fun bindBannerItem(
    holder: AdapterDelegateViewBindingViewHolder<BannerHomeItem, HomeBannerItemBinding>,
    owner: LifecycleOwner,
    isBannerInitialized: Boolean,
    navAssistant: NavAssistant,
    localizationManager: LocalizationManager,
    analyticsManager: BaseAnalyticsManager,
    list: List<Any>
) {
    holder.binding.shimmerLayout.startShimmer()
    // LiveData delivers its current value, if it has one, once the owner is at least started, so
    // the shimmer state is applied right after binding.
    holder.item.showLoading.observe(
        owner,
        Observer { showLoading -> updateBannerVisibility(holder, showLoading) }
    )

    if (!isBannerInitialized) {
        holder.binding.setItem(holder.item)

        BannerViewController(
            lifecycleOwner = owner,
            binding = holder.binding.bannerSection,
            viewState = holder.item.bannerStateController,
            navAssistant = navAssistant,
            localizationManager = localizationManager,
            analyticsManager = analyticsManager,
            onLoaded = { resetBannerState(holder) },
            makeLoaderGone = { hideBannerView(holder) }
        )
    }
}

private fun updateBannerVisibility(
    holder: AdapterDelegateViewBindingViewHolder<BannerHomeItem, HomeBannerItemBinding>,
    showLoading: Boolean?
) {
    // showLoading must never be set to null; a null value throws from inside the observer.
    when (showLoading) {
        true -> {
            holder.binding.shimmerLayout.showShimmer(true)
            holder.binding.shimmerLayout.visibility = View.VISIBLE
        }

        // Stopping leaves the shimmer layout visible; only makeLoaderGone sets it to GONE.
        false -> holder.binding.shimmerLayout.stopShimmer()
        null -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Setting false here re-enters updateBannerVisibility through the observer and stops the shimmer.
 */
private fun resetBannerState(holder: AdapterDelegateViewBindingViewHolder<BannerHomeItem, HomeBannerItemBinding>) {
    holder.item.showLoading.value = false
}

private fun hideBannerView(holder: AdapterDelegateViewBindingViewHolder<BannerHomeItem, HomeBannerItemBinding>) {
    holder.binding.shimmerLayout.visibility = View.GONE
}
