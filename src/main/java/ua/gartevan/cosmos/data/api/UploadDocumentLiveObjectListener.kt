/*
 * Turns each server reply to a chunked document upload into DocumentUploadState events on a
 * producer channel. It shares refs with the chunk sender: uploading is cleared on every reply,
 * uploadedIndex separates progress from completion, and pendingCheck is called after each
 * successful chunk, with onNotReady run when it returns false. When uploadedIndex equals
 * chunksAmount and there is no error, the provider is cleared, UploadFinished carries the
 * documentId and the channel closes. An error's message goes to onError.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionResponseTO
import com.fenvetro.dxmobile.markets.model.DocumentChunkProvider
import com.fenvetro.mobtr.model.LiveObject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import ua.gartevan.cosmos.ui.documents.DocumentUploadState
import ua.gartevan.cosmos.utils.offerSafely

class UploadDocumentLiveObjectListener internal constructor(
    private val uploading: Ref.BooleanRef,
    private val uploadedIndex: Ref.IntRef,
    private val chunkProvider: DocumentChunkProvider,
    private val producerScope: ProducerScope<DocumentUploadState>,
    private val pendingCheck: Ref.ObjectRef<() -> Boolean>,
    private val onNotReady: () -> Unit,
    private val onError: (String) -> Unit
) : SimpleLiveObjectListener() {
    override fun dataChanged(liveObject: LiveObject?) {
        uploading.element = false
        val response = liveObject?.current as UploadDocumentActionResponseTO
        // All chunks have been sent: report the finished document and close the channel
        if (uploadedIndex.element == chunkProvider.chunksAmount && response.error.isEmpty()) {
            chunkProvider.clear()
            producerScope.offerSafely(DocumentUploadState.UploadFinished(response.documentId))
            producerScope.channel.close()
            return
        }
        if (response.error.isEmpty()) {
            // The reported index is one below uploadedIndex: with 3 and 5 chunks this sends
            // ChunkUploaded(2, 5).
            producerScope.offerSafely(
                DocumentUploadState.ChunkUploaded(
                    uploadedIndex.element - 1,
                    chunkProvider.chunksAmount
                )
            )
            if (!pendingCheck.element()) {
                onNotReady()
            }
        } else {
            onError(response.error.message)
        }
    }
}
