/*
 * Runs in the background to send the subscriber, promotion and content IDs from its input data to
 * the repository's applyPromotion, turning the REST status into a WorkManager result.
 */
package com.fenvetro.dxmobile.cosmos.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fenvetro.dxmobile.cosmos.firebase.PromotionData
import org.koin.core.component.KoinApiExtension
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.data.repositories.BaseDataRepository

/**
 * Worker that performs solitics events.
 */
@KoinApiExtension
internal class SoliticsEventsWorker(
    context: Context,
    private val parameters: WorkerParameters
) : CoroutineWorker(context, parameters), KoinComponent {

    /**
     * Resolved lazily through Koin, so BaseDataRepository must be registered before doWork first
     * runs.
     */
    private val api: BaseDataRepository by inject()

    override suspend fun doWork(): Result {
        // getString returns null for any absent key, so PromotionData can receive nulls.
        val result = api.applyPromotion(
            PromotionData(
                parameters.inputData.getString("subscriberId"),
                parameters.inputData.getString("promotionId"),
                parameters.inputData.getString("contentId"),
            )
        )
        // Every non-SUCCESS status returns failure rather than retry, so WorkManager will not run
        // it again.
        return if (result.status == RestResult.RestStatus.SUCCESS) Result.success() else Result.failure()
    }
}
