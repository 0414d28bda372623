/*
 * Declares the banner manager contract: suspending syncs that fetch banners for a URL and a
 * source, synchronous peeks at current values, LiveData views of them, and per-URL dismissal
 * flags.
 */
package ua.ralnorex.cosmos.manager

import androidx.lifecycle.LiveData

interface CMSBannersDataManager {

    suspend fun syncCrypto(url: String, source: String)
    suspend fun sync(url: String, source: String)
    fun getImageBanners(url: String): BannersMto
    fun getImageBannersLiveData(url: String): LiveData<BannersMto>
    fun invalidate(url: String?)
    fun getCachedBanners(url: String): BannersMto
    fun isDismissed(url: String?): Boolean
    fun getCachedBannersLiveData(url: String): LiveData<BannersMto>
}
