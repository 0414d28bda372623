/*
 * Shows the home screen's crypto banner block, made of a left image, a looping swipeable pager
 * with dot indicators and a clickable right image. Each bind reads ready and banner data from the
 * bound item's controller, merges them into one LiveData and observes it against the given
 * lifecycle owner. Each emission decides which parts are visible and loads images with Glide. When
 * pager pages are needed it rebuilds the pager's adapter and its page callback. Two holders
 * created once per view holder carry state between binds: a flag that makes the observer register
 * only once, and the page callback currently attached to the pager, kept so it can be removed
 * before a new one is added.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.HomeItem
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.fenvetro.dxmarket.client.util.dpToPx
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.HomeCryptoBannerItemBinding

import kotlinx.coroutines.flow.combine

import kotlin.jvm.internal.Ref

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.CmsBannerClickEvent
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.home.banners.CryptoBannerDetail
import ua.ralnorex.cosmos.ui.home.crypto.CryptoBannerAdapter
import ua.ralnorex.cosmos.ui.home.crypto.LoopingAdapter
import ua.ralnorex.cosmos.ui.home.items.CryptoBannerHomeItem
import ua.gartevan.cosmos.utils.logDebug

/**
 * Forwards to updateIndicators; realPosition is the zero-based index among real banners, not the
 * pager position.
 */
internal fun HomeCryptoBannerItemBinding.refreshIndicators(realPosition: Int, totalRealSize: Int) {
    updateIndicators(this, realPosition, totalRealSize)
}

fun cryptoBannerHomeItemDelegate(
    lifecycleOwner: LifecycleOwner,
    navAssistant: NavAssistant,
    analyticsManager: BaseAnalyticsManager
) = adapterDelegateViewBinding<CryptoBannerHomeItem, HomeItem, HomeCryptoBannerItemBinding>(
    { layoutInflater, parent -> HomeCryptoBannerItemBinding.inflate(layoutInflater, parent, false) }
) {

    // The flag turns true after the first observe, so later binds of this holder register nothing
    // and the observer keeps reading the controller of the item bound first.
    val onPageChangeCallbackHolder = Ref.BooleanRef()
    // Each emission can build a new callback, so the previous one must be reachable here to
    // unregister it; otherwise several callbacks would keep reacting to the same pager.
    val infinityPageChangeCallbackHolder = Ref.ObjectRef<ViewPager2.OnPageChangeCallback>()

    bind {
        if (!onPageChangeCallbackHolder.element) {
            // combine emits nothing until both flows have produced a value, then emits again
            // whenever either one changes, carrying the latest pair.
            val zipLiveData = combine(
                item.bannerStateController.getCryptoBannerModel().getReadyLiveData().asFlow(),
                item.bannerStateController.getCryptoBannerModel().getBannersLiveData().asFlow()
            ) { showLoading, bannersState ->
                showLoading to bannersState
            }.asLiveData()
            // The observer is tied to lifecycleOwner, not to the view holder, so it keeps
            // delivering for as long as that owner is active.
            zipLiveData.observe(
                lifecycleOwner, { (showLoading, bannerItem) ->

                    val totalSize = bannerItem.topBanners24h.size
                    logDebug("cryptoBannerHomeItemDelegate getBannersLiveData ready = $showLoading  size = $totalSize")

                    // Every emission, even one with empty lists, clears the item's loading flag.
                    item.showLoadingLiveData.value = false

                    val hasTopBannerToShow = bannerItem.topBanners24h.isNotEmpty()
                    // The bottom area needs both lists, because the pager shows trending banners
                    // and the right image uses the first new-listing banner.
                    val hasBottomBanner =
                        bannerItem.newListingBanners.isNotEmpty() && bannerItem.trendingBanners24h.isNotEmpty()

                    if (hasTopBannerToShow || hasBottomBanner) {
                        binding.contentLayout.isVisible = true

                        if (hasTopBannerToShow) {
                            binding.leftImage.isVisible = true
                            val imageDetails = bannerItem.topBanners24h[0]
                            Glide.with(context)
                                .load(imageDetails.imageUrl)
                                .into(binding.leftImage)
                        } else {
                            binding.leftImage.isGone = true
                        }

                        if (hasBottomBanner) {
                            binding.bannerPager.isVisible = true
                            binding.rightImage.isVisible = true

                            // The pager and right image get a 30dp top margin only when the left
                            // image is shown, and 0 otherwise.
                            updateTopMargins(binding, hasTopBannerToShow)

                            infinityPageChangeCallbackHolder.element?.let { callback ->
                                binding.bannerPager.unregisterOnPageChangeCallback( callback)
                            }

                            val originalItems = bannerItem.trendingBanners24h
                            // A fresh looping adapter is built from the trending list on each
                            // emission, with a factory that wraps the items in a
                            // CryptoBannerAdapter.
                            val wrappedAdapter = LoopingAdapter(originalItems) { items ->
                                CryptoBannerAdapter(items, analyticsManager, navAssistant)
                            }
                            binding.bannerPager.adapter = wrappedAdapter
                            binding.bannerPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                            // Position 1 is treated as the first real page, which matches the
                            // indicator set to index 0 just below; the move is not animated, so it
                            // is not seen as a swipe.
                            binding.bannerPager.setCurrentItem(1, false)

                            val totalRealSize = wrappedAdapter.realItemCount
                            binding.refreshIndicators(0, totalRealSize)

                            // Edge pages are copies; once scrolling settles the pager jumps to the matching real page.
                            val pendingTargetPosition = Ref.ObjectRef<Int>()
                            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                                override fun onPageScrollStateChanged(state: Int) {
                                    // After the jump the pager selects the real page, which calls
                                    // onPageSelected again and reaches the else branch, clearing
                                    // the target.
                                    if (state == ViewPager2.SCROLL_STATE_IDLE
                                        && pendingTargetPosition.element != null
                                    ) {
                                        binding.bannerPager.setCurrentItem(
                                            pendingTargetPosition.element!!,
                                            false
                                        )
                                        pendingTargetPosition.element = null
                                    }
                                }

                                // The page is worked out from the pager position. Example: with
                                // itemCount 5 and realItemCount 3, position 0 sets the target to 3
                                // and marks dot 2. Position 4 sets the target to 1 and marks dot
                                // 0. Position 2 sets no target and marks dot 1.
                                override fun onPageSelected(position: Int) {
                                    val wrapperRealSize = wrappedAdapter.itemCount
                                    val lastRealPosition = wrapperRealSize - 1
                                    val realSize = wrappedAdapter.realItemCount

                                    when (position) {
                                        0 -> {
                                            pendingTargetPosition.element =
                                                lastRealPosition - 1

                                            binding.refreshIndicators(
                                                realSize - 1,
                                                realSize
                                            )
                                        }
                                        lastRealPosition -> {
                                            pendingTargetPosition.element = 1

                                            binding.refreshIndicators(0, realSize)
                                        }
                                        else -> {
                                            // Landing on an inner page drops any earlier edge
                                            // target, so a stale jump cannot fire later when the
                                            // pager goes idle.
                                            pendingTargetPosition.element = null

                                            binding.refreshIndicators(position - 1, realSize)
                                        }
                                    }
                                }
                            }

                            infinityPageChangeCallbackHolder.element = pageChangeCallback
                            binding.bannerPager.registerOnPageChangeCallback(
                                pageChangeCallback
                            )

                            // Only the first new-listing banner is shown; a click reports it and
                            // then navigates to it.
                            val singleItem = bannerItem.newListingBanners[0]
                            Glide.with(context)
                                .load(singleItem.imageUrl)
                                .into(binding.rightImage)
                            binding.rightImage.setOnClickListener {
                                onBannerClick(singleItem, analyticsManager, navAssistant)
                            }
                        } else {
                            // Without bottom banners the pager area is hidden and emptied, so a
                            // later emission starts from a blank pager.
                            binding.bannerPager.isGone = true
                            binding.indicatorLayout.isGone = true
                            binding.rightImage.isGone = true

                            infinityPageChangeCallbackHolder.element?.let { callback ->
                                binding.bannerPager.unregisterOnPageChangeCallback( callback)
                            }

                            infinityPageChangeCallbackHolder.element = null

                            binding.bannerPager.adapter = null
                        }
                    } else {
                        // With nothing to show, the whole block is hidden and the pager is
                        // released in the same way as the branch above.
                        binding.contentLayout.isGone = true

                        infinityPageChangeCallbackHolder.element?.let { callback ->
                            binding.bannerPager.unregisterOnPageChangeCallback( callback)
                        }

                        infinityPageChangeCallbackHolder.element = null
                        binding.bannerPager.adapter = null
                    }

                }
            )
            onPageChangeCallbackHolder.element = true
        }
    }
}

