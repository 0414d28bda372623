/*
 * Converts security warnings between the ipworks3ds Warning, the domain ThreeDSSecurityWarningDO
 * and the transport DTO.
 */
package co.evvalio.android_sdk.data.three_ds.mapper

import co.evvalio.android_sdk.data.three_ds.model.ThreeDSSecurityWarningDto
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSecurityWarningDO
import com.alrovan.ipworks3ds.sdk.Warning
import javax.inject.Inject

class ThreeDSWarningDataMapper @Inject constructor() {
    /**
     * The warning's id becomes the domain code. mapTo carries that code and the message into the
     * DTO.
     */
    fun mapFrom(warning: Warning): ThreeDSSecurityWarningDO {
        return ThreeDSSecurityWarningDO(warning.id, warning.message)
    }

    fun mapTo(warningDO: ThreeDSSecurityWarningDO): ThreeDSSecurityWarningDto {
        return ThreeDSSecurityWarningDto(warningDO.code, warningDO.message)
    }
}
