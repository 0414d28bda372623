/*
 * Caches the latest document status and decides when to fetch it again. fetchDocuments calls the
 * executor only when forced, when no non-empty status is cached, or when isFetchRequired holds.
 * Otherwise it returns the cached value. The needsFetch flag starts true and is set again whenever
 * an upload emits UploadFinished. A fetch clears it only if no upload finished while it ran, which
 * the finishedUploads counter tracks. When the trigger turns active, a background fetch starts,
 * and an empty account number resets the executor.
 */
package ua.ralnorex.cosmos.data.managers.common.document

import androidx.lifecycle.LiveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO
import com.fenvetro.dxmobile.markets.model.DocumentChunkProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.OnActiveChangeListener
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.request.document.FetchDocumentStatusExecutor
import ua.ralnorex.cosmos.request.document.FetchDocumentStatusParams
import ua.gartevan.cosmos.data.repositories.DocumentsRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.ui.documents.DocumentUploadState
import ua.gartevan.cosmos.utils.logDebug

class DocumentsDataManager(
    private val repository: DocumentsRepository,
    tradingAccountRepository: TradingAccountRepository,
    app: CosmosApplication
) {

    companion object {
        /**
         * This unit is paired with the amount 10 in isFetchRequired, which gives a ten-minute
         * staleness window.
         */
        private val OUTDATED_TIME_UNIT = TimeUnit.MINUTES
    }

    private var needsFetch: Boolean = true
    @Volatile
    private var finishedUploads: Int = 0
    private val trigger: TriggerLiveData = TriggerLiveData()
    private val fetchExecutor: FetchDocumentStatusExecutor = FetchDocumentStatusExecutor(app)
    private val documentStatus: CosmosLiveData<DocumentStatusResponseTO> = CosmosLiveData()

    init {
        tradingAccountRepository.accountsLiveData.observeForever { onAccountChanged(it) }
        trigger.setListener(object : OnActiveChangeListener {
            override fun onActiveChanged(active: Boolean) {
                if (active) {
                    fetchDocumentsAsync()
                }
            }
        })
    }

    private fun onAccountChanged(number: String) {
        if (number.isEmpty()) {
            fetchExecutor.reset()
        }
    }

    suspend fun fetchDocuments(forceFetch: Boolean = false): DocumentStatusResponseTO {
        return if (needsRefresh(forceFetch)) {
            // Example: finishedUploads is 3 here. If an upload finishes during execute, it becomes
            // 4, so the check below fails and needsFetch stays true for the next call.
            val uploadsAtStart = finishedUploads
            val result =
                fetchExecutor.execute(
                    FetchDocumentStatusParams(
                        DocumentsDataManager::class.java.simpleName,
                        forceFetch
                    )
                )
            // Cleared only after execute returns and only if no upload finished meanwhile; if it
            // throws, the flag stays set and the next call retries.
            if (finishedUploads == uploadsAtStart) {
                needsFetch = false
            }
            // Each executed result is published to observers, even when needsFetch stays set.
            documentStatus.dispatchValue(result)
            result
        } else {
            // This branch runs only when isStatusMissing was false, so currentValue was non-null
            // and not EMPTY at that check.
            documentStatus.currentValue ?: DocumentStatusResponseTO.EMPTY
        }
    }

    fun fetchDocumentsAsync(forceFetch: Boolean = false) {
        // The fetch runs in GlobalScope and is not awaited, so its result reaches callers only
        // through getDocumentStatus.
        GlobalScope.launch { fetchDocuments(forceFetch) }
    }

    fun getDocumentStatus(): LiveData<DocumentStatusResponseTO> {
        return documentStatus
    }

    private fun isStatusMissing(): Boolean {
        // A null value and the EMPTY constant both count as missing.
        return documentStatus.currentValue?.let { it == DocumentStatusResponseTO.EMPTY } ?: true
    }

    private fun needsRefresh(forceFetch: Boolean): Boolean {
        return forceFetch || isStatusMissing() || isFetchRequired()
    }

    // Fetch when flagged, or when the last fetch is idle and older than 10 minutes.
    fun isFetchRequired(): Boolean {
        return needsFetch ||
            (!fetchExecutor.inProgress() && fetchExecutor.isOutdated(OUTDATED_TIME_UNIT, 10))
    }

    fun uploadDocument(
        fileName: String,
        provider: DocumentChunkProvider,
        type: DocumentTypeEnum,
        description: String?,
        id: String,
        isManual: Boolean
    ): Flow<DocumentUploadState> {
        logDebug(
            this,
            "fifi uploadDocument fileName=$fileName type=$type description=$description id=$id isManual=$isManual"
        )
        // onEach passes every state through unchanged, so the counter and flag change only while
        // the caller collects the flow.
        return repository.uploadDocument(fileName, provider, type, description, id, isManual)
            .onEach {
                when (it) {
                    is DocumentUploadState.UploadFinished -> {
                        finishedUploads++
                        needsFetch = true
                    }
                    else -> {}
                }
            }
    }
}
