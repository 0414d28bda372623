/*
 * Combines a 3DS params response with the URL and transaction from the fetch parameters and the
 * given timestamp, producing transaction params and an SDK init config. Any required response
 * field that is null makes the whole mapping fail with IllegalArgumentException.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.FetchThreeDSParamsResponse
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSdkInitConfigDO
import javax.inject.Inject

class ThreeDSParamsMapper @Inject constructor() {
    fun map(
        dto: FetchThreeDSParamsResponse,
        fetchParams: FetchThreeDSParamsDO,
        timestamp: Long
    ): ThreeDSParamsDO {
        val url = fetchParams.url
        // Checked before the config fields, so a missing callbackUrlSDK is the error reported even
        // when other fields are also null.
        val callbackUrlSDK = dto.callbackUrlSDK ?: throw IllegalArgumentException("callbackUrlSDK is null")
        val transaction = fetchParams.transaction
        val threeDSTransactionParamsDO = ThreeDSTransactionParamsDO(
            url, callbackUrlSDK, transaction, timestamp
        )

        // Config fields are checked in argument order and the first null one throws. Only
        // appBundleId is optional and becomes an empty string when absent.
        return ThreeDSParamsDO(
            threeDSTransactionParamsDO, ThreeDSSdkInitConfigDO(
                dto.licenseAndroid ?: throw IllegalArgumentException("licenseAndroid is null"),
                dto.protocolVersion ?: throw IllegalArgumentException("protocolVersion is null"),
                dto.rID ?: throw IllegalArgumentException("rID is null"),
                dto.kID ?: throw IllegalArgumentException("kID is null"),
                dto.publicKey ?: throw IllegalArgumentException("publicKey is null"),
                dto.cA ?: throw IllegalArgumentException("cA is null"),
                dto.cAG2 ?: throw IllegalArgumentException("cAG2 is null"),
                dto.appBundleId ?: ""
            )
        )
    }
}
