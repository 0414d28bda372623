/*
 * Bridges a live-object update to a suspended coroutine: dataChanged resumes the stored
 * continuation with the object's current value, cast to AccountClassificationResponse.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationResponse
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AccountClassificationListener(private val continuation: Continuation<AccountClassificationResponse?>
) : SimpleLiveObjectListener() {
    override fun dataChanged(lo: LiveObject?) {
        // The nullable cast lets a null live object or a null current value resume with null.
        val response = lo?.current as AccountClassificationResponse?
        continuation.resume(response)
    }
}
