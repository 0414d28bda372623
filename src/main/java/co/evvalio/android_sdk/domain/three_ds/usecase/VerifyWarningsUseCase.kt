/*
 * Passes the warnings to ThreeDSRepository.sendWarnings and returns its Result unchanged;
 * VerifyRequireThreeDSUseCase reads shouldAbort from that result.
 */
package co.evvalio.android_sdk.domain.three_ds.usecase

import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSecurityWarningDO
import co.evvalio.android_sdk.domain.three_ds.model.WarningVerificationResultDO
import javax.inject.Inject

class VerifyWarningsUseCase @Inject constructor(
    private val threeDSRepository: ThreeDSRepository,
) {
    suspend fun verify(warnings: List<ThreeDSSecurityWarningDO>): Result<WarningVerificationResultDO> =
        threeDSRepository.sendWarnings(warnings)
}
