/*
 * Converts the 3DS warning response into a domain result; only an abortTransaction value of
 * exactly 1 requests an abort, and any other value continues.
 */
package co.evvalio.android_sdk.data.three_ds.mapper

import co.evvalio.android_sdk.data.three_ds.model.ThreeDsWarningResponseDto
import co.evvalio.android_sdk.domain.three_ds.model.WarningVerificationResultDO
import javax.inject.Inject

class WarningVerificationResultDataMapper @Inject constructor() {
    fun map(responseDto: ThreeDsWarningResponseDto) = WarningVerificationResultDO(
        shouldAbort = responseDto.abortTransaction == 1
    )
}
