/*
 * Upload progress events: start, per-chunk progress out of a total, finish with an optional
 * document id, error, or a failed chunk send.
 */
package ua.gartevan.cosmos.ui.documents

import com.fenvetro.dxmarket.api.ErrorTO

sealed class DocumentUploadState {
    object StartedUploading : DocumentUploadState()
    data class ChunkUploaded(val current: Int, val total: Int) : DocumentUploadState()
    data class UploadFinished(val documentId: String?) : DocumentUploadState()
    data class UploadError(val error: ErrorTO?) : DocumentUploadState()
    object ChunkSendFailed : DocumentUploadState()
}
