/*
 * Maps any Kotlin Result to an EvvalioResult, dropping the success value and choosing the outcome
 * from the failure's exception type.
 */
package co.evvalio.android_sdk.domain.common.mapper

import co.evvalio.android_sdk.data.common.model.RequestFailedException
import co.evvalio.android_sdk.domain.three_ds.model.SecurityViolationException
import co.evvalio.android_sdk.presentation.common.EvvalioResult

import javax.inject.Inject

internal class EvvalioResultMapper @Inject constructor() {

    fun map(result: Result<*>): EvvalioResult {
        // No exception means Success; otherwise the private extension below picks the outcome.
        return result.exceptionOrNull()?.map() ?: EvvalioResult.Success
    }

    private fun Throwable.map(): EvvalioResult {
        // Exceptions of any other type become a Failure with neither code nor message.
        return when (this) {
            is RequestFailedException -> EvvalioResult.Failure(code, message.orEmpty())
            is SecurityViolationException -> EvvalioResult.Warning(warnings)
            else -> EvvalioResult.Failure(null, null)
        }
    }
}
