/*
 * Drives a document-upload tab from the tapped view to the finished upload. A tap records the view
 * id and document type, then raises an event that makes the screen open a file chooser or start
 * the photo flow. A picked file or a taken photo comes back as a Uri; it is size-checked, streamed
 * through DocumentsDataManager, and each upload state updates uploadProgress and the analytics
 * result. After a finished upload, subclasses reload their statuses through fetchDocumentStatus
 * and build the status texts with the status builders below. actionId and documentType are set on
 * each tap and read by the upload, its file name and its analytics, so a tap must come before any
 * upload.
 */
package ua.gartevan.cosmos.ui.documents

import android.content.ContentResolver
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusEnum
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO
import com.fullstory.FS
import com.ralmetro.android.R
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.VerificationCenterCreditCardUploadResultEvent
import ua.ralnorex.cosmos.analytics.events.VerificationCenterProofIdUploadResultFinish
import ua.ralnorex.cosmos.analytics.events.VerificationCenterProofOtherUploadResultEvent
import ua.ralnorex.cosmos.analytics.events.VerificationCenterProofResidenceUploadResultEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.error.getErrorMessage
import ua.ralnorex.cosmos.data.managers.common.document.DocumentsDataManager
import ua.ralnorex.cosmos.utils.events.documentSideValue
import ua.gartevan.cosmos.core.livedata.Event

/**
 * Common part of the old-design verification tabs (ID, residence, credit card, other): picking a
 * file or taking a photo for the side the user tapped, the chunked upload through
 * [DocumentsDataManager] with its progress, and the status texts of the uploaded documents.
 */
