/*
 * Contract for scheduling a one-time background worker from an intent.
 */
package com.fenvetro.dxmobile.cosmos.workers

import android.content.Context
import android.content.Intent

interface CosmosWorkerManager {

    fun createSoliticsOneTimeWorker(context: Context, intent: Intent)
}
