/*
 * Receives activity intents as an androidx Consumer and passes them to the campaigns core on the
 * SDK instance's task handler. accept logs and calls handleIntent. handleIntent submits a
 * background job that wraps the intent's data URI and extras in IntentMetaData. Errors in accept
 * and inside the job are each caught and logged at level 1.
 */
package com.moengage.core.internal.lifecycle

import android.content.Context
import android.content.Intent
import androidx.core.util.Consumer
import com.moengage.core.internal.campaignscore.CampaignsCoreManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData

internal class ActivityIntentConsumer(
    private val sdkInstance: SdkInstance,
    private val context: Context,
) : Consumer<Intent> {
    private val logTag = "Core_ActivityIntentConsumer"

    override fun accept(value: Intent) {
        try {
            sdkInstance.logger.log { "$logTag accept() : " }
            handleIntent(value)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$logTag handleIntent() : " }
        }
    }

    fun handleIntent(intent: Intent) {
        sdkInstance.logger.log { "$logTag handleIntent() : " }
        sdkInstance.taskHandler.submitTask(Job("HANDLE_ACTIVITY_INTENT", false) {
            try {
                // The data and extras are read when the job runs, not when it is submitted.
                val intentMetaData = IntentMetaData(intent.data, intent.extras)
                CampaignsCoreManager.handleIntent(context, sdkInstance, intentMetaData)
            } catch (e: Throwable) {
                sdkInstance.logger.log(1, e) { "$logTag handleIntent() : " }
            }
        })
    }
}
