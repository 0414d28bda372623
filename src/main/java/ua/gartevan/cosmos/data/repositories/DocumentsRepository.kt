package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.fenvetro.dxmobile.markets.model.DocumentChunkProvider
import kotlinx.coroutines.flow.Flow

interface DocumentsRepository {
    suspend fun loadDocumentTypes(): Any
    suspend fun loadDocuments(): Any
    suspend fun loadDocument(id: Long): Any

    /**
     * Unlike the load calls this does not suspend; callers get results only by collecting the
     * returned Flow.
     */
    fun uploadDocument(
        fileName: String,
        provider: DocumentChunkProvider,
        type: DocumentTypeEnum,
        description: String,
        id: String,
        isManual: Boolean
    ): Flow<Any>
}
