/*
 * Runs document uploads for verification screens and reports their results to the view and to
 * analytics. The view picks a source through selectUploadSource and gets a gallery, file-picker or
 * photo request back; for photos, the camera permission result yields a FileProvider URI, and the
 * view returns to onPhotoTaken. Each chosen URI is size-checked, opened as a stream and passed to
 * DocumentsDataManager, whose flow of DocumentUploadState values is turned into progress,
 * uploading-flag, finish and error updates. uploadProgress and progressLiveData use -1 for idle
 * and 0 to 100 while sending. Results emit analytics events chosen by the manual flag and
 * documentKind.
 */
package ua.ralnorex.cosmos.ui.documents

import android.content.ContentResolver
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.view.Gravity
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.ObservableBoolean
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.DocumentSubmitEvent
import ua.ralnorex.cosmos.analytics.events.VerificationCenterCreditCardUploadResultEvent
import ua.ralnorex.cosmos.analytics.events.VerificationCenterProofIdUploadResultFinish
import ua.ralnorex.cosmos.analytics.events.VerificationCenterProofOtherUploadResultEvent
import ua.ralnorex.cosmos.analytics.events.VerificationCenterProofResidenceUploadResultEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.error.getErrorMessage
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.managers.common.document.DocumentsDataManager
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileVerifyStatus
import ua.ralnorex.cosmos.utils.events.documentSideValue
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.ui.documents.DocumentProvider
import ua.gartevan.cosmos.ui.documents.DocumentStatusDescription
import ua.gartevan.cosmos.ui.documents.DocumentUploadState

/**
 * Subclasses supply documentKind and may override the open hooks, for example onUploadStarted,
 * updateProgress or awaitCompletion, to add screen-specific behaviour around the shared upload
 * flow.
 */
