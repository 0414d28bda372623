/*
 * Adapts OnFinishListener to coroutines: onFinish resumes the waiting cancellable continuation
 * with Unit, carrying no result data.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.cosmos.OnFinishListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class LocalizationsFinishListener(private val continuation: CancellableContinuation<Unit>) : OnFinishListener {
    override fun onFinish() {
        continuation.resume(Unit)
    }
}
