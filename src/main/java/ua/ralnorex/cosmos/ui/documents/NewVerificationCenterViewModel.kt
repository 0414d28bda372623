/*
 * Tracks the identity and residence documents a user picks for verification, and checks each
 * file's size before it is attached. A camera result or a picked Uri goes through checkFileSize,
 * which reads the size from the content resolver and either reports a too-large file on fileErrors
 * or calls back. A camera result that passes is pushed to uploadResultChannel. A picked file that
 * passes is written into one of four item lists through updateDocuments. The list is chosen by
 * currentUploadDocType and the slot by the document type. Each update recomputes the ready state
 * from whether every slot of that list holds a Uri.
 */
package ua.ralnorex.cosmos.ui.documents

import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.action.navigation.UploadTakePhoto
import ua.ralnorex.cosmos.core.error.getErrorMessage
import ua.ralnorex.cosmos.data.managers.common.document.DocumentsDataManager
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPassportItem
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem
import ua.gartevan.cosmos.core.livedata.Event

open class NewVerificationCenterViewModel(
    private val app: CosmosApplication,
    private val documentsDataManager: DocumentsDataManager,
    private val baseAnalyticsManager: BaseAnalyticsManager,
    localizationManager: LocalizationManager
) : NewBaseVerificationViewModel(app, documentsDataManager, baseAnalyticsManager) {

    /**
     * Holds the last oversize-file report as a map with keys errRes, fileName and isPdf. It is
     * written with postValue, so checkFileSize may be called off the main thread.
     */
    private val _fileErrors = MutableLiveData<Map<String, Any?>>()
    val fileErrors: LiveData<Map<String, Any?>>
        get() = _fileErrors

    /**
     * With a rendezvous channel, each send in onPhotoTaken suspends until a collector receives it,
     * so results are never buffered ahead of a collector.
     */
    val uploadResultChannel = Channel<Map<String, Any>>(Channel.RENDEZVOUS)

    /**
     * Every call wraps the same channel, and each received map reaches only one collector, so
     * several collectors split the results instead of each seeing all of them.
     */
    val uploadResultFlow: Flow<Map<String, Any>>
        get() = uploadResultChannel.receiveAsFlow()

    override val documentKind = "upload_other_document"

    /**
     * Gets the base progressLiveData and this view model's scope, which is cancelled when the view
     * model is cleared.
     */
    val progressController = UploadProgressStateController(
        app,
        localizationManager,
        progressLiveData,
        viewModelScope
    )

    /**
     * Identity card slots: index 0 is the front side and index 1 the back, matching the positions
     * chosen in checkAndUploadFile and updateDocumentsForType. A slot counts as filled for the
     * ready state once its uri is non-null.
     */
    private val _idItems = MutableLiveData(
        listOf(
            UploadPhotoItem(
                R.drawable.o8,
                R.string.yf0,
                R.drawable.o8,
                R.attr.P0,
                UploadTakePhoto(),
                "",
                documentType = DocumentTypeEnum.PROOF_OF_ID_FRONT
            ),
            UploadPhotoItem(
                R.drawable.n8,
                R.string.wf0,
                R.drawable.n8,
                R.attr.P0,
                UploadTakePhoto(),
                "",
                documentType = DocumentTypeEnum.PROOF_OF_ID_BACK
            )
        )
    )
    val idItems: LiveData<List<UploadPhotoItem>>
        get() = _idItems

    /**
     * The passport list has a single slot, so only position 0 is valid here; the residence list is
     * the same.
     */
    private val _passportItems = MutableLiveData(
        listOf(
            UploadPassportItem(
                R.drawable.Bc,
                R.string.yf0,
                R.drawable.Bc,
                R.attr.P0,
                UploadTakePhoto(),
                "",
                documentType = DocumentTypeEnum.PROOF_OF_ID
            )
        )
    )
    val passportItems: LiveData<List<UploadPassportItem>>
        get() = _passportItems

    /**
     * The driving licence uses the same two-slot front/back layout as the ID list.
     */
    private val _drivingLicenseItems = MutableLiveData(
        listOf(
            UploadPhotoItem(
                R.drawable.o8,
                R.string.yf0,
                R.drawable.o8,
                R.attr.P0,
                UploadTakePhoto(),
                "",
                documentType = DocumentTypeEnum.PROOF_OF_ID_FRONT
            ),
            UploadPhotoItem(
                R.drawable.n8,
                R.string.wf0,
                R.drawable.n8,
                R.attr.P0,
                UploadTakePhoto(),
                "",
                documentType = DocumentTypeEnum.PROOF_OF_ID_BACK
            )
        )
    )
    val drivingLicenseItems: LiveData<List<UploadPhotoItem>>
        get() = _drivingLicenseItems

    private val _residenceItems = MutableLiveData(
        listOf(
            UploadPassportItem(
                R.drawable.zc,
                R.string.yf0,
                R.drawable.zc,
                R.attr.P0,
                UploadTakePhoto(),
                "",
                documentType = DocumentTypeEnum.PROOF_OF_RESIDENCE
            )
        )
    )
    val residenceItems: LiveData<List<UploadPassportItem>>
        get() = _residenceItems

    /**
     * Only a successful capture with a pending camera Uri goes further. The size check then
     * decides whether a map with keys uri and size is sent to uploadResultChannel. A rejected file
     * produces only the fileErrors report and no channel message.
     */
    override fun onPhotoTaken(isSuccess: Boolean) {
        cameraUriEvent.value?.takeIf { isSuccess }?.peekContent()?.let { uri ->
            checkFileSize(uri) { size, allowed ->
                viewModelScope.launch {
                    // Launched in viewModelScope because send suspends on the rendezvous channel
                    // until a collector takes the value.
                    if (allowed) uploadResultChannel.send(
                        hashMapOf(
                            "uri" to uri,
                            "size" to size
                        )
                    )
                }
            }
        }
    }

    /**
     * Calls back synchronously on the calling thread with the size (-1 when no descriptor was
     * returned) and a validity flag. Nothing is called back if an exception is thrown.
     */
    override fun checkFileSize(uri: Uri, callback: (size: Long, isValid: Boolean) -> Unit) {
        try {
            val fileDescriptor: ParcelFileDescriptor? =
                app.contentResolver.openFileDescriptor(uri, "r")
            val fileSize: Long? = fileDescriptor?.statSize
            fileDescriptor?.close()
            // margin added to the file size before the 10 MB limit check
            val dif =4.75.toDouble()*1024*1024/10
            // dif is 4.75*1024*1024/10 = 498,073.6 bytes, so a file passes only below 10,485,760 −
            // 498,073.6 = 9,987,686.4 bytes. For example, 9,961,472 bytes (9.5 MiB) passes and
            // 10,000,000 fails. A null size counts as unsuitable.
            val isSuitableFileSize = fileSize?.let { it + dif < 10.0 * 1024 * 1024 } ?: false
            if (!isSuitableFileSize)
                _fileErrors.postValue(hashMapOf("errRes" to R.string.rj0, "fileName" to getFileName(uri), "isPdf" to uri.isPdfUri()))

            // The callback runs for both outcomes, so callers must check the flag. Because it is
            // inside the try, an exception thrown by the callback is also caught below.
            callback.invoke(fileSize ?: -1, isSuitableFileSize)
        } catch (e: Exception) {
            // On failure the error is logged and a localized generic message is posted as a
            // one-shot Event. The callback is skipped, so no item or channel update happens.
            ErrorLogger.logThrowable(e)
            getMutableErrorEvents().postValue(
                Event(app.localizationManager.getText(getErrorMessage(app, R.string.fi0)))
            )
        }
    }

    /**
     * Writes the checked file into the list chosen by currentUploadDocType, at the slot picked
     * from documentType: the back side goes to 1, every other type to 0. shouldUseNewErrorText
     * keeps its default, so the file name and PDF flag are derived from the Uri.
     */
    override fun checkAndUploadFile(uri: Uri) {
        checkFileSize(uri) { size, isValid ->
            if (isValid) updateDocuments(
                currentUploadDocType,
                position = when (documentType) {
                    DocumentTypeEnum.PROOF_OF_ID_FRONT -> 0
                    DocumentTypeEnum.PROOF_OF_ID_BACK -> 1
                    DocumentTypeEnum.PROOF_OF_ID -> 0
                    DocumentTypeEnum.PROOF_OF_RESIDENCE -> 0
                    else -> 0
                },
                uri = uri,
                size = size
            )
        }
    }

    /**
     * Clears one slot (uri null, size 0, no error), which makes the ready state false because that
     * list now has an empty slot. The position follows the same mapping as checkAndUploadFile.
     */
    open fun updateDocumentsForType(docType: DocumentTypeEnum?) {
        updateDocuments(
            currentUploadDocType,
            position = when (docType) {
                DocumentTypeEnum.PROOF_OF_ID_FRONT -> 0
                DocumentTypeEnum.PROOF_OF_ID_BACK -> 1
                DocumentTypeEnum.PROOF_OF_ID -> 0
                DocumentTypeEnum.PROOF_OF_RESIDENCE -> 0
                else -> 0
            },
            uri = null,
            size = 0,
            fileName = null,
            isError = false
        )
    }

    /**
     * Updates the item at position in the list selected by uploadDocumentType. position must lie
     * inside that list (0 or 1 for ID and driving licence, 0 otherwise), or get throws. uploadType
     * is set from currentUploadDocType, not from uploadDocumentType.
     */
    open fun updateDocuments(
        uploadDocumentType: String?,
        position: Int,
        uri: Uri? = Uri.EMPTY,
        size: Long? = 0,
        fileName: String? = null,
        isPdf: Boolean? = false,
        isError: Boolean? = false,
        errorText: Int? = null,
        shouldUseNewErrorText: Boolean? = false,
    ) {
        // Any unmatched or null type falls through to the residence list.
        when (uploadDocumentType) {
            "upload_id_document" -> {
                // toMutableList copies the list but not its items, so the existing item objects
                // change in place. The new list is then assigned so observers are notified.
                val documents = _idItems.value?.toMutableList()
                documents?.get(position)?.let { item ->
                    item.uri = uri
                    item.size = size
                    // When shouldUseNewErrorText is true, the caller's isPdf, fileName and
                    // errorText are used as given. Otherwise isPdf and fileName come from the Uri
                    // (both null when uri is null), and errorText is left unchanged.
                    item.isPdf = if (shouldUseNewErrorText == true) isPdf else uri?.isPdfUri()
                    item.fileName = if (shouldUseNewErrorText == true) fileName else uri?.let { getFileName(it) }
                    item.isError = isError
                    item.uploadType = currentUploadDocType
                    item.errorText = if (shouldUseNewErrorText == true) errorText else item.errorText
                }
                // Uses setValue, so this method must run on the main thread.
                _idItems.value = documents
                // Ready only when every slot in this list has a non-null uri. For example, an ID
                // front that is filled with an empty back gives 1 of 2, so false. The default uri,
                // Uri.EMPTY, is non-null and counts as filled.
                setReadyState(documents?.count { it.uri != null } == documents?.size)
            }
            "upload_passport_document" -> {
                val documents = _passportItems.value?.toMutableList()
                documents?.get(position)?.let { item ->
                    item.uri = uri
                    item.size = size
                    item.isPdf = if (shouldUseNewErrorText == true) isPdf else uri?.isPdfUri()
                    item.fileName = if (shouldUseNewErrorText == true) fileName else uri?.let { getFileName(it) }
                    item.isError = isError
                    item.errorText = if (shouldUseNewErrorText == true) errorText else item.errorText
                    item.uploadType = currentUploadDocType
                }
                _passportItems.value = documents
                setReadyState(documents?.count { it.uri != null } == documents?.size)
            }
            "upload_driving_license_document" -> {
                val documents = _drivingLicenseItems.value?.toMutableList()
                documents?.get(position)?.let { item ->
                    item.uri = uri
                    item.size = size
                    item.isPdf = if (shouldUseNewErrorText == true) isPdf else uri?.isPdfUri()
                    item.fileName = if (shouldUseNewErrorText == true) fileName else uri?.let { getFileName(it) }
                    item.isError = isError
                    item.errorText = if (shouldUseNewErrorText == true) errorText else item.errorText
                    item.uploadType = currentUploadDocType
                }
                _drivingLicenseItems.value = documents
                setReadyState(documents?.count { it.uri != null } == documents?.size)
            }
            else -> {
                val documents = _residenceItems.value?.toMutableList()
                documents?.get(position)?.let { item ->
                    item.uri = uri
                    item.size = size
                    item.isPdf = if (shouldUseNewErrorText == true) isPdf else uri?.isPdfUri()
                    item.fileName = if (shouldUseNewErrorText == true) fileName else uri?.let { getFileName(it) }
                    item.isError = isError
                    item.errorText = if (shouldUseNewErrorText == true) errorText else item.errorText
                    item.uploadType = currentUploadDocType
                }
                _residenceItems.value = documents
                setReadyState(documents?.count { it.uri != null } == documents?.size)
            }
        }
    }

    /**
     * True only when the content resolver reports the MIME type application/pdf; a null type gives
     * false.
     */
    fun Uri.isPdfUri() = app.contentResolver.getType(this) == "application/pdf"
}