abstract class NewBaseVerificationViewModel(
    private val app: CosmosApplication,
    private val documentsDataManager: DocumentsDataManager,
    private val analyticsManager: BaseAnalyticsManager
) : ViewModel() {

    private var uploadType: String? = null
    /**
     * Readable from outside but written only by selectUploadSource.
     */
    var currentUploadDocType: String? = null
        private set
    /**
     * Set by selectUploadSource or setDocumentType. When it is null, uploads, analytics and the
     * fallback file name all use DocumentTypeEnum.UNKNOWN.
     */
    var documentType: DocumentTypeEnum? = null
        private set
    /**
     * Written by setManual. On success it decides whether DocumentSubmitEvent is sent instead of
     * the per-kind result event.
     */
    private var manual: Boolean = false

    val takePhotoEvent = MutableLiveData<Event<Unit>>()
    val permissionDeniedEvent = MutableLiveData<Event<Unit>>()
    /**
     * Also serves as storage for the last prepared camera URI, which onPhotoTaken reads back after
     * the camera returns.
     */
    val cameraUriEvent = MutableLiveData<Event<Uri>>()
    val pickFromGalleryEvent = MutableLiveData<Event<Unit>>()
    val pickFromFileEvent = MutableLiveData<Event<Unit>>()
    val errorEvents = MutableLiveData<Event<String>>()
    val uploadFinishedEvent = MutableLiveData<Event<Unit>>()
    /**
     * Updated only when a finished upload reports a non-null id, so it keeps the previous id
     * otherwise.
     */
    val documentId = MutableLiveData<String>()

    /**
     * Passed to the data manager as its decimal string, so uploads started before setUploadId send
     * "-1".
     */
    private var uploadId = -1

    /**
     * Mirrors progressLiveData for data binding. Every writer below sets both together so the two
     * never disagree.
     */
    private val uploadProgress = ObservableInt(-1)

    val progressLiveData = CosmosLiveData(-1)
    /**
     * The initializer runs once at construction, when uploadProgress is -1, so this starts as
     * false. After that it changes only through explicit assignments.
     */
    val uploadingLiveData = CosmosLiveData(uploadProgress.get() != -1)

    /**
     * Compared against four fixed strings in sendAnalyticEvent. Any other value sends no analytics
     * event for failures or non-manual successes.
     */
    abstract val documentKind: String

    val readyState: ObservableBoolean = ObservableBoolean()

    protected fun getDefaultVerifyStatus(): MyProfileVerifyStatus =
        MyProfileVerifyStatus.NEEDED

    protected fun getStatusDescription() = DocumentStatusDescription(
        app.localizationManager.getText(R.string.Eg0),
        Gravity.END,
        ContextCompat.getColor(app, R.color.v0)
    )









    fun getUploadId(): Int = uploadId


    fun getMutableErrorEvents(): MutableLiveData<Event<String>> {
        return errorEvents
    }


    /**
     * Unlike onUploadError, this also clears the uploading flag and always shows the generic
     * message, because this state carries no error detail.
     */
    protected open fun onChunkSendFailed() {
        uploadingLiveData.value = false
        sendAnalyticEvent(false)

        uploadProgress.set(-1)
        progressLiveData.value = -1
        errorEvents.value =
            Event(app.getLocalizationManager().getText(getErrorMessage(app, R.string.cj0)))
    }

    /**
     * Callers pass percentages from 0 to 100; -1 is reserved for the idle resets done elsewhere.
     */
    protected open fun updateProgress(progress: Int) {
        uploadProgress.set(progress)
        progressLiveData.setValue(progress)
    }

    open fun selectUploadSource(
        docType: DocumentTypeEnum?,
        type: String,
        currentUploadDocType: String?
    ) {
        this.documentType = docType
        this.currentUploadDocType = currentUploadDocType
        this.uploadType = type
        // An unrecognised type string still stores the three fields above but sends no request to
        // the view.
        when (type) {
            UPLOAD_TYPE_PICK_FROM_GALLERY -> pickFromGalleryEvent.value = Event(Unit)
            UPLOAD_TYPE_TAKE_PHOTO -> takePhotoEvent.value = Event(Unit)
            UPLOAD_TYPE_PICK_FROM_FILE -> pickFromFileEvent.value = Event(Unit)
        }
    }

    /**
     * Used for gallery and file picks. A rejected size needs no extra handling here, because
     * checkFileSize has already posted the error.
     */
    open fun checkAndUploadFile(uri: Uri) {
        checkFileSize(uri) { fileSize, isFileSizeOk ->
            if (isFileSizeOk) {
                uploadDocument(uri, fileSize, method = DocumentUploadMethod.UPLOAD)
            }
        }
    }

    /**
     * Reads the size through a file descriptor rather than the stream, so nothing is read from the
     * content itself. Errors are posted with postValue, which also works when this is called off
     * the main thread.
     */
    open fun checkFileSize(uri: Uri, action: ((fileSize: Long, isFileSizeOk: Boolean) -> Unit)) {
        try {
            val descriptor = app.contentResolver.openFileDescriptor(uri, "r")
            val fileSize = descriptor?.statSize
            descriptor?.close()
            // The limit is strict. A statSize equal to MAX_DOCUMENT_SIZE fails, and one byte less
            // passes. A null descriptor gives a null size, which also fails.
            val isFileSizeOk =
                fileSize != null && (fileSize < MAX_DOCUMENT_SIZE)
            if (!isFileSizeOk) {
                errorEvents.postValue(
                    Event(
                        app.getLocalizationManager().getText(
                            getErrorMessage(
                                app,
                                R.string.rj0
                            )
                        )
                    )
                )
            }
            // The action runs even on failure, with -1 when the size is unknown, so every caller
            // must check the flag before uploading.
            action(fileSize ?: -1, isFileSizeOk)
        } catch (e: Exception) {
            // On an exception the action is never called, so no upload starts and the user sees
            // only the posted error.
            ErrorLogger.logThrowable(e)
            errorEvents.postValue(
                Event(
                    app.getLocalizationManager().getText(getErrorMessage(app, R.string.fi0))
                )
            )
        }
    }

    fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // createImageFile creates the empty target file first. The authority must match the
            // FileProvider the app declares under packageName plus ".fileprovider".
            val photoURI = FileProvider.getUriForFile(
                app,
                app.packageName + ".fileprovider",
                createImageFile()
            )
            cameraUriEvent.value = Event(photoURI)
        } else {
            permissionDeniedEvent.value = Event(Unit)
        }
    }

    protected open fun onUploadStarted() {
        uploadProgress.set(0)
        progressLiveData.value = 0
        uploadingLiveData.value = true
    }

    /**
     * Depends on onCameraPermissionResult having stored the URI earlier. A failed capture or a
     * missing URI ends silently, with no error event.
     */
    open fun onPhotoTaken(isSuccess: Boolean) {
        if (isSuccess) {
            val uri = cameraUriEvent.value?.peekContent()
            if (uri != null) {
                checkFileSize(uri) { fileSize, isFileSizeOk ->
                    if (isFileSizeOk) {
                        uploadDocument(
                            uri,
                            fileSize,
                            method = DocumentUploadMethod.CAMERA
                        )
                    }
                }
            }
        }
    }

    protected open fun onUploadError(error: ErrorTO?) {
        sendAnalyticEvent(false)

        uploadProgress.set(-1)
        progressLiveData.value = -1
        // A null error or a null or empty message falls back to the generic localized text.
        // Otherwise the server's message is shown as is.
        val msg =
            when {
                (error == null || error.message.isNullOrEmpty()) ->
                    app.getLocalizationManager().getText(getErrorMessage(app, R.string.cj0))
                else ->
                    error.message ?: app.getLocalizationManager().getText(
                        getErrorMessage(app, R.string.Hc)
                    )
            }
        errorEvents.value = Event(msg)
    }

    protected open fun onUploadFinished(
        method: DocumentUploadMethod,
        documentId: String? = null
    ) {
        // Analytics run first, while documentType and manual still describe the upload that just
        // finished.
        sendAnalyticEvent(true, method)
        documentId?.let { this.documentId.value = it }
        uploadFinishedEvent.value = Event(Unit)

        progressLiveData.value = -1
        uploadProgress.set(-1)
        // The hook runs on Dispatchers.Default and is not awaited. The uploading flag below is
        // cleared right away, before awaitCompletion returns.
        viewModelScope.launch(Dispatchers.Default) {
            awaitCompletion()
        }
        uploadingLiveData.value = false
    }

    // A successful manual submission is reported on its own; every other result goes by document kind.
    private fun sendAnalyticEvent(
        isSuccess: Boolean,
        method: DocumentUploadMethod? = null
    ) {
        // Failure calls pass no method, so only the success call from onUploadFinished carries one
        // into DocumentSubmitEvent.
        when {
            manual && isSuccess ->
                analyticsManager.trackEvent(
                    DocumentSubmitEvent(
                        method,
                        documentKind
                    )
                )
            else -> when (documentKind) {
                "upload_id_document" -> {
                    sendIdUploadResult(isSuccess)
                }
                "upload_credit_card" -> {
                    sendCreditCardUploadResult(isSuccess)
                }
                "upload_other_document" -> {
                    sendOtherUploadResult(isSuccess)
                }
                "upload_residence_document" -> {
                    sendResidenceUploadResult(isSuccess)
                }
            }

        }

    }

    /**
     * The side value comes from documentType through documentSideValue, with UNKNOWN when no type
     * is set.
     */
    private fun sendCreditCardUploadResult(isSuccess: Boolean) {
        analyticsManager.trackEvent(
            VerificationCenterCreditCardUploadResultEvent(
                documentSideValue(documentType ?: DocumentTypeEnum.UNKNOWN),
                isSuccess
            )
        )
    }

    private fun sendIdUploadResult(isSuccess: Boolean) {
        analyticsManager.trackEvent(
            VerificationCenterProofIdUploadResultFinish(
                documentSideValue(documentType ?: DocumentTypeEnum.UNKNOWN),
                isSuccess
            )
        )
    }

    /**
     * The residence event carries only the success flag, with no document type or side.
     */
    private fun sendResidenceUploadResult(isSuccess: Boolean) {
        analyticsManager.trackEvent(
            VerificationCenterProofResidenceUploadResultEvent(
                isSuccess
            )
        )
    }

    /**
     * Unlike the card and ID events, this one sends the raw enum name of the document type.
     */
    protected fun sendOtherUploadResult(isSuccess: Boolean) {
        analyticsManager.trackEvent(
            VerificationCenterProofOtherUploadResultEvent(
                (documentType ?: DocumentTypeEnum.UNKNOWN).name,
                isSuccess
            )
        )
    }

    protected fun setDocumentType(documentType: DocumentTypeEnum?) {
        this.documentType = documentType
    }

    fun setManual(manual: Boolean) {
        this.manual = manual
    }

    fun setUploadId(uploadId: Int) {
        this.uploadId = uploadId
    }

    /**
     * Sends a category event whose category and action come from string resources, with the
     * caller's id attached.
     */
    fun trackAction(id: Int) {
        analyticsManager.trackEvent(
            createCategoryEventWithoutFields(
                R.string.JN,
                R.string.qg0,
                id
            )
        )
    }

    /**
     * Uses the documentType field and always passes false as the manual flag to the data manager.
     * The flow is collected in viewModelScope, so handleUploadState runs on that scope's
     * main-thread dispatcher.
     */
    open fun uploadDocument(
        uri: Uri,
        fileStateSize: Long,
        description: String? = null,
        method: DocumentUploadMethod
    ) {

        viewModelScope.launch {
            try {
                val inputStream: InputStream =
                    app.contentResolver.openInputStream(uri) ?: throw FileNotFoundException()
                val documentProvider = DocumentProvider(inputStream, fileStateSize)

                // collect suspends until the manager's flow completes, so each state is handled in
                // order on this coroutine.
                documentsDataManager.uploadDocument(
                    getFileName(uri),
                    documentProvider,
                    documentType ?: DocumentTypeEnum.UNKNOWN,
                    description,
                    uploadId.toString(),
                    false
                ).collect { state ->
                    handleUploadState(state, method)
                }
            } catch (e: FileNotFoundException) {
                // Only these two exception types are caught here; other failures are not handled
                // in this method.
                FS.log_e("VerificationCenter", "Couldn't read the file", e)
                errorEvents.postValue(
                    Event(
                        app.getLocalizationManager().getText(
                            getErrorMessage(
                                app,
                                R.string.zg0
                            )
                        )
                    )
                )
            } catch (e: IOException) {
                FS.log_e("VerificationCenter", "Couldn't read the file", e)
                errorEvents.postValue(
                    Event(
                        app.getLocalizationManager().getText(
                            getErrorMessage(
                                app,
                                R.string.ug0
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Same as uploadDocument, but the type and manual flag come from the arguments instead of the
     * fields.
     */
    open fun uploadDocumentWithDocumentType(
        uri: Uri,
        fileStateSize: Long,
        description: String? = null,
        method: DocumentUploadMethod,
        documentType: DocumentTypeEnum,
        isManual: Boolean = false
    ) {
        viewModelScope.launch {
            try {
                val inputStream: InputStream =
                    app.contentResolver.openInputStream(uri) ?: throw FileNotFoundException()
                val documentProvider = DocumentProvider(inputStream, fileStateSize)
                // getFileName still builds its fallback name from the documentType field, not from
                // the argument.
                documentsDataManager.uploadDocument(
                    getFileName(uri),
                    documentProvider,
                    documentType,
                    description,
                    uploadId.toString(),
                    isManual
                ).collect { state ->
                    handleUploadState(state, method)
                }
            } catch (e: FileNotFoundException) {
                FS.log_e("VerificationCenter", "Couldn't read the file", e)
                errorEvents.postValue(
                    Event(
                        app.getLocalizationManager().getText(
                            getErrorMessage(
                                app,
                                R.string.zg0
                            )
                        )
                    )
                )
            } catch (e: IOException) {
                FS.log_e("VerificationCenter", "Couldn't read the file", e)
                errorEvents.postValue(
                    Event(
                        app.getLocalizationManager().getText(
                            getErrorMessage(
                                app,
                                R.string.ug0
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Each state maps to exactly one hook, so subclasses change behaviour by overriding the hook
     * rather than this dispatcher.
     */
    private fun handleUploadState(state: DocumentUploadState, method: DocumentUploadMethod) {
        when (state) {
            is DocumentUploadState.StartedUploading -> {
                onUploadStarted()
            }
            is DocumentUploadState.ChunkUploaded -> {
                // Maps chunk indexes to a 0..100 percentage. With total = 5, current = 0 gives 100
                // / 5 * 1 = 20 and current = 4 gives 100 / 5 * 5 = 100.
                updateProgress((100.0 / state.total * (state.current + 1)).roundToInt())
            }
            is DocumentUploadState.UploadFinished -> {
                onUploadFinished(method = method, documentId = state.documentId)
            }
            is DocumentUploadState.ChunkSendFailed -> {
                onChunkSendFailed()
            }
            is DocumentUploadState.UploadError -> {
                onUploadError(state.error)
            }
        }
    }

    /**
     * Requires at least two items and uploads only the first two. A null uri becomes Uri.EMPTY and
     * a null size becomes 0.
     */
    open fun uploadMultiDocument(
        listItem: List<UploadPhotoItem>,
        method: DocumentUploadMethod
    ) {

        viewModelScope.launch {
            try {
                coroutineScope {
                    // async only wraps the calls that build the two flows. If opening a stream
                    // throws, coroutineScope cancels the sibling and rethrows into the catches
                    // below.
                    val job1 = async {
                        documentsDataManager.uploadDocument(
                            getFileName(
                                listItem[0].uri ?: Uri.EMPTY
                            ),
                            DocumentProvider(
                                app.contentResolver.openInputStream(
                                    listItem[0].uri ?: Uri.EMPTY
                                )
                                    ?: throw FileNotFoundException(),
                                listItem[0].size ?: 0
                            ),
                            listItem[0].documentType,
                            null,
                            uploadId.toString(),
                            false
                        )
                    }
                    val job2 = async {
                        documentsDataManager.uploadDocument(
                            getFileName(
                                listItem[1].uri ?: Uri.EMPTY
                            ),
                            DocumentProvider(
                                app.contentResolver.openInputStream(
                                    listItem[1].uri ?: Uri.EMPTY
                                )
                                    ?: throw FileNotFoundException(),
                                listItem[1].size ?: 0
                            ),
                            listItem[1].documentType,
                            null,
                            uploadId.toString(),
                            false
                        )
                    }

                    // Both flows exist only after this point. combine starts pairing their latest
                    // states only once each flow has emitted at least one value.
                    val uploads = awaitAll(job1, job2)
                    // Both uploads only count as one state change when they are in the same state.
                    combine(uploads[0], uploads[1]) { a, b ->
                        if (a is DocumentUploadState.StartedUploading
                            && b is DocumentUploadState.StartedUploading
                        ) {
                            onUploadStarted()
                        }
                        if (a is DocumentUploadState.UploadFinished
                            && b is DocumentUploadState.UploadFinished
                        ) {
                            onUploadFinished(method = method)
                        }
                        if (a is DocumentUploadState.ChunkUploaded
                            && b is DocumentUploadState.ChunkUploaded
                        ) {
                            // Worked example: with totals 3 and 2 the divisor is 4. Currents 0 and
                            // 0 give 100 / 4 * 1 = 25, and currents 2 and 1 give 100 / 4 * 4 =
                            // 100.
                            updateProgress(
                                (100.0 / (a.total + b.total - 1) * (a.current + b.current + 1))
                                    .roundToInt()
                            )
                        }
                        // Only the first item's error is reported. Mixed pairs, and any state not
                        // tested here, change nothing.
                        if (a is DocumentUploadState.UploadError
                            && b is DocumentUploadState.UploadError
                        ) {
                            onUploadError(a.error)
                        }
                    }.collect()
                }
            } catch (e: FileNotFoundException) {
                FS.log_e("VerificationCenter", "Couldn't read the file", e)
                errorEvents.postValue(
                    Event(
                        app.getLocalizationManager().getText(
                            getErrorMessage(
                                app,
                                R.string.zg0
                            )
                        )
                    )
                )
            } catch (e: IOException) {
                FS.log_e("VerificationCenter", "Couldn't read the file", e)
                errorEvents.postValue(
                    Event(
                        app.getLocalizationManager().getText(
                            getErrorMessage(
                                app,
                                R.string.ug0
                            )
                        )
                    )
                )
            }
        }
    }

    open fun setReadyState(isReady: Boolean) = readyState.set(isReady)

    /**
     * Hook called from onUploadFinished on Dispatchers.Default. The base version does nothing.
     */
    protected open suspend fun awaitCompletion() {}

    /**
     * Prefers the provider's display name. Otherwise it keeps a fallback built from the document
     * type name and the extension mapped from the URI's MIME type.
     */
    protected fun getFileName(uri: Uri): String {
        val type = documentType ?: DocumentTypeEnum.UNKNOWN
        val contentResolver: ContentResolver = app.contentResolver
        val mime = MimeTypeMap.getSingleton()
        var extension: String? = mime.getExtensionFromMimeType(contentResolver.getType(uri))
        var baseName = "${type.name}.$extension"
        // A null projection asks for all columns. A null cursor leaves the fallback name in place.
        val cursor = contentResolver.query(uri, null, null, null, null)
        cursor?.let {
            try {
                val nameIndex: Int = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                it.moveToFirst()
                // If the display-name column is missing, the index is -1; if the cursor is empty,
                // moveToFirst fails. In both cases getString throws and the fallback name is kept.
                baseName = it.getString(nameIndex)
                cursor.close()
            } catch (e: Exception) {
                FS.log_e("VerificationCenter", "An error occurred while reading file name!")
                cursor.close()
            }
        }
        return baseName
    }




    /**
     * FINAL_REJECTED maps to the permanent REJECTED status, while REJECTED maps to REJECTED_TEMP.
     * A null status or any unlisted value becomes NOT_VERIFIED.
     */
    protected fun toVerifyStatus(document: DocumentTO) =
        when (document.status) {
            DocumentStatusEnum.IN_REVIEW -> MyProfileVerifyStatus.IN_REVIEW
            DocumentStatusEnum.PENDING -> MyProfileVerifyStatus.PENDING
            DocumentStatusEnum.APPROVED -> MyProfileVerifyStatus.APPROVED
            DocumentStatusEnum.FINAL_REJECTED -> MyProfileVerifyStatus.REJECTED
            DocumentStatusEnum.REJECTED -> MyProfileVerifyStatus.REJECTED_TEMP
            DocumentStatusEnum.EXPIRED -> MyProfileVerifyStatus.EXPIRED
            DocumentStatusEnum.PENDING_EXPIRATION -> MyProfileVerifyStatus.PENDING_EXPIRATION
            DocumentStatusEnum.UNDEFINED -> MyProfileVerifyStatus.NEEDED
            else -> MyProfileVerifyStatus.NOT_VERIFIED
        }

    private fun createImageFile(): File {
        // Locale.US keeps the timestamp digits the same whatever the device locale, since the
        // pattern itself comes from a resource.
        val timeStamp = SimpleDateFormat(app.getString(R.string.ri0), Locale.US).format(Date())
        val prefix = "JPEG_${timeStamp}_"
        val storageDirectory = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts generated characters between prefix and suffix, so two captures
        // in the same second still get distinct files. A null directory makes it use the system
        // temp directory.
        return File.createTempFile(prefix, IMAGE_SUFFIX, storageDirectory)
    }

    companion object {
        /**
         * Upper bound in bytes for the statSize checked in checkFileSize. Sizes must be strictly
         * below it.
         */
        private const val MAX_DOCUMENT_SIZE = 10485760L
        /**
         * selectUploadSource compares these against the type string from the view, so callers must
         * pass exactly these values.
         */
        private const val UPLOAD_TYPE_PICK_FROM_GALLERY = "pick_from_gallery"
        private const val UPLOAD_TYPE_TAKE_PHOTO = "take_photo"
        private const val UPLOAD_TYPE_PICK_FROM_FILE = "pick_from_file"
        private const val IMAGE_SUFFIX = ".jpg"
    }
}
