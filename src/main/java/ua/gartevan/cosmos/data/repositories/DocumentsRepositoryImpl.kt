/*
 * Implements DocumentsRepository by handing each call straight to TransportApiService, with no
 * caching or mapping. Arguments pass through unchanged and the service result is returned, apart
 * from a non-null assertion in loadDocuments.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO
import ua.gartevan.cosmos.ui.documents.DocumentUploadState
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO
import com.fenvetro.dxmobile.markets.model.DocumentChunkProvider
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.utils.logDebug

class DocumentsRepositoryImpl(
    private val transportApi: TransportApiService
) : DocumentsRepository {

    override suspend fun loadDocumentTypes(): DocumentStatusResponseTO {
        return transportApi.fetchStatus()
    }

    /**
     * Throws NullPointerException when fetchInstruments returns null, instead of passing null on
     * to the caller.
     */
    override suspend fun loadDocuments(): Any {
        return transportApi.fetchInstruments()!!
    }

    override suspend fun loadDocument(id: Long): List<CreditCardTO> = transportApi.fetchCreditCards(id)

    override fun uploadDocument(
        fileName: String,
        provider: DocumentChunkProvider,
        type: DocumentTypeEnum,
        description: String?,
        id: String,
        isManual: Boolean
    ): Flow<DocumentUploadState> {
        logDebug("fifi ")
        // The service builds the returned Flow, and this method starts no upload work itself; the
        // argument order here must stay in step with the service signature.
        return transportApi.uploadDocument(
            fileName,
            provider,
            type,
            description,
            id,
            isManual
        )
    }
}
