/*
 * Declares document operations: fetching document type status, loading documents and card records,
 * and uploading a file whose content comes from a DocumentChunkProvider, with progress reported as
 * a stream of upload states.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO
import ua.gartevan.cosmos.ui.documents.DocumentUploadState
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO
import com.fenvetro.dxmobile.markets.model.DocumentChunkProvider
import kotlinx.coroutines.flow.Flow

interface DocumentsRepository {
    suspend fun loadDocumentTypes(): DocumentStatusResponseTO
    /**
     * Returns Any, so each caller has to cast the result to the type it expects.
     */
    suspend fun loadDocuments(): Any
    /** The credit cards returned for the verification request of card id. */
    suspend fun loadDocument(id: Long): List<CreditCardTO>

    fun uploadDocument(
        fileName: String,
        provider: DocumentChunkProvider,
        type: DocumentTypeEnum,
        description: String?,
        id: String,
        isManual: Boolean
    ): Flow<DocumentUploadState>
}
