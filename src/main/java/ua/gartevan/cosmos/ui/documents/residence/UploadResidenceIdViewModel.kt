/*
 * Drives the proof-of-residence upload screen. On creation it logs two analytics events and starts
 * loading the current document status off the main thread. Results land in two observables the
 * layout can bind to: a document description and a loading flag. Button clicks are mapped to
 * analytics labels by view id and tag. A finished upload logs two more events after the base class
 * handles it.
 */
package ua.gartevan.cosmos.ui.documents.residence

import com.fenvetro.dxmobile.markets.api.documents.DocumentTO
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GAUploadDocumentsTypeEvent
import ua.ralnorex.cosmos.analytics.events.OldEmptyEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields
import ua.ralnorex.cosmos.data.managers.common.document.DocumentsDataManager
import ua.gartevan.cosmos.ui.documents.BaseVerificationCenterViewModel
import ua.gartevan.cosmos.ui.documents.DocumentStatusDescription

class UploadResidenceIdViewModel(
        private val app: CosmosApplication,
    private val documentsDataManager: DocumentsDataManager,
      private  val analyticsManager: BaseAnalyticsManager,
) : BaseVerificationCenterViewModel(app, documentsDataManager, analyticsManager) {

    /**
     * This is the same tag that UploadAddressFragment passes to the photo upload screen.
     */
    override val uploadType = "upload_residence_document"

    private val document = ObservableField<DocumentStatusDescription>()
    private val isLoading = ObservableBoolean()

    init {
        analyticsManager.trackEvent(
            createCategoryEventWithoutFields(
                R.string.JN,
                R.string.qg0,
                R.string.D2
            )
        )
        analyticsManager.trackEvent(GAUploadDocumentsTypeEvent(DocumentTypeEnum.PROOF_OF_RESIDENCE))
        // Runs on Dispatchers.Default inside viewModelScope, so it is cancelled when the view
        // model is cleared. The observables are set from that background thread.
        viewModelScope.launch(Dispatchers.Default) { fetchDocumentStatus() }
    }

    override fun onActionClick(view: View) {
        super.onActionClick(view)
        // Both the id and the tag must match. A view with id R.id.EB and tag PROOF_OF_RESIDENCE
        // logs R.string.a3. Any other pair, a null tag included, throws IllegalArgumentException
        // after the base handler has already run.
        trackAction(
            when (view.id to view.tag) {
                R.id.EB to DocumentTypeEnum.PROOF_OF_RESIDENCE -> R.string.a3
                R.id.So to DocumentTypeEnum.PROOF_OF_RESIDENCE -> R.string.B1
                else -> throw IllegalArgumentException("The view id or tag is not defined!")
            }
        )
    }

    override fun onUploadFinished() {
        super.onUploadFinished()
        app.vendorFactory.analyticsManager.trackUploadDocumentsScreenProofOfAddressUploadedEvent()
        analyticsManager.trackEvent(
            OldEmptyEvent("vc_proof_residence_upload")
        )
    }

    /**
     * Returns the same instance each time, so bindings see every later set.
     */
    fun getDocument(): ObservableField<DocumentStatusDescription> {
        return document
    }

    fun isLoading(): ObservableBoolean {
        return isLoading
    }

    /**
     * isLoading stays true for the whole fetch. If fetchDocuments throws, it is still reset.
     */
    override suspend fun fetchDocumentStatus() {
        isLoading.set(true)
        try {
            val response = documentsDataManager.fetchDocuments()
            // filterIsInstance drops entries that are not DocumentTO before the type check.
            val documents = response.documentsList.filterIsInstance<DocumentTO>().filter { it.type == DocumentTypeEnum.PROOF_OF_RESIDENCE }
            // With two residence documents, the first in list order is shown; an empty result
            // falls through to the default status.
            val filteredPoi = documents.firstOrNull { it.type == DocumentTypeEnum.PROOF_OF_RESIDENCE }

            if (filteredPoi != null) {
                document.set(buildStatusDescription(filteredPoi))
            } else {
                document.set(buildDefaultStatus())
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling viewModelScope still stops the coroutine, instead of the
            // generic catch below swallowing it.
            throw e
        } catch (e: Exception) {
            // The fetch failed; the current status stays as it is.
        } finally {
            isLoading.set(false)
        }
    }
}
