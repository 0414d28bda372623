/*
 * Loads and tracks the verification state of the proof-of-residence document and records analytics
 * and local flags for the upload flow. Creating the instance sends two analytics events and starts
 * fetchDocumentStatus on a background dispatcher. fetchDocumentStatus fills verifyStatus and
 * toggles isLoading for the bound screen, and reloadDocumentStatus repeats that fetch on request.
 * The upload-source and upload-finished overrides run the base class logic first, then add
 * residence-specific tracking and preference writes.
 */
package ua.ralnorex.cosmos.ui.documents.residence

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GAUploadDocumentsTypeEvent
import ua.ralnorex.cosmos.analytics.events.OldEmptyEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields
import ua.ralnorex.cosmos.data.managers.common.document.DocumentsDataManager
import ua.ralnorex.cosmos.ui.documents.DocumentUploadMethod
import ua.ralnorex.cosmos.ui.documents.NewVerificationCenterViewModel
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileVerifyStatus

@StabilityInferred(parameters = 0)
class NewUploadResidenceViewModel(
    private val app: CosmosApplication,
    private val documentsDataManager: DocumentsDataManager,
    private val analyticsManager: BaseAnalyticsManager,
    localizationManager: LocalizationManager,
) : NewVerificationCenterViewModel(app, documentsDataManager, analyticsManager, localizationManager) {

    override val documentKind: String = DOCUMENT_TYPE_KIND

    /**
     * Stays empty until the first fetch completes, then holds APPROVED, the status derived from
     * the residence document, or the default status.
     */
    val verifyStatus = ObservableField<MyProfileVerifyStatus>()

    /**
     * True only while fetchDocumentStatus is between its two set calls.
     */
    val isLoading = ObservableBoolean()

    init {
        analyticsManager.trackEvent(
            createCategoryEventWithoutFields(
                R.string.JN,
                R.string.qg0,
                R.string.D2,
            ),
        )
        analyticsManager.trackEvent(GAUploadDocumentsTypeEvent(DocumentTypeEnum.PROOF_OF_RESIDENCE))
        // Runs on Dispatchers.Default, so the observable fields are first set off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            fetchDocumentStatus()
        }
    }

    fun reloadDocumentStatus() {
        // Uses viewModelScope's default dispatcher, unlike the initial fetch in init, and is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            fetchDocumentStatus()
        }
    }

    override fun selectUploadSource(
        docType: DocumentTypeEnum?,
        type: String,
        currUploadDocType: String?,
    ) {
        // The base handling runs before the mapping below, so it has already happened even when
        // the mapping throws.
        super.selectUploadSource(docType, type, currUploadDocType)
        trackAction(
            when {
                // Proof of residence with "take_photo" tracks a3, and with "pick_from_gallery" or
                // "pick_from_file" tracks B1. Any other document type or source string throws
                // IllegalArgumentException.
                docType == DocumentTypeEnum.PROOF_OF_RESIDENCE && type == "take_photo" -> R.string.a3
                docType == DocumentTypeEnum.PROOF_OF_RESIDENCE &&
                        (type == "pick_from_gallery" || type == "pick_from_file") -> R.string.B1
                else -> throw IllegalArgumentException("The DocType or type is not defined!")
            },
        )
    }

    override fun onUploadFinished(
        method: DocumentUploadMethod,
        documentId: String?,
    ) {
        super.onUploadFinished(method, documentId)

        // Stores one flag keyed by the current documentType name and one fixed
        // "residence_uploaded" flag; apply commits them to memory at once and writes to disk
        // asynchronously.
        app.userSharedPreferences.edit()
            .putBoolean(documentType?.name(), true)
            .putBoolean("residence_uploaded", true)
            .apply()
        // Reports the same upload twice, through the vendor analytics manager and as an event on
        // the injected manager.
        app.vendorFactory.analyticsManager.trackUploadDocumentsScreenProofOfAddressUploadedEvent()
        analyticsManager.trackEvent(OldEmptyEvent("vc_proof_residence_upload"))
    }

    suspend fun fetchDocumentStatus() {
        isLoading.set(true)
        // forceFetch = true asks the data manager for fresh data rather than a cached list.
        val documents = documentsDataManager.fetchDocuments(forceFetch = true)
        // Electronic approval takes priority: the status is APPROVED whatever the documents list
        // contains.
        if (!documents.isApprovedByElectronicVerification) {
            val documentsByType = documents.documentsList
                .filterIsInstance<DocumentTO>()
                .filter { it.type == DocumentTypeEnum.PROOF_OF_RESIDENCE }
            // The first proof-of-residence DocumentTO in list order decides the status. With no
            // such entry, for example an empty list, the default status is used.
            val document =
                documentsByType.find { it.type == DocumentTypeEnum.PROOF_OF_RESIDENCE }
            if (document != null) {
                verifyStatus.set(toVerifyStatus(document))
            } else {
                verifyStatus.set(getDefaultVerifyStatus())
            }
        } else {
            verifyStatus.set(MyProfileVerifyStatus.APPROVED)
        }
        isLoading.set(false)
    }

    companion object {

        private const val DOCUMENT_TYPE_KIND = "upload_residence_document"
    }
}
