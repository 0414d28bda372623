/*
 * Converts a failing Failure or Warning screen result into the matching public Failed subtype.
 */
package co.evvalio.android_sdk

import co.evvalio.android_sdk.presentation.common.EvvalioResult
import javax.inject.Inject

/**
 * Turns the failing [EvvalioResult]s into the public [PBLPaymentResult].
 */
internal class PBLPaymentResultMapper @Inject constructor(
    private val statusResultMapper: PBLStatusResultMapper,
) {

    fun map(result: EvvalioResult.Failure): PBLPaymentResult =
        PBLPaymentResult.Failed.Error(code = result.errorCode, message = result.message)

    /**
     * Each pair is destructured as (code, message), which keeps list order and length, so no
     * warnings give an empty list.
     */
    fun map(result: EvvalioResult.Warning): PBLPaymentResult =
        PBLPaymentResult.Failed.SecurityViolation(
            warnings = result.warnings.map { (code, message) -> PBLWarning(code = code, message = message) }
        )
}
