/*
 * Loads CMS image banners through CMSBannersDataManager, shapes them with BannersTransformer and
 * publishes them into the LiveData fields of ImageBannersViewState. requestUpdate reads the
 * banners url from the app properties and does its sync and publish inside the given scope. When
 * loadCryptoBanners is set, it also fills CryptoBannerModel. It runs again on each user info
 * change. Shown state combines the view's flag from setBannersVisible with shouldShowBanners.
 * close passes the current url to invalidate and recomputes the flags.
 */
package ua.ralnorex.cosmos.ui.home.banners

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ua.ralnorex.cosmos.api.http.rest.banners.dto.wrapper.BannerMto
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.ralnorex.cosmos.manager.BannersMto
import ua.ralnorex.cosmos.manager.CMSBannersDataManager
import ua.ralnorex.cosmos.manager.UserDataManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.gartevan.cosmos.utils.isGuestSession
import ua.gartevan.cosmos.utils.logDebug

/**
 * The CMS image banners of the home feed (and, when loadCryptoBanners is set, the crypto tab
 * banners). The banners url comes from the customer properties; a dismissed url stays closed
 * until logout.
 */
class ImageBannersStateController(
    trigger: TriggerLiveData,
    private val scope: CoroutineScope,
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val bannersDataManager: CMSBannersDataManager,
    private val propertiesDataManager: PropertiesDataManager,
    private val userDataManager: UserDataManager,
    private val imageBannersEnabled: Boolean,
    private val loadCryptoBanners: Boolean,
) : StateController(trigger), ImageBannersViewState, ImageBannersStateEditor {

    /**
     * Resolved lazily through Koin on first use.
     */
    private val uiConfigManager: UIConfigManager by inject()
    /**
     * One id source is shared by the feed and crypto builds for the life of the controller.
     */
    private val idProvider = IdProvider()

    override val pagerVisible = CosmosLiveData(false)
    override val showBanners = CosmosLiveData(false)
    override val banners = CosmosLiveData<List<BannerItem>>(emptyList())
    override val closeVisible = CosmosLiveData(true)
    override val hasBanners = CosmosLiveData(false)
    override val bannersReady = CosmosLiveData(false)

    /**
     * True while the banners may be shown at all: enabled, not dismissed and with something to
     * show, or for a customer who has deposited.
     */
    val bannerParamsVisible = CosmosLiveData(false)

    private val cryptoBannerModel = CryptoBannerModel()
    /**
     * Re-read on every requestUpdate; shouldShowBanners and close work with the value read last.
     */
    private var url: String = ""
    /**
     * Last value given to setBannersVisible; false by default, so nothing shows until the view
     * asks for it.
     */
    private var visible = false

    init {
        // Every user info emission triggers requestUpdate again; the items depend on the user info
        // and the guest state.
        controllerTrigger.addSource(userDataManager.getUserInfoLiveData()) { requestUpdate() }
    }

    fun getCryptoBannerModel(): CryptoBannerModel = cryptoBannerModel

    override fun requestUpdate() {
        url = app.properties.getProperty(PropertiesDataHolder.CMS_BANNERS_URL).orEmpty()
        scope.launch {
            // With banners disabled or no url there is no sync; BannersMto(url, true) is published
            // so the fields still get a result.
            if (imageBannersEnabled && url.isNotEmpty()) {
                bannersDataManager.sync(url, javaClass.simpleName)
                publishBanners(bannersDataManager.getImageBanners(url))
            } else {
                publishBanners(BannersMto(url, true))
            }
            if (loadCryptoBanners) {
                val cryptoUrl = app.properties.getProperty(PropertiesDataHolder.CRYPTO_CMS_BANNERS_URL).orEmpty()
                // The sync is skipped for an empty crypto url, but the cached banners are still
                // read and published.
                if (cryptoUrl.isNotEmpty()) {
                    bannersDataManager.syncCrypto(cryptoUrl, javaClass.simpleName)
                }
                // Publishing also sets the crypto model ready, even when the lists are empty.
                cryptoBannerModel.publish(
                    buildCryptoBanners(bannersDataManager.getCachedBanners(cryptoUrl))
                )
            }
        }
    }

    private fun publishBanners(mto: BannersMto) {
        // At most BANNERS_LIMIT (10) items are requested from the transformer.
        val items = BannersTransformer.buildBannerItems(
            uiConfigManager = uiConfigManager,
            userInfo = userDataManager.getUserInfo(),
            idProvider = idProvider,
            banners = mto.bannerMTOs.filterIsInstance<BannerMto>(),
            language = localizationManager.getCurrentConfigLanguage(),
            limit = BANNERS_LIMIT,
            guestMode = app.isGuestSession(),
            brand = app.linksProvider.brandName,
        )
        logDebug(this, "ImageBannersStateController banners = ${items.size} ready = ${mto.ready}")
        // Each field is set only when its value changes, so a repeat update with the same result
        // notifies no one.
        banners.setValueIfChanged(items)
        hasBanners.setValueIfChanged(items.isNotEmpty())
        bannersReady.setValueIfChanged(mto.ready)
        // Must follow hasBanners, because shouldShowBanners reads hasBanners.value. A customer
        // with a first deposit keeps this true even without banners.
        bannerParamsVisible.setValueIfChanged(shouldShowBanners() || isDepositMade())
        updateVisibility()
    }

    private fun buildCryptoBanners(mto: BannersMto): CryptoBannerItem =
        BannersTransformer.buildCryptoBanners(
            uiConfigManager = uiConfigManager,
            userInfo = userDataManager.getUserInfo(),
            idProvider = idProvider,
            banners = mto.bannerMTOs.filterIsInstance<BannerMto>(),
            language = localizationManager.getCurrentConfigLanguage(),
            limit = BANNERS_LIMIT,
            guestMode = app.isGuestSession(),
            brand = app.linksProvider.brandName,
        )

    /**
     * All three must hold: enabled, url not dismissed, and a non-empty list from the last publish.
     */
    fun shouldShowBanners(): Boolean =
        imageBannersEnabled && !bannersDataManager.isDismissed(url) && hasBanners.value == true

    fun isDepositMade(): Boolean = userDataManager.getUserInfo().isFirstDeposit

    fun setBannersVisible(isVisible: Boolean) {
        visible = isVisible
        updateVisibility()
    }

    private fun updateVisibility() {
        // Both fields always get the same value.
        val show = visible && shouldShowBanners()
        showBanners.setValueIfChanged(show)
        pagerVisible.setValueIfChanged(show)
    }

    override fun close() {
        bannersDataManager.invalidate(url)
        // After close only a deposit keeps the banner parameters visible.
        bannerParamsVisible.setValueIfChanged(isDepositMade())
        updateVisibility()
    }

    /**
     * The crypto tab banners: ready once the first answer (or failure) is in.
     */
    class CryptoBannerModel {
        /**
         * False until the first publish, which also happens when no crypto sync ran.
         */
        private val ready = CosmosLiveData(false)
        private val bannersLiveData = CosmosLiveData(CryptoBannerItem())

        fun getReadyLiveData(): LiveData<Boolean> = ready

        fun getBannersLiveData(): LiveData<CryptoBannerItem> = bannersLiveData

        internal fun publish(item: CryptoBannerItem) {
            bannersLiveData.setValueIfChanged(item)
            ready.setValueIfChanged(true)
        }
    }

    companion object {
        private const val BANNERS_LIMIT = 10
    }
}
