/*
 * Domain contract for NPI documents: list the allowed document types and save a chosen set,
 * reporting the save outcome as a Result.
 */
package ua.ralnorex.cosmos.ui.account.status.domain

import ua.ralnorex.cosmos.ui.account.status.domain.model.NpiDocumentsResponse
import ua.ralnorex.cosmos.ui.account.status.domain.model.SaveNpiDocumentsModel

interface NpiDocumentsRepository {
    suspend fun getAllowedNpiDocuments(): List<NpiDocumentsResponse>
    suspend fun saveNpiDocuments(saveNpiDocumentsModel: SaveNpiDocumentsModel): Result<Boolean>
}
