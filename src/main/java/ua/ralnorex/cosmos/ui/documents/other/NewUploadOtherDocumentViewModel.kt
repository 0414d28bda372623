/*
 * Runs the upload screen for a user-chosen other document, using the single slot at index 0 of
 * uploadItems. setSelectedDocType sets that slot's type, and a picked file or photo fills it
 * through updateDocuments. Each change posts a new list and recomputes readiness from whether
 * every slot has a uri. A separate header-and-content list is rebuilt by resetItems when a chunk
 * send or the upload fails, before the base class handles the failure.
 */
package ua.ralnorex.cosmos.ui.documents.other

import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields
import ua.ralnorex.cosmos.core.action.navigation.UploadTakePhoto
import ua.ralnorex.cosmos.data.managers.common.document.DocumentsDataManager
import ua.ralnorex.cosmos.ui.documents.NewVerificationCenterViewModel
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPassportItem
import ua.gartevan.cosmos.ui.documents.MappedDocumentTypes
import ua.gartevan.cosmos.ui.documents.other.OtherDocumentItem

class NewUploadOtherDocumentViewModel(
    private val cosmosApplication: CosmosApplication,
    documentsDataManager: DocumentsDataManager,
    private val analyticsManager: BaseAnalyticsManager,
    private val localizationManager: LocalizationManager,
) : NewVerificationCenterViewModel(
    cosmosApplication, documentsDataManager, analyticsManager, localizationManager
) {

    override val documentKind: String = "upload_other_document"
    private val documentTypes = MappedDocumentTypes()
    /**
     * Shared by reference with documentItemsLiveData. Its content item reads the base class's
     * status text, which is already initialised because the base constructor runs first.
     */
    private val documentItems: MutableList<OtherDocumentItem> = mutableListOf(
            OtherDocumentItem.Header,
            createContentItem()
    )
    /**
     * Holds one slot, so any position other than 0 makes updateDocuments throw
     * IndexOutOfBoundsException.
     */
    val uploadItems = MutableLiveData<List<UploadPassportItem>>(
        listOf(
            UploadPassportItem(
                R.drawable.zc,
                R.string.yf0,
                R.drawable.zc,
                R.attr.P0,
                UploadTakePhoto(),
                ""
            )
        )
    )
    private val documentItemsLiveData: MutableLiveData<MutableList<OtherDocumentItem>> =
        MutableLiveData(documentItems)
    private val uploadInProgress: ObservableField<Boolean> = ObservableField(false)

    init {
        analyticsManager.trackEvent(createCategoryEventWithoutFields(R.string.JN, R.string.qg0, R.string.B2))
    }

    /**
     * Clears the upload id with -1 and the type, then rebuilds the shared list in place.
     * Reassigning that same instance is what notifies observers.
     */
    private fun resetItems() {
        setUploadId(-1)
        setDocumentType(null)
        with(documentItems) {
            clear()
            addAll(listOf(OtherDocumentItem.Header, createContentItem()))
        }
        documentItemsLiveData.value = documentItems
    }

    /**
     * Ignores docType and clears slot 0 by passing a null uri, size 0 and no error.
     */
    override fun updateDocumentsForType(docType: DocumentTypeEnum?) {
        updateDocuments(currentUploadDocType, 0, null, 0L, null, isError = false)
    }

    override fun updateDocuments(
        uploadDocumentType: String?,
        position: Int,
        uri: Uri?,
        size: Long?,
        fileName: String?,
        isPdf: Boolean?,
        isError: Boolean?,
        errorText: Int?,
        shouldUseNewErrorText: Boolean?
    ) {
        // toMutableList copies the list but not its items, so the slot object is changed in place
        // before the new list is posted. With shouldUseNewErrorText true, the caller's isPdf,
        // fileName and errorText are used. Otherwise isPdf and fileName come from the uri, or are
        // null without one, and errorText is kept. Readiness becomes true once slot 0 has a uri.
        uploadItems.value?.toMutableList()?.also {
            val uploadItem = it[position]
            uploadItem.uri = uri
            uploadItem.size = size
            uploadItem.isPdf = if (shouldUseNewErrorText == true) isPdf else if (uri != null) {
                uri.isPdfUri()
            } else null
            uploadItem.fileName = if (shouldUseNewErrorText == true) fileName else if (uri != null) {
                getFileName(uri)
            } else null
            uploadItem.isError = isError
            uploadItem.uploadType = currentUploadDocType
            uploadItem.errorText = if (shouldUseNewErrorText == true) errorText else uploadItem.errorText
        }.also { uploadItems.value = it }.also { resultedItems ->
            setReadyState(resultedItems?.count { it.uri != null } == resultedItems?.count())
        }
    }


    /**
     * Turns the localized type name into a type, stores it on the first slot, then reposts the
     * list and rechecks readiness.
     */
    fun setSelectedDocType(selectedDocType: String) {
        val type = documentTypes.findDocumentType(selectedDocType, localizationManager)
        documentTypes.findLabelResId(selectedDocType, localizationManager)
        uploadItems.value?.toMutableList()?.also {
            it.firstOrNull()?.documentType = type
        }.also { uploadItems.value = it }.also { resultedItems ->
            setReadyState(resultedItems?.count { it.uri != null } == resultedItems?.count())
        }
    }

    /**
     * Resets before super, so the item list is already cleared when the base handles the failure.
     */
    override fun onChunkSendFailed() {
        resetItems()
        super.onChunkSendFailed()
    }

    /**
     * Fills slot 0 only when checkFileSize allows the size; otherwise nothing changes here.
     */
    override fun checkAndUploadFile(uri: Uri) {
        checkFileSize(uri) { size, allowed ->
            if (allowed) {
                updateDocuments(currentUploadDocType, 0, uri, size, null)
            }
        }
    }

    /**
     * For an allowed size, sends the camera uri and size as a map keyed "uri" and "size" to
     * uploadResultChannel. Because send suspends, this runs in a coroutine.
     */
    override fun onPhotoTaken(isSuccess: Boolean) {
        if (isSuccess) {
            cameraUriEvent.value?.peekContent()?.also { uri ->
                checkFileSize(uri) { size, allowed ->
                    viewModelScope.launch {
                        if (allowed) {
                            uploadResultChannel.send(hashMapOf("uri" to uri, "size" to size))
                        }
                    }
                }
            }
        }
    }

    /**
     * Same order as onChunkSendFailed: local items reset first, then base error handling.
     */
    override fun onUploadError(error: ErrorTO?) {
        resetItems()
        super.onUploadError(error)
    }

    /**
     * Pairs UNKNOWN with a placeholder label and takes its status text from the base class.
     */
    private fun createContentItem() = OtherDocumentItem.Content(
        type = DocumentTypeEnum.UNKNOWN to R.string.Mf0,
        status = getStatusDescription()
    )
}
