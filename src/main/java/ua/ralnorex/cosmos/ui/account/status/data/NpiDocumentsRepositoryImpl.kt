/*
 * Connects the domain repository to two REST executors. Saving sends the document map and wraps
 * the outcome in a Result. Loading fetches the allowed types and passes them through the mapper.
 */
package ua.ralnorex.cosmos.ui.account.status.data

import ua.ralnorex.cosmos.ui.account.status.data.model.SaveNpiDocumentsRequestParams
import ua.ralnorex.cosmos.ui.account.status.data.remote.LoadAllowedNpiDocumentsExecutor
import ua.ralnorex.cosmos.ui.account.status.data.remote.SaveNpiDocumentsExecutor
import ua.ralnorex.cosmos.ui.account.status.domain.NpiDocumentsRepository
import ua.ralnorex.cosmos.ui.account.status.domain.model.NpiDocumentsResponse
import ua.ralnorex.cosmos.ui.account.status.domain.model.SaveNpiDocumentsModel
import ua.gartevan.cosmos.request.RequestParams

class NpiDocumentsRepositoryImpl(
    private val loadAllowedNpiDocumentsExecutor: LoadAllowedNpiDocumentsExecutor,
    private val saveNpiDocumentsExecutor: SaveNpiDocumentsExecutor,
    private val mapper: NpiDocumentsMapper
) : NpiDocumentsRepository {

    override suspend fun saveNpiDocuments(saveNpiDocumentsModel: SaveNpiDocumentsModel): Result<Boolean> {
        // Any Throwable from the executor becomes Result.failure instead of propagating.
        return try {
            val response = saveNpiDocumentsExecutor.execute(SaveNpiDocumentsRequestParams(saveNpiDocumentsModel.documents,this, false))
            // A missing response body counts as false rather than as an error.
            Result.success(response.data ?: false)
        }
        catch (e: Throwable){
            Result.failure(e)
        }
    }

    /**
     * Unlike saving, errors from the executor reach the caller, while a null body becomes an empty
     * list through the mapper.
     */
    override suspend fun getAllowedNpiDocuments(): List<NpiDocumentsResponse> {
        return mapper.mapToDomain(
            loadAllowedNpiDocumentsExecutor.execute(RequestParams(this, false)).data?.toList()
        )
    }


}
