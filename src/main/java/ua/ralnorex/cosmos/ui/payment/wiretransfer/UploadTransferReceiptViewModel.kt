/*
 * Manages the upload of a single wire-transfer receipt on top of the shared verification-center
 * upload flow. A picked file goes through checkFileSize and is written into slot 0 of uploadItems.
 * A camera photo goes through the same size check but is sent as a uri/size map on
 * uploadResultChannel. After each slot change the ready state is recomputed from whether every
 * slot holds a uri. Upload errors and chunk failures rebuild the document list to its initial
 * header-plus-placeholder shape and clear the upload id and document type.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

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

class UploadTransferReceiptViewModel(
    app: CosmosApplication,
    documentsDataManager: DocumentsDataManager,
    baseAnalyticsManager: BaseAnalyticsManager,
    localizationManager: LocalizationManager,
) : NewVerificationCenterViewModel(app, documentsDataManager, baseAnalyticsManager, localizationManager) {

    private val app = app
    private val analyticsManager = baseAnalyticsManager
    private val localization = localizationManager

    private val receiptKey = "upload_transfer_receipt"

    private val mappedDocumentTypes: MappedDocumentTypes = MappedDocumentTypes()
    /**
     * Starts as exactly two entries, a header then one content placeholder, and resetDocumentItems
     * restores this same shape.
     */
    private val documentItems: MutableList<OtherDocumentItem> = mutableListOf<OtherDocumentItem>().apply {
        add(OtherDocumentItem.Header)
        add(createContentItem())
    }
    /**
     * Holds one entry, so position 0 is the only index updateDocuments touches and "ready" means
     * this single item has a uri.
     */
    val uploadItems: MutableLiveData<List<UploadPassportItem>?> = MutableLiveData(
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
    /**
     * Wraps the same list instance as documentItems, so in-place edits show up only after value is
     * reassigned.
     */
    private val documentItemsData: MutableLiveData<List<OtherDocumentItem>> = MutableLiveData(documentItems)

    private val isInProgress = ObservableField(false)

    /**
     * Fires one analytics event each time this ViewModel is constructed.
     */
    init {
        baseAnalyticsManager
            .trackEvent(
                createCategoryEventWithoutFields(
                    R.string.JN,
                    R.string.qg0,
                    R.string.B2
                )
            )
    }

    private fun resetDocumentItems() {
        // Clears the upload id to -1 and drops the document type, so the next attempt does not
        // reuse the failed upload's identifiers.
        setUploadId(-1)
        setDocumentType(null)
        documentItems.clear()
        documentItems.addAll(listOf(OtherDocumentItem.Header, createContentItem()))
        // Reassigning the unchanged list reference still notifies observers of the rebuilt
        // contents.
        documentItemsData.value = documentItems
    }

    private fun createContentItem() = OtherDocumentItem.Content(
        type = Pair(DocumentTypeEnum.UNKNOWN, R.string.Mf0),
        status = getStatusDescription()
    )

    override val documentKind: String get() = receiptKey

    override fun onUploadError(error: ErrorTO?) {
        // The list is rebuilt before the base handler runs.
        resetDocumentItems()
        super.onUploadError(error)
    }

    override fun onChunkSendFailed() {
        resetDocumentItems()
        super.onChunkSendFailed()
    }

    override fun checkAndUploadFile(uri: Uri) {
        // Slot 0 is updated only when the size check reports shouldSendChunks; otherwise this
        // method changes nothing.
        checkFileSize(uri) { file, shouldSendChunks ->
            if (shouldSendChunks) {
                updateDocuments(
                    uploadDocumentType = currentUploadDocType,
                    position = 0,
                    uri = uri,
                    size = file
                )
            }
        }
    }

    /**
     * The docType argument is not used; slot 0 is emptied with no uri, size 0 and no error, which
     * also turns the ready state off.
     */
    override fun updateDocumentsForType(docType: DocumentTypeEnum?) {
        updateDocuments(
            uploadDocumentType = currentUploadDocType,
            position = 0,
            uri = null,
            size = 0,
            fileName = null,
            isError = false
        )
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
        // The copied list shares its item objects with the current value, so the mutations below
        // change the existing items in place.
        val list = uploadItems.value?.toMutableList()
        list?.get(position)?.also {
            it.uri = uri
            it.size = size
            // With shouldUseNewErrorText true, the caller's isPdf, fileName and errorText are
            // used; otherwise the first two are derived from the uri (both null when uri is null)
            // and the old errorText is kept.
            it.isPdf = if (shouldUseNewErrorText == true) isPdf else uri?.isPdfUri()
            it.fileName = if (shouldUseNewErrorText == true) fileName else uri?.let(::getFileName)
            it.isError = isError
            it.uploadType = currentUploadDocType
            it.errorText = if (shouldUseNewErrorText == true) errorText else it.errorText
        }
        // postValue can be called off the main thread, but observers see the change later, while
        // readiness below is computed right away from the local list.
        uploadItems.postValue(list)
        // Example: one item with a uri gives count 1 == size 1, so ready; clearing its uri gives 0
        // != 1.
        setReadyState(isReady = list?.count { it.uri != null } == list?.size)
    }


    /**
     * Sets the type only on the first item and uses setValue, so it must run on the main thread.
     */
    fun applyDocumentType(documentTypeEnum: DocumentTypeEnum) {
        val list = uploadItems.value?.toMutableList()
        list?.firstOrNull()?.documentType = documentTypeEnum
        uploadItems.value = list

        setReadyState(isReady = list?.count { it.uri != null } == list?.size)
    }

    /**
     * The camera uri is read with peekContent, so the event is not consumed, and sending runs in
     * viewModelScope because channel send suspends.
     */
    override fun onPhotoTaken(response: Boolean) {
        if (response) {
            cameraUriEvent.value?.peekContent()?.let { uri ->
                checkFileSize(uri) { file, shouldSendChunks ->
                    viewModelScope.launch {
                        if (shouldSendChunks) {
                            val hashMap = hashMapOf(
                                "uri" to uri,
                                "size" to file
                            )
                            uploadResultChannel.send(hashMap)
                        }
                    }
                }
            }
        }
    }

}
