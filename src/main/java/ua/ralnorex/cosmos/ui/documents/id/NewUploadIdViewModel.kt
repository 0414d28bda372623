/*
 * Runs the proof-of-ID upload screen on top of the shared verification-center view model, adding
 * ID-specific analytics and stored flags after each base call. fetchDocumentStatus is the only
 * writer of the status fields and loading flag. It runs once from init on a background dispatcher
 * and again on each reloadDocumentStatus call.
 */
package ua.ralnorex.cosmos.ui.documents.id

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
import ua.ralnorex.cosmos.analytics.events.OldProofIDUploadEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields
import ua.ralnorex.cosmos.data.managers.common.document.DocumentsDataManager
import ua.ralnorex.cosmos.ui.documents.DocumentUploadMethod
import ua.ralnorex.cosmos.ui.documents.NewVerificationCenterViewModel
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileVerifyStatus

class NewUploadIdViewModel(
    private val cosmosApplication: CosmosApplication,
    private val documentsDataManager: DocumentsDataManager,
    private val analyticsManager: BaseAnalyticsManager,
    localizationManager: LocalizationManager,
) : NewVerificationCenterViewModel(cosmosApplication, documentsDataManager, analyticsManager, localizationManager) {

    /**
     * Overrides the base class's kind key; the other-document view model sets its own value.
     */
    override val documentKind: String = "upload_id_document"

    /**
     * Both status fields always receive the same value, written together by fetchDocumentStatus.
     */
    private val _documentStatus = ObservableField<MyProfileVerifyStatus>()

    private val _uploadStatus = ObservableField<MyProfileVerifyStatus>()

    /*
     * loading flag
     */
    private val _loading = ObservableBoolean()

    /**
     * Analytics are sent synchronously on construction, while the status load runs on
     * Dispatchers.Default so creation does not wait for the fetch.
     */
    init {
        analyticsManager.trackEvent(createCategoryEventWithoutFields(R.string.JN, R.string.qg0, R.string.C2))
        analyticsManager.trackEvent(GAUploadDocumentsTypeEvent(DocumentTypeEnum.PROOF_OF_ID))
        viewModelScope.launch(Dispatchers.Default) {
            fetchDocumentStatus()
        }
    }

    /**
     * The base selection runs first, then an analytics label is chosen from part and source. For
     * example, PROOF_OF_ID_FRONT with "take_photo" gives R.string.Z2, and whole-document
     * PROOF_OF_ID reuses the front labels. Gallery and file picks share one label per part. Any
     * other pair, including a null docType, throws IllegalArgumentException after the base call
     * has already run.
     */
    override fun selectUploadSource(docType: DocumentTypeEnum?, type: String, currentUploadDocType: String?) {
        super.selectUploadSource(docType, type, currentUploadDocType)

        val actionLabel = when {
            docType == DocumentTypeEnum.PROOF_OF_ID_FRONT && type == "take_photo" -> R.string.Z2
            docType == DocumentTypeEnum.PROOF_OF_ID_BACK && type == "take_photo" -> R.string.Y2
            docType == DocumentTypeEnum.PROOF_OF_ID && type == "take_photo" -> R.string.Z2
            docType == DocumentTypeEnum.PROOF_OF_ID_FRONT && (type == "pick_from_gallery" || type == "pick_from_file") -> R.string.A1
            docType == DocumentTypeEnum.PROOF_OF_ID_BACK && (type == "pick_from_gallery" || type == "pick_from_file") -> R.string.z1
            docType == DocumentTypeEnum.PROOF_OF_ID && (type == "pick_from_gallery" || type == "pick_from_file") -> R.string.A1
            else -> {
                throw IllegalArgumentException("The DocType or type is not defined!")
            }
        }
        trackAction(id = actionLabel)
    }

    /**
     * After the base handles completion, the uploaded type's name and "id_uploaded" are stored as
     * true in user preferences, then two analytics events are sent.
     */
    override fun onUploadFinished(method: DocumentUploadMethod, documentId: String?) {
        super.onUploadFinished(method, documentId)
        val sp = cosmosApplication.userSharedPreferences.edit()
        sp.putBoolean(documentType?.name(), true)
            .putBoolean("id_uploaded", true)
            .apply()
        cosmosApplication.vendorFactory.analyticsManager.trackUploadDocumentsScreenProofOfIdUploadedEvent()

        // Falls back to the lowercased UNKNOWN name, so the event always gets a label.
        var label = documentType?.name()?.lowercase()
            ?: DocumentTypeEnum.UNKNOWN.name().lowercase()
        analyticsManager.trackEvent(
                OldProofIDUploadEvent(
                    label
                )
            )
    }

    fun reloadDocumentStatus() {
        // Unlike init, this uses viewModelScope's default main dispatcher.
        viewModelScope.launch {
            fetchDocumentStatus()
        }
    }

    /**
     * Loading is true only around the fetch. Electronic-verification approval overrides any
     * uploaded document. Otherwise the first DocumentTO of type PROOF_OF_ID sets the status, or
     * the base default applies when there is none.
     */
    suspend fun fetchDocumentStatus() {
        _loading.set(true)
        val result = documentsDataManager.fetchDocuments(true)

        if (result.isApprovedByElectronicVerification) {
            _uploadStatus.set(MyProfileVerifyStatus.APPROVED)
            _documentStatus.set(MyProfileVerifyStatus.APPROVED)
        } else {
            val document = result.documentsList.filterIsInstance<DocumentTO>().find {
                it.type == DocumentTypeEnum.PROOF_OF_ID
            }

            if (document != null) {
                _uploadStatus.set(toVerifyStatus(document))
                _documentStatus.set(toVerifyStatus(document))
            } else {
                _uploadStatus.set(getDefaultVerifyStatus())
                _documentStatus.set(getDefaultVerifyStatus())
            }
        }

        _loading.set(false)
    }
}
