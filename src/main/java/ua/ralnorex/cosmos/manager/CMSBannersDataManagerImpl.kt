/*
 * Fetches CMS banners per URL and publishes them through LiveData holders created on first access.
 * sync fills the image, big-button and small-button holders from one executor. syncCrypto fills a
 * separate cached-banners holder from a second executor, so each flow keeps its own last URL, age
 * and in-progress state. Every holder starts with ready false and an empty list. It turns ready
 * after any response, success or failure. Dismissal flags live in their own map, which invalidate
 * sets and logout clears.
 */
package ua.ralnorex.cosmos.manager

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.localization.LogoutAware
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import java.util.concurrent.TimeUnit
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannersConverter
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannersResponse
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.request.http.rest.banners.BannersRequestParams
import ua.gartevan.cosmos.request.http.rest.banners.BannersRestExecutor
import ua.gartevan.cosmos.utils.logDebug

class CMSBannersDataManagerImpl(
    private val app: CosmosApplication,
    private val converter: BannersConverter
) : DataManager(), CMSBannersDataManager, LogoutAware {

    companion object {
        /**[OUTDATED_UNIT] is the time unit used to check whether an executor's last request is outdated */
        private val OUTDATED_UNIT = TimeUnit.MINUTES
    }

    /**
     * Two executors are used because shouldSync and shouldSyncCrypto read each executor's last
     * params and progress. Sharing one executor would let a crypto call make the next image-banner
     * sync look like a URL change.
     */
    private val syncExecutor = BannersRestExecutor(app)
    private val cryptoExecutor = BannersRestExecutor(app)

    /**
     * Each map is keyed by URL. Entries are added by getOrCreateLiveData and never removed in this
     * class.
     */
    private val imageBannersMap = HashMap<String, CosmosLiveData<BannersMto>>()
    private val cachedBannersMap = HashMap<String, CosmosLiveData<BannersMto>>()
    private val bigButtonMap = HashMap<String, CosmosLiveData<BannersMto>>()
    private val smallButtonMap = HashMap<String, CosmosLiveData<BannersMto>>()
    private val dismissedMap = HashMap<String, Boolean>()

    /**liveData to store a data request progress states*/
    private val syncProgress = ProgressLiveData(false)
    /**
     * Like syncProgress, this is set true for the whole syncCrypto call and false afterwards, even
     * when shouldSyncCrypto skips the request.
     */
    private val cryptoProgress = ProgressLiveData(false)


    /**
     * On failure the holder is still marked ready, but with an empty list. Readers of ready
     * therefore see a failed fetch as "no banners" rather than as still loading.
     */
    private fun updateCachedBanners(url: String, result: HttpRestResponse<BannersResponse>) {
        when (result) {
            is HttpRestResponse.SUCCESS -> {
                val livedata = getOrCreateLiveData(cachedBannersMap, url)
                livedata.setValueIfChanged(BannersMto(url, true, converter.convert(result.response.imageBanners)))
            }
            is HttpRestResponse.EXCEPTION -> {
                val livedata = getOrCreateLiveData(cachedBannersMap, url)
                livedata.setValueIfChanged(BannersMto(url, true))
                return
            }
        }
    }

    private fun updateSyncResult(url: String, result: HttpRestResponse<BannersResponse>) {
        when (result) {
            is HttpRestResponse.SUCCESS -> {
                getOrCreateLiveData(imageBannersMap, url).setValueIfChanged(
                    BannersMto(url, true, converter.convert(result.response.imageBanners))
                )
                getOrCreateLiveData(bigButtonMap, url).setValueIfChanged(
                    BannersMto(url, true, converter.convert(result.response.bigButtonBanners))
                )
                getOrCreateLiveData(smallButtonMap, url).setValueIfChanged(
                    BannersMto(url, true, converter.convert(result.response.smallButtonBanners))
                )
            }
            is HttpRestResponse.EXCEPTION -> markFailed(url)
        }
    }

    /**
     * Checking readiness for an unseen URL creates an empty, not-ready holder as a side effect.
     */
    private fun isCachedBannersReady(url: String) = getOrCreateLiveData(cachedBannersMap, url).peekValue().ready

    private fun isImageBannersReady(url: String) = getOrCreateLiveData(imageBannersMap, url).peekValue().ready

    private fun getOrCreateLiveData(
        map: HashMap<String, CosmosLiveData<BannersMto>>,
        url: String
    ): CosmosLiveData<BannersMto> {
        return map.getOrPut(url) { CosmosLiveData(BannersMto(url)) }
    }

    /**
     * Checks run in order: an outdated executor, then a different last URL, then a finished
     * request that left this URL not ready. If the executor never ran, params is null, so the URL
     * comparison forces a request. For example, a repeat call for the same URL while the first is
     * still in progress, and not outdated, is skipped.
     */
    private fun shouldSync(url: String): Boolean {
        return if (syncExecutor.isOutdated(OUTDATED_UNIT, 5)) {
            true
        } else if (syncExecutor.params?.url != url) {
            true
        } else if (!syncExecutor.inProgress() && !isImageBannersReady(url)) {
            true
        } else false
    }

    /**
     * Follows the same rules as shouldSync against cryptoExecutor, but readiness is read from the
     * cached-banners holder.
     */
    private fun shouldSyncCrypto(url: String): Boolean {
        return if (cryptoExecutor.isOutdated(OUTDATED_UNIT, 5)) {
            true
        } else if (cryptoExecutor.params?.url != url) {
            true
        } else if (!cryptoExecutor.inProgress() && !isCachedBannersReady(url)) {
            true
        } else false
    }

    /**
     * Marks all three sync holders ready with empty lists, so observers waiting for ready stop
     * waiting after a failed request.
     */
    private fun markFailed(url: String) {
        getOrCreateLiveData(imageBannersMap, url).setValueIfChanged(BannersMto(url, true))
        getOrCreateLiveData(bigButtonMap, url).setValueIfChanged(BannersMto(url, true))
        getOrCreateLiveData(smallButtonMap, url).setValueIfChanged(BannersMto(url, true))
    }

    /**[getImageBanners] can return not ready, cause it not invokes [sync] method*/
    override fun getImageBanners(url: String): BannersMto {
        return getOrCreateLiveData(imageBannersMap, url).peekValue()
    }

    /**
     * The progress flag brackets the whole call. The URL stored in the request params becomes what
     * the next shouldSyncCrypto compares against.
     */
    override suspend fun syncCrypto(url: String, source: String) {
        cryptoProgress.setValueIfChanged(true)
        logDebug(this, "CMSBannersDataManagerImpl syncCrypto url = $url")
        if (shouldSyncCrypto(url)) {
            val params = BannersRequestParams(url, source)
            updateCachedBanners(url, cryptoExecutor.execute(params))
        }
        cryptoProgress.setValueIfChanged(false)
    }

    override suspend fun sync(url: String, source: String) {
        syncProgress.setValueIfChanged(true)
        logDebug(this, "CMSBannersDataManagerImpl sync url = $url")
        if (shouldSync(url)) {
            val params = BannersRequestParams(url, source)
            updateSyncResult(url, syncExecutor.execute(params))
        }
        syncProgress.setValueIfChanged(false)
    }

    override fun getImageBannersLiveData(url: String): LiveData<BannersMto> {
        return getOrCreateLiveData(imageBannersMap, url)
    }

    /**
     * A null URL is ignored. Otherwise the URL is flagged dismissed and the image holder reposts
     * its value, so its observers receive it again.
     */
    override fun invalidate(url: String?) {
        url?.let {
            dismissedMap[it] = true
            getOrCreateLiveData(imageBannersMap, it).repost()
        }
    }

    override fun getCachedBanners(url: String): BannersMto {
        return getOrCreateLiveData(cachedBannersMap, url).peekValue()
    }

    /**
     * A null or empty URL never counts as dismissed. Any other URL counts only after invalidate
     * has flagged it and until onLogout clears the map.
     */
    override fun isDismissed(url: String?): Boolean {
        return !url.isNullOrEmpty() && dismissedMap[url] == true
    }

    override fun getCachedBannersLiveData(url: String): LiveData<BannersMto> {
        return getOrCreateLiveData(cachedBannersMap, url)
    }

    /**
     * Only dismissal flags are cleared. Loaded banner holders keep their values across logout.
     */
    override fun onLogout() {
        dismissedMap.clear()
    }
}
