package ua.gartevan.cosmos.data.repositories

import ua.gartevan.cosmos.request.rest.asset_info.AssetInfoRequestParams

/**
 * Repository to request an asset information.
 */
interface AssetRepository {

    /**
     * Get an asset information according to [AssetInfoRequestParams].
     */
    suspend fun getAssetInfo(params: AssetInfoRequestParams): String?
}
