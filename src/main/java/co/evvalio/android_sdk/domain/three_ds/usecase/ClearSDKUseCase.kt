package co.evvalio.android_sdk.domain.three_ds.usecase

import android.content.Context

import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository

import javax.inject.Inject

/**
 * Clears the 3DS SDK data held by the repository.
 */
class ClearSDKUseCase @Inject constructor(
    private val threeDSRepository: ThreeDSRepository
) {
    /**
     * Delegates straight to the repository, which needs the caller's Context to clear.
     */
    fun clear(context: Context) {
        threeDSRepository.clear(context)
    }
}
