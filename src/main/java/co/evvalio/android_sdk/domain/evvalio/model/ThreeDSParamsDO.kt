/*
 * Pairs one 3DS transaction's parameters with the configuration used to start the 3DS SDK.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSdkInitConfigDO

data class ThreeDSParamsDO(
    val transactionParams: ThreeDSTransactionParamsDO,
    val sdkInitConfig: ThreeDSSdkInitConfigDO
)
