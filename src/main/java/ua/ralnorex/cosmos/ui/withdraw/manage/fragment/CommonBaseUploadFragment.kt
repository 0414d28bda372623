/*
 * Turns the upload view model's events into system requests, and feeds the results back into the
 * view model or into calls on the subclass. A source chosen through handle goes to
 * selectUploadSource. The view model then answers with an event: takePhotoEvent asks for the
 * CAMERA permission and passes the answer back, cameraUriEvent opens the camera on the URI it
 * carries, and the gallery and file events open the content picker. A picked URI goes straight to
 * checkAndUploadFile, and results on uploadResultFlow are stored through updateDocuments. The
 * finish and error events end in onUploadSuccess or onUploadError.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.documents.GetContentContract
import ua.gartevan.cosmos.utils.observeInFragment
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.PickFromFile
import ua.ralnorex.cosmos.core.action.navigation.PickFromGallery
import ua.ralnorex.cosmos.core.action.navigation.RemovePhoto
import ua.ralnorex.cosmos.core.action.navigation.RetakePhoto
import ua.ralnorex.cosmos.core.action.navigation.TakePhotoAction
import ua.ralnorex.cosmos.ui.documents.other.NewUploadOtherDocumentViewModel

/**
 * Base of the payment-method screens that send a supporting document (ownership when adding a
 * method, cancellation when revoking one). The picked file is kept in [uploadViewModel] until the
 * screen uploads it; the upload result comes back through [onUploadSuccess] or [onUploadError].
 */
abstract class CommonBaseUploadFragment<Binding : ViewDataBinding> : ToolbarFragment<Binding>() {

    protected val uploadViewModel: NewUploadOtherDocumentViewModel by viewModel()

    /**
     * True when the current file was taken with the camera rather than picked.
     */
    protected var isCameraCapture: Boolean = false

    abstract val documentType: DocumentTypeEnum

    abstract fun onUploadSuccess(documentId: String)

    abstract fun onUploadError()

    /**
     * All launchers are registered as field initialisers, during construction, because
     * registerForActivityResult must be called before the fragment reaches CREATED. Registering
     * them later, for example in onViewCreated, throws.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            uploadViewModel.onCameraPermissionResult(granted)
        }

    /**
     * The boolean is the camera's report of whether it wrote a picture to the URI it was launched
     * with.
     */
    private val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            uploadViewModel.onPhotoTaken(success)
        }

    /**
     * The contract is launched with a string array read from resources, R.array.c for the gallery
     * and R.array.b for files. The chosen URI goes to checkAndUploadFile and does not pass through
     * uploadResultFlow.
     */
    private val filePickerLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(GetContentContract()) { uri: Uri ->
            uploadViewModel.checkAndUploadFile(uri)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is bound to viewLifecycleOwner, so it stops with the view. A recreated
        // view gets a fresh set without duplicates on the old one.
        uploadViewModel.takePhotoEvent.observe(viewLifecycleOwner, EventObserver {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        })
        uploadViewModel.cameraUriEvent.observe(viewLifecycleOwner, EventObserver {
            takePictureLauncher.launch(it)
        })
        uploadViewModel.pickFromGalleryEvent.observe(viewLifecycleOwner, EventObserver {
            filePickerLauncher.launch(requireContext().resources.getStringArray(R.array.c))
        })
        uploadViewModel.pickFromFileEvent.observe(viewLifecycleOwner, EventObserver {
            filePickerLauncher.launch(requireContext().resources.getStringArray(R.array.b))
        })
        // A refused permission only queues a message; no launcher is started.
        uploadViewModel.permissionDeniedEvent.observe(viewLifecycleOwner, EventObserver {
            notificationHelper.enqueueMessage(msg = localizationManager.getText(R.string.Fh0))
        })
        // A photo from the camera becomes the screen's file, like a picked one.
        watchUploadResults()

        // orEmpty hands the subclass an empty string rather than null when documentId has no
        // value.
        uploadViewModel.uploadFinishedEvent.observe(viewLifecycleOwner, EventObserver {
            onUploadSuccess(uploadViewModel.documentId.value.orEmpty())
        })
        // An upload error is shown to the user first and then reported to the subclass.
        uploadViewModel.errorEvents.observe(viewLifecycleOwner, EventObserver { message ->
            notificationHelper.enqueueMessage(msg = message)
            onUploadError()
        })
    }

    private fun watchUploadResults() {
        // Each result is read as a map, and a missing "uri" or "size" entry becomes null. The
        // result is stored under the view model's currentUploadDocType with the fixed index 0.
        observeInFragment(uploadViewModel.uploadResultFlow) { result ->
            uploadViewModel.updateDocuments(
                uploadViewModel.currentUploadDocType,
                0,
                uri = result["uri"] as Uri?,
                size = result["size"] as Long?
            )
        }
    }

    /**
     * Handles the five upload actions and returns FINISH for them; any other action falls through
     * to the base handler. For take, gallery and file actions the action's tag picks the document
     * type, with documentType as the fallback. documentType.name is always passed as the third
     * argument.
     */
    override fun handle(action: NavAction): NavResult {
        when (action) {
            is TakePhotoAction -> {
                // isCameraCapture is set before the request, so the subclass can later tell
                // whether the stored file came from the camera.
                isCameraCapture = true
                uploadViewModel.selectUploadSource(action.tag ?: documentType, "take_photo", documentType.name)
            }
            is PickFromGallery -> {
                isCameraCapture = false
                uploadViewModel.selectUploadSource(action.tag ?: documentType, "pick_from_gallery", documentType.name)
            }
            is PickFromFile -> {
                isCameraCapture = false
                uploadViewModel.selectUploadSource(action.tag ?: documentType, "pick_from_file", documentType.name)
            }
            is RetakePhoto -> {
                // A retake ignores any tag and always uses the screen's own documentType.
                isCameraCapture = true
                uploadViewModel.selectUploadSource(documentType, "take_photo", documentType.name)
            }
            is RemovePhoto -> {
                // Removal calls updateDocumentsForType for documentType and sets the ready state
                // to false; isCameraCapture keeps its last value.
                uploadViewModel.updateDocumentsForType(documentType)
                uploadViewModel.setReadyState(false)
            }
            else -> return super.handle(action)
        }
        return NavResult.FINISH
    }
}
