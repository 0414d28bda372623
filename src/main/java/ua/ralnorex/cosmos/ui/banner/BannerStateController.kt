/*
 * Chooses which single banner the section shows (image, bonus or info) and keeps the three
 * sub-controllers' visibility in line with that choice. It builds the sub-controllers itself and
 * exposes them through BannerViewState. In init, the image params, info subtitle and bonus action
 * live data are merged into one stream that is observed forever. Each emission re-runs
 * updateBannerType, which writes bannerTypeLiveData and then switches visibility. onDestroy must
 * be called to drop that forever observer.
 */
package ua.ralnorex.cosmos.ui.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.ralnorex.cosmos.manager.CMSBannersDataManager
import ua.ralnorex.cosmos.manager.UserDataManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.banner.bonus.BonusBannerStateController
import ua.ralnorex.cosmos.ui.banner.bonus.BonusBannerStateEditor
import ua.ralnorex.cosmos.ui.banner.bonus.BonusBannerViewState
import ua.ralnorex.cosmos.ui.banner.info.InfoBannerStateController
import ua.ralnorex.cosmos.ui.banner.info.InfoBannerViewState
import ua.ralnorex.cosmos.ui.home.banners.ImageBannersStateController
import ua.ralnorex.cosmos.ui.home.banners.ImageBannersStateEditor
import ua.ralnorex.cosmos.ui.home.banners.ImageBannersViewState
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.utils.isGuestSession
import ua.gartevan.cosmos.utils.logDebug

/**
 * allowedTypes filters the choice, so a type missing from it is never picked; with an empty list
 * the result is always NONE.
 */
class BannerStateController(
    private val app: CosmosApplication,
    userDataManager: UserDataManager,
    bannersDataManager: CMSBannersDataManager,
    propertiesDataManager: PropertiesDataManager,
    baseAnalyticsManager: BaseAnalyticsManager,
    userDataRepository: UserDataRepository,
    accountRepository: AccountRepository,
    bannerDataManager: CosmosBannerDataManager,
    bonusDataManager: BonusDataManager,
    bonusV2Manager: BonusV2Manager,
    localizationManager: LocalizationManager,
    scope: CoroutineScope,
    triggerLiveData: TriggerLiveData,
    private val allowedTypes: List<BannerType>
) : StateController(triggerLiveData), BannerViewState {
    /**
     * Holds the single chosen banner type; updateBannerType is the only place in this class that
     * writes it.
     */
    override val bannerTypeLiveData = CosmosLiveData<BannerType>()

    private val infoBannerStateController: InfoBannerStateController = InfoBannerStateController(
        app,
        baseAnalyticsManager,
        userDataRepository,
        accountRepository,
        bannerDataManager,
        bonusV2Manager,
        scope
    )

    private val bonusBannerStateController: BonusBannerStateController =
        BonusBannerStateController(
            app,
            baseAnalyticsManager,
            bonusDataManager,
            localizationManager,
            userDataRepository,
            triggerLiveData,
            scope
        )

    /**
     * One instance serves as image state controller, view state and editor, and the overrides
     * below hand out this same object under each interface.
     */
    private var imageBannersStateController: ImageBannersStateController =
        ImageBannersStateController(
            triggerLiveData,
            scope,
            app,
            localizationManager,
            bannersDataManager,
            propertiesDataManager,
            userDataManager,
            app.config.ui.platform.cmsBanners.enableOnTradeScreenConfig.getValue() as Boolean,
            true
        )

    /**
     * Sub-controllers are exposed only through their interfaces; bonus and info go through the
     * private aliases declared after these overrides.
     */
    override val bonusBannerStateEditor: BonusBannerStateEditor
        get() = bonusEditor

    override val imageBannersStateEditor: ImageBannersStateEditor
        get() = imageBannersStateController

    override val infoBannerViewState: InfoBannerViewState
        get() = infoViewState

    override val imageBannersViewState: ImageBannersViewState
        get() = imageBannersStateController

    override val bonusBannerViewState: BonusBannerViewState
        get() = bonusViewState

    private val bonusEditor: BonusBannerStateEditor
        get() = bonusBannerStateController

    private val bonusViewState: BonusBannerViewState
        get() = bonusBannerStateController

    private val infoViewState: InfoBannerViewState
        get() = infoBannerStateController

    /**
     * Assigned in init from the combined sub-banner flows and kept so onDestroy can remove the
     * observer.
     */
    private val bannerChangesLiveData: LiveData<Boolean>

    /**
     * Ignores the emitted Boolean, so every emission triggers a full re-evaluation that reads the
     * sub-states directly.
     */
    private val bannerChangesObserver = Observer<Boolean> { updateBannerType() }

    init {
        // Re-evaluate the shown banner whenever any of the sub-banners changes its state
        bannerChangesLiveData = combine(
            imageBannersStateController.bannerParamsVisible.asFlow(),
            infoViewState.subtitleLiveData.asFlow(),
            bonusViewState.getActionAvailable().asFlow()
        ) {
            // combine emits only after each of the three flows has produced a value, and again on
            // any later change; the observer does not use the any() result.
            return@combine it.any { value -> value }
        }.asLiveData()
        // observeForever keeps the flow collected with no lifecycle owner, so it stays active
        // until onDestroy removes the observer.
        bannerChangesLiveData.observeForever(bannerChangesObserver)
    }

    /**
     * Picks the type by priority: image first, then NONE for guests, then bonus, then info. For
     * example, a logged-in user with the bonus action available, subtitle true and allowedTypes
     * [INFO, BONUS] gets BONUS, while the same state in a guest session gets NONE. Null live data
     * values count as false.
     */
    private fun updateBannerType() {
        bannerTypeLiveData.setValueIfChanged(
            when {
                imageBannersStateController.shouldShowBanners() && allowedTypes.contains(BannerType.IMAGE) -> BannerType.IMAGE
                imageBannersStateController.isDepositMade() && allowedTypes.contains(BannerType.IMAGE) -> BannerType.IMAGE
                // Guests can still get IMAGE from the two checks above, but never BONUS or INFO.
                app.isGuestSession() -> BannerType.NONE
                bonusViewState.getActionAvailable().value == true && allowedTypes.contains(BannerType.BONUS) -> BannerType.BONUS
                infoViewState.subtitleLiveData.value == true && allowedTypes.contains(BannerType.INFO) -> BannerType.INFO
                else -> BannerType.NONE
            }
        )

        // Reads the stored type back, both for logging and for the visibility switches below.
        val bannerType = bannerTypeLiveData.peekValue()
        logDebug(this, "fifi doOnBannersChanged=$bannerType")

        // Only the sub-controller matching the chosen type is made visible and the other two are
        // hidden, so at most one banner shows.
        imageBannersStateController.setBannersVisible(bannerType == BannerType.IMAGE)
        infoBannerStateController.setVisible(bannerType == BannerType.INFO)
        bonusBannerStateController.setBannerVisible(bannerType == BannerType.BONUS)
    }

    fun getCryptoBannerModel() = imageBannersStateController.getCryptoBannerModel()

    /**
     * Removes the forever observer added in init, so banner changes stop calling updateBannerType,
     * then destroys the image sub-controller.
     */
    override fun onDestroy() {
        super.onDestroy()
        bannerChangesLiveData.removeObserver(bannerChangesObserver)
        imageBannersStateController.onDestroy()
    }
}