abstract class BaseVerificationCenterViewModel(
    private val app: CosmosApplication,
    private val documentsDataManager: DocumentsDataManager,
    private val analyticsManager: BaseAnalyticsManager,
) : ViewModel() {

    /**
     * Kind of the tab, e.g. "upload_id_document"; it selects the upload result event.
     */
    abstract val uploadType: String

    /**
     * Id of the view the current upload was started from; -1 while nothing is uploading.
     */
    protected var actionId: Int = -1

    /**
     * Type of the document being uploaded, taken from the tag of the tapped view.
     */
    var documentType: DocumentTypeEnum? = null

    /**
     * -1 means no upload is in progress, 0..100 the current percentage.
     */
    val uploadProgress = ObservableInt(-1)

    /**
     * Raised by onActionClick for every tapped view except R.id.EB.
     */
    private val pickFileData = MutableLiveData<Event<Unit>>()
    val pickFileEvent: LiveData<Event<Unit>>
        get() = pickFileData

    /**
     * Raised when the camera permission is refused, so the screen can explain it instead of taking
     * a photo.
     */
    private val permissionDeniedData = MutableLiveData<Event<Unit>>()
    val permissionDeniedEvent: LiveData<Event<Unit>>
        get() = permissionDeniedData

    /**
     * Keeps the Uri of the photo file created before the camera opens; onCameraResult reads it
     * back from here once the camera returns.
     */
    private val photoUriData = MutableLiveData<Event<Uri>>()
    val photoUriEvent: LiveData<Event<Uri>>
        get() = photoUriData

    /**
     * Raised by onActionClick only when the tapped view is R.id.EB.
     */
    private val fileChooserData = MutableLiveData<Event<Unit>>()
    val fileChooserEvent: LiveData<Event<Unit>>
        get() = fileChooserData

    /**
     * Error texts for the user; checkFileSizeAndRun raises it with postValue, which can be called
     * from any thread.
     */
    private val errorData = MutableLiveData<Event<String>>()
    val errorEvent: LiveData<Event<String>>
        get() = errorData

    /**
     * Protected so subclasses can report a success of their own; onUploadFinished raises it after
     * each completed upload.
     */
    protected val uploadSuccessData = MutableLiveData<Event<Unit>>()
    val uploadSuccessEvent: LiveData<Event<Unit>>
        get() = uploadSuccessData

    /**
     * Reloads the statuses shown by the tab; called after each finished upload.
     */
    protected open suspend fun fetchDocumentStatus() {}

    /**
     * The tapped view carries the document side in its tag. The upload button opens the file
     * chooser; the other button takes a photo, which starts with the camera permission request.
     */
    open fun onActionClick(view: View) {
        // Stored before any event is raised, because the upload that follows sends it to the
        // server as a string and the analytics use documentType from the same tap.
        actionId = view.id
        documentType = view.tag as? DocumentTypeEnum
        // Only this view id opens the file chooser; every other tapped view raises pickFileEvent.
        if (view.id == R.id.EB) {
            fileChooserData.value = Event(Unit)
        } else {
            pickFileData.value = Event(Unit)
        }
    }

    fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // The image file is created before the camera starts, and the FileProvider authority
            // is the package name plus ".fileprovider", which has to match the provider the app
            // declares.
            photoUriData.value = Event(
                FileProvider.getUriForFile(app, app.packageName + ".fileprovider", createImageFile())
            )
        } else {
            permissionDeniedData.value = Event(Unit)
        }
    }

    /**
     * Uploads the photo written to the Uri of the last photo event.
     */
    open fun onCameraResult(isSuccess: Boolean) {
        // Uploads nothing when the camera reports failure or when no photo Uri was ever raised.
        if (isSuccess) photoUriEvent.value?.peekContent()?.let { uploadFromUri(it) }
    }

    open fun uploadFromUri(uri: Uri) {
        // The size check runs first; if the file is too large or unreadable, no upload starts.
        checkFileSizeAndRun(uri) { size, fileIsValid ->
            if (fileIsValid) uploadDocument(uri, size, null)
        }
    }

    /**
     * Runs the action with the file size and whether it is below the 10 MiB limit; an unknown
     * size counts as too large, and a file over the limit is told to the user.
     */
    protected fun checkFileSizeAndRun(uri: Uri, action: (size: Long, fileIsValid: Boolean) -> Unit) {
        try {
            // The size comes from the file descriptor, so the content has to be opened for
            // reading; a null descriptor leaves the size unknown.
            val descriptor = app.contentResolver.openFileDescriptor(uri, "r")
            val size = descriptor?.statSize
            descriptor?.close()
            // The comparison is strict: a file of exactly 10485760 bytes is rejected, one byte
            // less passes.
            val fileIsValid = size != null && size < MAX_DOCUMENT_SIZE
            if (!fileIsValid) errorData.postValue(Event(app.localizationManager.getText(getErrorMessage(app, R.string.rj0))))
            // The action runs even for an invalid file, so callers decide what to do with
            // fileIsValid; an unknown size is passed as -1.
            action(size ?: -1, fileIsValid)
        } catch (e: Exception) {
            ErrorLogger.logThrowable(e)
            // A failure while opening the file is only logged; the action still runs with size -1
            // and fileIsValid false, and no error text is shown.
            action(-1, false)
        }
    }

    protected fun uploadDocument(uri: Uri, size: Long, note: String?) {
        // Runs in viewModelScope, so the upload stops if the view model is cleared.
        viewModelScope.launch {
            try {
                val inputStream: InputStream =
                    app.contentResolver.openInputStream(uri) ?: throw FileNotFoundException()
                // A missing documentType is sent as UNKNOWN and a null note as an empty string;
                // each state from the returned flow goes to handleUploadState in order.
                documentsDataManager.uploadDocument(
                    getFileName(uri),
                    DocumentProvider(inputStream, size),
                    documentType ?: DocumentTypeEnum.UNKNOWN,
                    note.orEmpty(),
                    actionId.toString(),
                    false
                ).collect { state -> handleUploadState(state) }
            } catch (e: IOException) {
                // Only IOException (which includes the FileNotFoundException above) is caught; it
                // is logged and treated like a failed chunk.
                FS.log_e("VerificationCenter", "Couldn't read the file", e)
                onChunkSendFailed()
            }
        }
    }

    /**
     * Maps each upload state to one hook; a null error in UploadError is replaced by ErrorTO.EMPTY
     * so onUploadError always gets a value.
     */
    private fun handleUploadState(state: DocumentUploadState) {
        when (state) {
            is DocumentUploadState.StartedUploading -> onUploadStarted()
            // Chunk indexes mapped to 0..100: with 5 chunks, chunk 0 gives 20 and chunk 4 gives 100.
            is DocumentUploadState.ChunkUploaded ->
                updateProgress((100.0 / state.total * (state.current + 1)).roundToInt())
            is DocumentUploadState.UploadFinished -> onUploadFinished()
            is DocumentUploadState.ChunkSendFailed -> onChunkSendFailed()
            is DocumentUploadState.UploadError -> onUploadError(state.error ?: ErrorTO.EMPTY)
        }
    }

    protected open fun onUploadStarted() {
        uploadProgress.set(0)
    }

    protected open fun updateProgress(progress: Int) {
        uploadProgress.set(progress)
    }

    /**
     * A failed chunk ends the upload: progress is hidden again and a failure is tracked.
     */
    protected open fun onChunkSendFailed() {
        uploadProgress.set(-1)
        sendUploadResult(false)
    }

    protected open fun onUploadError(error: ErrorTO) {
        uploadProgress.set(-1)
        sendUploadResult(false)
    }

    /**
     * Progress is reset before the success event, and the status reload runs in its own coroutine
     * so this handler returns at once.
     */
    protected open fun onUploadFinished() {
        uploadProgress.set(-1)
        sendUploadResult(true)
        uploadSuccessData.value = Event(Unit)
        viewModelScope.launch { fetchDocumentStatus() }
    }

    /**
     * Only the four known uploadType values send an event; any other value tracks nothing. The ID
     * and card events carry the document side, the residence event carries only the result.
     */
    private fun sendUploadResult(isSuccess: Boolean) {
        val type = documentType ?: DocumentTypeEnum.UNKNOWN
        when (uploadType) {
            "upload_id_document" -> analyticsManager.trackEvent(
                VerificationCenterProofIdUploadResultFinish(documentSideValue(type), isSuccess)
            )
            "upload_credit_card" -> analyticsManager.trackEvent(
                VerificationCenterCreditCardUploadResultEvent(documentSideValue(type), isSuccess)
            )
            "upload_residence_document" -> analyticsManager.trackEvent(
                VerificationCenterProofResidenceUploadResultEvent(isSuccess)
            )
            "upload_other_document" -> trackOtherUpload(isSuccess)
        }
    }

    /**
     * The other-document event is keyed by the document type's name, UNKNOWN when no type was set.
     */
    protected fun trackOtherUpload(isSuccess: Boolean) {
        analyticsManager.trackEvent(
            VerificationCenterProofOtherUploadResultEvent((documentType ?: DocumentTypeEnum.UNKNOWN).name, isSuccess)
        )
    }

    /**
     * Sends a category event without fields, with the given id.
     */
    fun trackAction(id: Int) {
        analyticsManager.trackEvent(createCategoryEventWithoutFields(R.string.JN, R.string.qg0, id))
    }

    /**
     * Status of a side nothing was uploaded for yet.
     */
    protected fun buildDefaultStatus() = DocumentStatusDescription(
        app.localizationManager.getText(R.string.document_status_not_uploaded),
        Gravity.START,
        ContextCompat.getColor(app, R.color.v0)
    )

    /**
     * Pending statuses are aligned to the end, unlike the other statuses, which align to the
     * start.
     */
    protected fun buildPendingStatus() = DocumentStatusDescription(
        app.localizationManager.getText(R.string.Eg0),
        Gravity.END,
        ContextCompat.getColor(app, R.color.v0)
    )

    /**
     * Rejected and finally rejected share one text and colour; pending and in-review share the
     * pending status; any other status, including ones added later, falls back to the not-uploaded
     * status.
     */
    protected fun buildStatusDescription(document: DocumentTO): DocumentStatusDescription =
        when (document.status) {
            DocumentStatusEnum.APPROVED -> DocumentStatusDescription(
                app.localizationManager.getText(R.string.sg0),
                Gravity.START,
                ContextCompat.getColor(app, R.color.c2)
            )
            DocumentStatusEnum.REJECTED, DocumentStatusEnum.FINAL_REJECTED -> DocumentStatusDescription(
                app.localizationManager.getText(R.string.di0),
                Gravity.START,
                ContextCompat.getColor(app, R.color.e2)
            )
            DocumentStatusEnum.PENDING, DocumentStatusEnum.IN_REVIEW -> buildPendingStatus()
            else -> buildDefaultStatus()
        }

    /**
     * The fallback name is the document type's name plus the extension derived from the content's
     * MIME type; it is kept when the resolver returns no cursor or reading the display name
     * throws.
     */
    protected fun getFileName(uri: Uri): String {
        val type = documentType ?: DocumentTypeEnum.UNKNOWN
        val contentResolver: ContentResolver = app.contentResolver
        val extension: String? = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
        var baseName = "${type.name}.$extension"
        contentResolver.query(uri, null, null, null, null)?.use {
            try {
                val nameIndex: Int = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // With an empty cursor the read below throws, which the catch turns into the
                // fallback name.
                it.moveToFirst()
                baseName = it.getString(nameIndex)
            } catch (e: Exception) {
                FS.log_e("VerificationCenter", "An error occurred while reading file name!")
            }
        }
        return baseName
    }

    private fun createImageFile(): File {
        // The timestamp pattern comes from a string resource and is formatted with Locale.US so
        // the digits do not depend on the device language.
        val timeStamp = SimpleDateFormat(app.getString(R.string.ri0), Locale.US).format(Date())
        val storageDirectory = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile appends a unique part to the prefix, so repeated photos never overwrite
        // each other in the app's external pictures directory.
        return File.createTempFile("JPEG_${timeStamp}_", IMAGE_SUFFIX, storageDirectory)
    }

    /**
     * MAX_DOCUMENT_SIZE is 10 * 1024 * 1024 bytes.
     */
    companion object {
        private const val MAX_DOCUMENT_SIZE = 10485760L
        private const val IMAGE_SUFFIX = ".jpg"
    }
}
