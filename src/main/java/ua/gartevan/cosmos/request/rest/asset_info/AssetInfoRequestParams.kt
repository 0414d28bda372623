/*
 * Wraps an instrument name. For EURUSD, instrumentDescriptionKey returns the fixed prefix followed
 * by EURUSD.
 */
package ua.gartevan.cosmos.request.rest.asset_info

import ua.gartevan.cosmos.request.RequestParams

class AssetInfoRequestParams
(
    private val instrument: String,
    source: Any
) : RequestParams(source) {

    fun instrumentDescriptionKey() = "on_demand.instrument_info.profile.description.${instrument}"
}
