/*
 * Binds a home tab's image banner section to its view state. It builds an infinite pager over the
 * banner list, reports banner clicks, page changes and closes to analytics, and sends clicks on to
 * navigation. All wiring happens in init, which creates the pager controller before registering
 * the LiveData observers, so pagerController is already set when banners first reach setItems. The
 * close frame reads the banner on screen, logs it, then asks the state editor to close. onCleared
 * detaches the pager, and onResume asks the state editor for fresh data.
 */
package ua.ralnorex.cosmos.ui.home.banners

import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.MarginPageTransformer
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ImageBannersSectionBinding
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.BannerClosedEvent
import ua.ralnorex.cosmos.analytics.events.BannerNavigatedEvent
import ua.ralnorex.cosmos.analytics.events.CmsBannerClickEvent
import ua.ralnorex.cosmos.common.view.viewpager.AutoPageChangeHandler
import ua.ralnorex.cosmos.common.view.viewpager.delay.ActionScheduler
import ua.ralnorex.cosmos.common.view.viewpager.inifinite.InfiniteViewPager2Controller
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.controller.ViewController
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.gartevan.cosmos.utils.setVisibleOrGone

/**
 * Covers the cast of currentDiffItem to BannerItem in the close click handler.
 */
@Suppress("UNCHECKED_CAST")
class ImageBannersViewController(
    tab: Tab,
    lifecycleOwner: LifecycleOwner,
    binding: ImageBannersSectionBinding,
    viewState: ImageBannersViewState,
    stateEditor: ImageBannersStateEditor,
    navActionHandler: NavActionHandler,
    private val analyticsManager: BaseAnalyticsManager,
    onLoaded: () -> Unit
) : ViewController<ImageBannersSectionBinding, ImageBannersViewState, ImageBannersStateEditor>(
    lifecycleOwner, binding, viewState, stateEditor
) {

    /**
     * One handler is shared by every banner item through the adapter.
     */
    private val bannerActionHandler = object : BannerActionHandler {
        override fun handle(action: BannerAction) {

            // A banner with an empty title skips the CmsBannerClickEvent entirely. The stack field
            // records the tab this section belongs to.
            action.title.takeIf(String::isNotEmpty)?.let { title ->
                analyticsManager.trackEvent(
                    CmsBannerClickEvent(
                        stack = tab,
                        title = title,
                        url = action.url,
                        number = action.number
                    )
                )
            }

            // Navigation runs after tracking and happens on every click, whether or not an event
            // was logged.
            navActionHandler.handle(action.navAction)
        }
    }

    /**
     * Nullable only because it is assigned in init. Every use goes through ?., so with no
     * controller those calls do nothing.
     */
    private var pagerController: InfiniteViewPager2Controller<BannerItem>? = null

    init {
        binding.root.resources.let { res ->
            pagerController = InfiniteViewPager2Controller<BannerItem>(
                binding.viewPager,
                binding.indicationLayout,
                {
                    // Invoked by the pager on page changes. The event receives whatever value the
                    // controller passes in.
                    analyticsManager.trackEvent(BannerNavigatedEvent(it))
                }
            ).apply {
                // Automatic page changes are scheduled against the owner's lifecycle.
                setAutoPageChangeHandler(
                    AutoPageChangeHandler(
                        ActionScheduler(lifecycleOwner.lifecycle),
                    )
                )

                // Page spacing comes from a dimension resource, converted to whole pixels.
                setMarginTransformer(
                    MarginPageTransformer(
                        res.getDimensionPixelSize(R.dimen.w)
                    )
                )

                // The adapter receives the shared click handler and the onLoaded callback passed
                // to this controller.
                setAdapter(
                    BannersAdapter(
                        bannerActionHandler,
                        onLoaded
                    )
                )
            }
        }

        with(viewState) {
            showBanners.observe(lifecycleOwner) {
                // showBanners only drives setIndicatorVisible on the binding here.
                binding.setIndicatorVisible(it)
            }

            banners.observe(lifecycleOwner) {
                pagerController?.setItems(it)
            }

            pagerVisible.observe(lifecycleOwner) {
                // pagerVisible switches the indication layout between visible and gone.
                binding.indicationLayout.setVisibleOrGone(it)
            }

            closeVisible.observe(lifecycleOwner) {
                // closeVisible controls the close frame through setFrameVisible.
                binding.setFrameVisible(it)
            }
        }

        binding.frameLayout.setOnClickListener {
            pagerController?.let {
                // The unchecked cast takes whatever item is on screen. The event records that
                // banner's title and its action's number.
                val banner = (it.currentDiffItem as BannerItem)

                analyticsManager.trackEvent(
                    BannerClosedEvent(
                        title = banner.title,
                        number = banner.action.number
                    )
                )
            }

            // close() runs even without a pager controller, so the section closes whether or not
            // the event was logged.
            stateEditor.close()
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Detaching happens after the base cleanup. The controller reference itself is kept.
        pagerController?.detach()
    }

    override fun onResume() {
        super.onResume()
        // Every resume triggers a new update request, so the banners refresh each time the screen
        // comes back.
        stateEditor?.requestUpdate()
    }
}
