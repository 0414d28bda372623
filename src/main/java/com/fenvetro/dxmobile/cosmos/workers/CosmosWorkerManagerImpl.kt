/*
 * Pulls NotificationData from an intent and, when it qualifies, schedules a one-shot
 * SoliticsEventsWorker carrying three string IDs.
 */
package com.fenvetro.dxmobile.cosmos.workers

import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.fenvetro.dxmobile.cosmos.firebase.NotificationData
import org.koin.core.component.KoinApiExtension

/**
 * Manager for controlling WorkManager workers.
 */
@KoinApiExtension
internal class CosmosWorkerManagerImpl : CosmosWorkerManager {

    override fun createSoliticsOneTimeWorker(context: Context, intent: Intent) {
        // A missing or null "notification_data" extra makes the call do nothing.
        intent.getParcelableExtra<NotificationData>("notification_data")?.let { notificationData ->
            if (notificationData.isAvailableForSolitics()) {
                // These keys must match the ones SoliticsEventsWorker reads; a mismatch yields
                // null values there.
                val inputData = Data.Builder()
                    .putString("subscriberId", notificationData.subscriberId)
                    .putString("promotionId", notificationData.promotionId)
                    .putString("contentId", notificationData.contentId)
                    .build()

                // The work waits until any network connection is available instead of running
                // offline.
                val constraints: Constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                val clientWorker: OneTimeWorkRequest =
                    OneTimeWorkRequest.Builder(SoliticsEventsWorker::class.java)
                        .setInputData(inputData)
                        .setConstraints(constraints)
                        .build()

                // Enqueued without a unique name, so every qualifying intent adds another request;
                // duplicates are not merged.
                WorkManager.getInstance(context).enqueue(clientWorker)
            }
        }
    }
}
