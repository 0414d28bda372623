package ua.gartevan.cosmos.data.repositories

import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.request.rest.asset_info.AssetInfoRequestParams

/**
 * Cached asset repository implementation to request an asset info by params.
 *
 * @see [AssetRepository]
 * @property [transportApiService] initiates socket API calls.
 */
class AssetRepositoryImpl(
    private val transportApiService: TransportApiService
) : AssetRepository {

    /** Cache for asset info so they are not pulled from the SockedService every time. */
    private val assetInfoCache: MutableMap<String, String> = LinkedHashMap()

    /**
     * A hit returns the cached string without a network call. A miss fetches, caches and returns
     * the value. A fetch with no data or an empty map returns null and caches nothing, so the next
     * call fetches again.
     */
    override suspend fun getAssetInfo(params: AssetInfoRequestParams): String? {
        if (params.instrumentDescriptionKey() in assetInfoCache) {
            return assetInfoCache[params.instrumentDescriptionKey()]
        }
        val result = transportApiService.fetchAssetInfo(params)
        if (result.hasData()) {
            // Only the first value of the response map is kept. Any other entries are dropped.
            result.data?.values?.firstOrNull()?.let { value ->
                assetInfoCache[params.instrumentDescriptionKey()] = value
            }
        }
        return assetInfoCache[params.instrumentDescriptionKey()]
    }
}
