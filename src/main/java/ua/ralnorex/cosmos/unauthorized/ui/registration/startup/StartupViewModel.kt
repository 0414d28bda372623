/*
 * Drives a startup screen: it keeps three hint string ids, publishes three banner items through a
 * LiveData and emits version info through a one-shot flow when an update is due. At construction
 * it fills the hints and builds the banners. It then rebuilds them whenever the localization
 * manager emits a non-empty language, so the third banner follows the current format locale. It
 * also asks the country code manager to load if needed and fetches version info off the main
 * thread.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.InsideAppVersionRequestParams
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.dto.InAppVersionResponse
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.languageselection.LanguageChangeComponent
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.banner.StartupBannerItem
import ua.ralnorex.cosmos.utils.LanguageUtils
import ua.gartevan.cosmos.data.managers.CountryCodeManager
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository
import ua.gartevan.cosmos.utils.getVersionCode
import ua.gartevan.cosmos.utils.logDebug

@Suppress("unused")
internal class StartupViewModel(
    val cosmosApplication: CosmosApplication,
    prefs: SharedPreferencesManager,
    languageChangeComponent: LanguageChangeComponent,
    private val countryCodeManager: CountryCodeManager,
    private val localizationManager: LocalizationManager,
    val unauthorizedUserRepository: UnauthorizedUserRepository,
) : ViewModel() {

    /**
     * Written only by updateBanners, which replaces the whole list each time.
     */
    val banners = CosmosLiveData<List<StartupBannerItem>>()

    /**
     * Every banner item shares this width, height and heightRatio; only the drawable and
     * transitionX differ between items.
     */
    private val bannerWidth = 1624f
    private val bannerHeight = 1501f
    private val bannerScale = 0.92364f

    val hintStringIds: MutableList<Int> = mutableListOf()

    /**
     * A default Channel has no buffer, so each send suspends until a collector of updateFlow takes
     * the value. Because receiveAsFlow is used, each value reaches only one collector.
     */
    private val updateChannel = Channel<InAppVersionResponse?>()
    val updateFlow = updateChannel.receiveAsFlow()

    /**
     * Banners are built once before the language collector starts, so the LiveData has a value
     * even if langFlow never emits a non-empty language. The collector runs until viewModelScope
     * is cancelled.
     */
    init {
        addHintStringIds()
        updateBanners()
        viewModelScope.launch {
            // Rebuild the banners whenever a non-empty language is emitted
            localizationManager.langFlow.collect { currentLang ->
                if (currentLang.isNotEmpty()) {
                    updateBanners()
                }
            }
        }
        countryCodeManager.loadCountryCodeIfNeeded()
        fetchInsideAppVersion()
    }

    /**
     * Two fixed banners come first and the region banner comes last; the region banner is
     * recomputed on every call from the current locale.
     */
    private fun createBannerItems(): List<StartupBannerItem> {
        return listOf(
            StartupBannerItem(drawableId = R.drawable.nf, heightRatio = bannerScale, height = bannerHeight, width = bannerWidth, transitionX = -187f),
            StartupBannerItem(drawableId = R.drawable.of, heightRatio = bannerScale, height = bannerHeight, width = bannerWidth, transitionX = -187f),
            createRegionBanner()
        )
    }

    private fun addHintStringIds() {
        hintStringIds.add(R.string.t80)
        hintStringIds.add(R.string.u80)
        hintStringIds.add(R.string.v80)
    }

    /**
     * The locale's language is compared with ISO codes collected from two enum lists, and the
     * eastern list is checked first. For example, a language in the eastern codes yields drawable
     * t0 with transitionX -187, one in the right-to-left codes yields j with -117, and any other
     * yields N0 with -167.
     */
    private fun createRegionBanner(): StartupBannerItem {
        val currentLocale = localizationManager.getCurrentFormatLocale()
        logDebug(this, "fifi checkRegion currentFormatLocale=$currentLocale")

        val easternLangList: List<MarketsLanguageEnum> = listOf(
            MarketsLanguageEnum.CHINESE,
            MarketsLanguageEnum.CHINESE_SIMPLIFIED,
            MarketsLanguageEnum.CHINESE_TRADITIONAL,
            MarketsLanguageEnum.JAPANESE,
            MarketsLanguageEnum.KOREAN,
            MarketsLanguageEnum.HINDI,
            MarketsLanguageEnum.THAI,
            MarketsLanguageEnum.VIETNAMESE,
            MarketsLanguageEnum.MALAY,
            MarketsLanguageEnum.TAGALOG,
        )
        val rightToLeftLangList: List<MarketsLanguageEnum> = listOf(
            MarketsLanguageEnum.ARABIC,
            MarketsLanguageEnum.PERSIAN,
            MarketsLanguageEnum.TURKISH,
        )
        val easternIsoCodes = LanguageUtils.collectIsoCodes(easternLangList)
        val rightToLeftIsoCodes = LanguageUtils.collectIsoCodes(rightToLeftLangList)

        return when {
            currentLocale.language in easternIsoCodes -> {
                StartupBannerItem(drawableId = R.drawable.t0, heightRatio = bannerScale, height = bannerHeight, width = bannerWidth, transitionX = -187f)
            }

            currentLocale.language in rightToLeftIsoCodes -> {
                StartupBannerItem(drawableId = R.drawable.j, heightRatio = bannerScale, height = bannerHeight, width = bannerWidth, transitionX = -117f)
            }

            else -> {
                StartupBannerItem(drawableId = R.drawable.N0, heightRatio = bannerScale, height = bannerHeight, width = bannerWidth, transitionX = -167f)
            }
        }
    }

    private fun fetchInsideAppVersion() {
        viewModelScope.launch(Dispatchers.Main) {
            // The async block runs on IO and is awaited at once, so this Main coroutine suspends
            // until the repository returns. The async coroutine's own scope is passed as the third
            // request parameter.
            val insideAppVersionResponse = async(Dispatchers.IO) {
                val params = InsideAppVersionRequestParams(
                    true,
                    this@StartupViewModel.cosmosApplication.getVersionCode(),
                    this
                )
                unauthorizedUserRepository.fetchInsideAppVersion(params)
            }.await()

            // A null response becomes an empty version string, which is still passed to
            // shouldUpdateApp.
            val currentAppVersion = insideAppVersionResponse?.currentAppVersion ?: ""

            // The send runs in its own coroutine, so this coroutine can finish while the send
            // waits for a collector.
            viewModelScope.launch {
                if (CosmosUtils.shouldUpdateApp(cosmosApplication, currentAppVersion)) {
                    updateChannel.send(insideAppVersionResponse)
                }
            }
        }
    }

    private fun updateBanners() {
        banners.setValueIfChanged(createBannerItems())
    }
}
