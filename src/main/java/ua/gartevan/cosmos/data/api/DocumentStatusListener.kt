/*
 * Resumes a coroutine with the DocumentStatusResponseTO carried by a live-object update.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DocumentStatusListener(private val continuation: Continuation<DocumentStatusResponseTO>
) : SimpleLiveObjectListener() {

    override fun dataChanged(lo: LiveObject?) {
        // The cast target is non-null, so a null lo or null current value throws rather than
        // resuming with null.
        continuation.resume(lo?.current as DocumentStatusResponseTO)
    }
}