private fun onBannerClick(
    imageDetails: CryptoBannerDetail,
    analyticsManager: BaseAnalyticsManager,
    navAssistant: NavAssistant
) {
    // The event carries the HOME tab and the action's title, url and number; tracking happens
    // before navigation starts.
    imageDetails.action.apply {
        analyticsManager.trackEvent(
            CmsBannerClickEvent(
                stack = Tab.HOME,
                title = title,
                url = url,
                number = number
            )
        )
        navAssistant.navigate(navAction)
    }
}

private fun updateIndicators(binding: HomeCryptoBannerItemBinding, realPosition: Int, totalRealSize: Int) {
    // No dots are drawn for zero or one banner, since there is nothing to swipe between.
    if (totalRealSize <= 1) {
        binding.indicatorLayout.isGone = true
        return
    }

    binding.indicatorLayout.isVisible = true
    val container = binding.indicatorLayout

    // Dots are rebuilt only when their count changes, so ordinary page changes just switch which
    // dot is selected.
    if (container.childCount != totalRealSize) {
        container.removeAllViews()
        // Each dot is a 4dp square with 4dp of space on both sides, styled by the drawable's
        // selected state.
        val sideMargin = 4.dpToPx(binding.root.context).toInt()
        val indicatorDimension = 4.dpToPx(binding.root.context).toInt()
        repeat(totalRealSize) {
            val dot = View(binding.root.context).apply {
                setBackgroundResource(R.drawable.crypto_banner_indicator)
                layoutParams = LinearLayout.LayoutParams(
                    indicatorDimension,
                    indicatorDimension
                ).apply {
                    marginStart = sideMargin
                    marginEnd = sideMargin
                }
            }
            container.addView(dot)
        }
    }

    for (i in 0 until container.childCount) {
        // Exactly the dot at realPosition is selected; a position outside the range leaves every
        // dot unselected.
        container.getChildAt(i).isSelected = i == realPosition
    }
}

private fun updateTopMargins(binding: HomeCryptoBannerItemBinding, hasTopBanner: Boolean) {
    val margin = if (hasTopBanner) 30.dpToPx(binding.root.context).toInt() else 0
    (binding.bannerPager.layoutParams as ConstraintLayout.LayoutParams).apply {
        topMargin = margin
    }
    (binding.rightImage.layoutParams as ConstraintLayout.LayoutParams).apply {
        topMargin = margin
    }
    // Changing layout params in place does not lay the views out again, so a new layout pass is
    // asked for explicitly.
    binding.bannerPager.requestLayout()
    binding.rightImage.requestLayout()
}
