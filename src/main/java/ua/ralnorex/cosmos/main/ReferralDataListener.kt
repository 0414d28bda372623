/*
 * Receives a live object's free-form response, parses its body as a ReferralCallResponse with
 * Gson, stores the referral link in UserDataStorage when it may be shown, and resumes a waiting
 * coroutine with the parsed result.
 */
package ua.ralnorex.cosmos.main

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import ua.gartevan.cosmos.utils.logDebug
import kotlin.coroutines.resume

class ReferralDataListener : SimpleLiveObjectListener() {
    /**
     * This must be assigned before dataChanged runs, or Kotlin throws on access. It is resumed
     * with null when Gson throws.
     */
    lateinit var continuation: CancellableContinuation<ReferralCallResponse?>
    override fun dataChanged(liveObject: LiveObject) {
        val freeFormResponse: FreeFormResponse = liveObject.getCurrent() as FreeFormResponse
        logDebug(this, "${UserDataStorage.tag()} getReferral response: ${freeFormResponse.body}")
        val loadedObject = try {
            Gson().fromJson(
                freeFormResponse.body,
                ReferralCallResponse::class.java
            )
        } catch (e: Exception) {
            null
        }
        // The link is stored only when display is true and href is non-blank. Otherwise the
        // previously stored link stays.
        if (loadedObject?.display == true && !loadedObject.href.isNullOrBlank()) {
            UserDataStorage.setReferralHref(loadedObject.href)
        }
        continuation.resume(loadedObject)
    }

}
