/*
 * Binds the banner section layout to a BannerViewState. It creates view controllers for the info,
 * bonus and image sub-sections, each bound to its own part of the binding and of the state, and
 * shows or hides the whole section according to the chosen banner type. Navigation from the image
 * banners goes through navAssistant, and the two callbacks let the owner react to loading.
 */
package ua.ralnorex.cosmos.ui.banner

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.databinding.BannerSectionBinding
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.controller.NoEditorViewController
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.banner.bonus.BonusBannerViewController
import ua.ralnorex.cosmos.ui.banner.info.InfoBannerViewController
import ua.ralnorex.cosmos.ui.home.banners.ImageBannersViewController

class BannerViewController(
    lifecycleOwner: LifecycleOwner,
    binding: BannerSectionBinding,
    viewState: BannerViewState,
    private val navAssistant: NavAssistant,
    private val localizationManager: LocalizationManager,
    private val analyticsManager: BaseAnalyticsManager,
    private val onLoaded: () -> Unit,
    private val makeLoaderGone: () -> Unit,
) : NoEditorViewController<BannerSectionBinding, BannerViewState>(
    lifecycleOwner,
    binding,
    viewState
) {
    /**
     * Set in initSubControllers, which init calls first, so they are assigned before any other
     * use.
     */
    private lateinit var infoBannerViewController: InfoBannerViewController
    private lateinit var bonusBannerViewController: BonusBannerViewController
    private lateinit var imageBannersViewController: ImageBannersViewController

    init {
        initSubControllers(binding, viewState)
        // NONE hides the whole section; if getView() returns null, nothing is hidden. Every type
        // except IMAGE calls makeLoaderGone at once; for IMAGE the loader is left alone here, and
        // the image sub-controller is the one given onLoaded.
        viewState.bannerTypeLiveData.observe(lifecycleOwner) { bannerType ->
            getView()?.isVisible = bannerType != BannerType.NONE
            if (bannerType != BannerType.IMAGE) {
                makeLoaderGone()
            }
        }
    }

    /**
     * Each sub-controller gets its own binding section and the matching part of viewState; the
     * bonus and image controllers also receive their editors.
     */
    private fun initSubControllers(binding: BannerSectionBinding, viewState: BannerViewState) {
        infoBannerViewController = InfoBannerViewController(
            lifecycleOwner = lifecycleOwner,
            binding = binding.infoSection,
            viewState = viewState.infoBannerViewState,
            navAssistant = navAssistant
        )

        bonusBannerViewController = BonusBannerViewController(
            lifecycleOwner = lifecycleOwner,
            binding = binding.bonusSection,
            viewState = viewState.bonusBannerViewState,
            stateEditor = viewState.bonusBannerStateEditor,
            navAssistant = navAssistant,
            localizationManager = localizationManager
        )

        imageBannersViewController = ImageBannersViewController(
            tab = Tab.HOME,
            lifecycleOwner = lifecycleOwner,
            binding = binding.imageBannersSection,
            viewState = viewState.imageBannersViewState,
            stateEditor = viewState.imageBannersStateEditor,
            navActionHandler = object : NavActionHandler {
                override fun handle(action: NavAction): NavResult {
                    return navAssistant.navigate(action)
                }
            },
            analyticsManager = analyticsManager,
            onLoaded = {
                onLoaded()
            }
        )
    }
}
