/*
 * Resumes a cancellable fetch-companies call with the SignUpCompanyResponse wrapped in
 * RestResult.success on each data change.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.company.SignUpCompanyResponse
import com.fenvetro.mobtr.model.LiveObject
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import ua.gartevan.cosmos.data.managers.RestResult

class FetchCompaniesListener(private val continuation: CancellableContinuation<Any?>) : SimpleLiveObjectListener() {

    override fun dataChanged(liveObject: LiveObject) {
        // The cast assumes the current value is a SignUpCompanyResponse; any other type throws
        // ClassCastException.
        val signUpCompanyResponse = liveObject.current as SignUpCompanyResponse
        continuation.resumeWith(Result.success(RestResult.success(signUpCompanyResponse)))
    }

}
