/*
 * Builds the push sync body from the default parameters plus an app-open flag, the device model
 * and the last-updated time, all under "query_params".
 */
package com.moengage.pushamp.internal.repository.remote

import android.os.Build
import com.moengage.pushamp.internal.model.PushAmpSyncRequest
import org.json.JSONObject

class PayloadBuilder {

    fun buildSyncPayload(request: PushAmpSyncRequest): JSONObject {
        val queryParamJson = request.defaultParams
            .putBoolean("on_app_open", request.onAppOpen)
            .putString("model", Build.MODEL)
            .putString("last_updated", request.lastUpdatedTime.toString()).build()
        return JSONObject().put("query_params", queryParamJson)
    }
}
