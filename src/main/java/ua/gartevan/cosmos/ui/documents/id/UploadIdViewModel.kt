/*
 * Drives the proof-of-ID upload screen. On creation it logs two analytics events and fetches the
 * document list on a background dispatcher, then publishes a status for each side through
 * observable fields. Clicks on the two action views become tracking events, chosen by view id and
 * side tag. When an upload finishes, a user preference keyed by the document type name is set to
 * true. Later fetches read those flags to pick, for each side, either the server status or a
 * default one.
 */
package ua.gartevan.cosmos.ui.documents.id

import com.fenvetro.dxmobile.markets.api.documents.DocumentTO
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.ralmetro.android.R

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GAUploadDocumentsTypeEvent
import ua.ralnorex.cosmos.analytics.events.OldProofIDUploadEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields
import ua.ralnorex.cosmos.data.managers.common.document.DocumentsDataManager
import ua.gartevan.cosmos.ui.documents.BaseVerificationCenterViewModel
import ua.gartevan.cosmos.ui.documents.DocumentStatusDescription

class UploadIdViewModel(
    private val app: CosmosApplication,
    private val documentsDataManager: DocumentsDataManager,
    private val analyticsManager: BaseAnalyticsManager,
) : BaseVerificationCenterViewModel(app, documentsDataManager, analyticsManager) {

    override val uploadType: String = "upload_id_document"

    /**
     * Null until the first successful fetch; after that it holds either the server-derived status
     * or the default one.
     */
    val frontStatus = ObservableField<DocumentStatusDescription?>()

    val backStatus = ObservableField<DocumentStatusDescription?>()

    /**
     * True only while fetchDocumentStatus is running.
     */
    val loading = ObservableBoolean()

    init {
        analyticsManager.trackEvent(
            createCategoryEventWithoutFields(
                R.string.JN,
                R.string.qg0,
                R.string.C2,
            ),
        )
        analyticsManager.trackEvent(
            GAUploadDocumentsTypeEvent(DocumentTypeEnum.PROOF_OF_ID),
        )

        // Launched in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Default) { fetchDocumentStatus() }
    }

    override fun onActionClick(view: View) {
        super.onActionClick(view)
        // Any view id other than these two, or a tag other than the two ID sides, throws, so each
        // new clickable view needs its own branch here.
        val eventResourceId = when {
            (view.id == R.id.EB) && (view.tag == DocumentTypeEnum.PROOF_OF_ID_FRONT) -> R.string.Z2
            (view.id == R.id.EB) && (view.tag == DocumentTypeEnum.PROOF_OF_ID_BACK) -> R.string.Y2
            (view.id == R.id.So) && (view.tag == DocumentTypeEnum.PROOF_OF_ID_FRONT) -> R.string.A1
            (view.id == R.id.So) && (view.tag == DocumentTypeEnum.PROOF_OF_ID_BACK) -> R.string.z1
            else -> throw IllegalArgumentException("The view id or tag is not defined!")
        }
        trackAction(eventResourceId)
    }

    override fun onUploadFinished() {
        super.onUploadFinished()

        // If documentType is PROOF_OF_ID_FRONT, this writes the same key that fetchDocumentStatus
        // reads, so the front side shows the server status from then on.
        app.getUserSharedPreferences().edit().putBoolean(documentType?.name(), true).apply()
        app.getVendorFactory().getAnalyticsManager().trackUploadDocumentsScreenProofOfIdUploadedEvent()
        // With no document type, the event falls back to the lowercased UNKNOWN name.
        analyticsManager.trackEvent(
            OldProofIDUploadEvent(documentType?.name()?.lowercase() ?: DocumentTypeEnum.UNKNOWN.name().lowercase())
        )
    }

    override suspend fun fetchDocumentStatus() {
        loading.set(true)
        val documentsResponse = try {
            documentsDataManager.fetchDocuments()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops when its scope is cancelled.
            throw e
        } catch (e: Exception) {
            // The fetch failed; the current statuses stay as they are.
            loading.set(false)
            return
        }

        // Only DocumentTO entries are considered, and if several are PROOF_OF_ID, the first one
        // wins.
        val documentTO = documentsResponse.documentsList.filterIsInstance<DocumentTO>().firstOrNull {
            it.type == DocumentTypeEnum.PROOF_OF_ID
        }

        // A side shows the document status only once it has been flagged as uploaded
        documentTO?.let { docu ->
            if (app.getUserSharedPreferences().getBoolean(DocumentTypeEnum.PROOF_OF_ID_FRONT.name(), false)) {
                frontStatus.set(buildStatusDescription(docu))
            } else frontStatus.set(buildDefaultStatus())
            if (app.getUserSharedPreferences().getBoolean(DocumentTypeEnum.PROOF_OF_ID_BACK.name(), false)) {
                backStatus.set(buildStatusDescription(docu))
            } else backStatus.set(buildDefaultStatus())
        } ?: run {
            frontStatus.set(buildDefaultStatus())
            backStatus.set(buildDefaultStatus())
        }

        loading.set(false)
    }
}
