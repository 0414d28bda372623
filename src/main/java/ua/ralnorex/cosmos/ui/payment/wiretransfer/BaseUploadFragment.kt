/*
 * Hosts the shared upload flow for wire-transfer receipt screens: the user picks camera, gallery
 * or file from a bottom dialog, and the chosen file is uploaded through
 * UploadTransferReceiptViewModel. Actions from the dialogs come back through handle(), which tells
 * the view model which source and document type to use. The view model answers with one-shot
 * events that the observers in onViewCreated turn into permission requests, camera launches or
 * pickers. Launcher callbacks report back to the view model, except picked URIs, which go to the
 * subclass hook handleSelectedUri. Upload progress, success and errors are also pushed from the
 * view model as LiveData and handled at the end of the class.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.google.android.material.snackbar.Snackbar
import com.ralmetro.android.R
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.PickFromFile
import ua.ralnorex.cosmos.core.action.navigation.PickFromGallery
import ua.ralnorex.cosmos.core.action.navigation.RemovePhoto
import ua.ralnorex.cosmos.core.action.navigation.RetakePhoto
import ua.ralnorex.cosmos.core.action.navigation.TakePhotoAction
import ua.ralnorex.cosmos.core.action.navigation.UploadTakePhoto
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogEvent
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.ui.documents.UploadProgressDialog
import ua.ralnorex.cosmos.ui.documents.UploadProgressDialogController
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentCommonFragment
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.UploadBottomDialog
import ua.ralnorex.cosmos.ui.utils.navigateToDirection
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.documents.GetContentContract
import ua.gartevan.cosmos.utils.canStartTrade

abstract class BaseUploadFragment<Binding : ViewDataBinding>(
    layoutId: Int
) : BasePaymentCommonFragment<Binding, BasePaymentCommonViewModel>(layoutId),
    DialogControllerProvider {

    /**
     * Uses Koin's lazy viewModel delegate, so the view model is only created on first access
     * through transferReceiptViewModel.
     */
    private val viewModelLazy = viewModel<UploadTransferReceiptViewModel>()
    protected val transferReceiptViewModel: UploadTransferReceiptViewModel
        get() = viewModelLazy.value

    /**
     * Only this class can assign it, and here it keeps its initial value; it is the fallback
     * whenever a navigation action carries no tag.
     */
    protected var documentType: DocumentTypeEnum = DocumentTypeEnum.WIRE_TRANSFER_DOCUMENT
        private set
    protected val uploadTitle: String = localizationManager.getText(R.string.ag0)
    /**
     * Set to true by TakePhotoAction and RetakePhoto and to false by the gallery and file actions,
     * so subclasses can tell how the current file was obtained.
     */
    protected var isTakingPhoto: Boolean = false
    /**
     * Remembers the tag of the last take-photo, gallery or file action so RetakePhoto can reuse
     * it; a null tag makes RetakePhoto fall back to documentType.
     */
    private var pendingDocumentType: DocumentTypeEnum? = null

    // ── Activity result launchers ─────────────────────────────────────────────
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            transferReceiptViewModel.onCameraPermissionResult(granted)
        }

    /**
     * Writes the photo to the URI supplied by cameraUriEvent and passes only the success flag to
     * the view model.
     */
    private val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            transferReceiptViewModel.onPhotoTaken(success)
        }

    /**
     * Serves both the gallery and the file picker; the two differ only in the string array they
     * launch with.
     */
    private val filePickerLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(GetContentContract()) { uri: Uri ->
            handleSelectedUri(uri)
        }

    // ── Abstract hook ─────────────────────────────────────────────────────────
    abstract fun handleSelectedUri(uri: Uri)

    // ── ViewModel event observers ─────────────────────────────────────────────
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The launchers above are property initializers, so they are registered while the fragment
        // is being constructed, before it is created, as the Activity Result API requires.
        super.onViewCreated(view, savedInstanceState)

        // EventObserver is used for one-shot events so they are not handled again when the view is
        // recreated; the upload state, finish and file-error streams use plain observers instead.
        transferReceiptViewModel.errorEvents.observe(viewLifecycleOwner, EventObserver {
            navigateToReceipt(it)
        })
        transferReceiptViewModel.uploadingLiveData.observe(viewLifecycleOwner) { uploading ->
            showUploadProgress(uploading)
        }
        // Pushes the fragment's document type into the view model each time the view is created.
        transferReceiptViewModel.applyDocumentType(documentType)
        transferReceiptViewModel.uploadFinishedEvent.observe(viewLifecycleOwner) { event ->
            onUploadSuccess(event)
        }
        transferReceiptViewModel.fileErrors.observe(viewLifecycleOwner) { extraData ->
            showUploadError(extraData)
        }

        // Camera chain: a takePhotoEvent starts the permission request, the result goes to
        // onCameraPermissionResult, and the view model then answers through permissionDeniedEvent
        // or cameraUriEvent, both observed below.
        transferReceiptViewModel.takePhotoEvent.observe(viewLifecycleOwner, EventObserver {
            requestCameraPermission()
        })
        transferReceiptViewModel.permissionDeniedEvent.observe(viewLifecycleOwner, EventObserver {
            showPermissionDeniedSnackbar()
        })
        transferReceiptViewModel.cameraUriEvent.observe(viewLifecycleOwner, EventObserver {
            launchTakePicture(it)
        })
        transferReceiptViewModel.pickFromGalleryEvent.observe(viewLifecycleOwner, EventObserver {
            pickImageFromGallery()
        })
        transferReceiptViewModel.pickFromFileEvent.observe(viewLifecycleOwner, EventObserver {
            pickFileFromStorage()
        })

    }

    /**
     * Tells the dialog framework which controller handles each dialog tag. Both
     * CosmosDialogController entries use this fragment as navActionHandler, so their actions
     * arrive in handle(). Unknown tags return null.
     */
    override fun getDialogController(dialogTag: String?): DialogController<*, *>? =
        when (dialogTag) {
            "back_confirmation_bottom_dialog" -> CosmosDialogController<Any, Any, DialogEvent>(navActionHandler = this)
            "upload_progress_dialog" ->
                UploadProgressDialogController(
                    { transferReceiptViewModel.progressController },
                    { transferReceiptViewModel.progressController }
                )
            "upload_id_document" -> CosmosDialogController<Any, Any, DialogEvent>(navActionHandler = this)
            else -> null
        }

    /**
     * Every branch ends with NavResult.FINISH, including the one delegated to super.handle, whose
     * own result is not returned.
     */
    override fun handle(navigate: NavAction): NavResult {
        when (navigate) {
            is UploadTakePhoto -> {
                // Opens the source chooser, with this fragment acting as both host and handler.
                UploadBottomDialog.show(this, this)
            }
            is TakePhotoAction -> {
                isTakingPhoto=true
                // Example: a PickFromGallery action with a null tag stores null here and uploads
                // as documentType, and a later RetakePhoto also falls back to documentType.
                pendingDocumentType=navigate.tag
                transferReceiptViewModel.selectUploadSource(
                    navigate.tag ?: documentType, "take_photo", uploadTitle
                )
            }
            is PickFromGallery -> {
                isTakingPhoto=false
                pendingDocumentType=navigate.tag
                transferReceiptViewModel.selectUploadSource(
                    navigate.tag ?: documentType, "pick_from_gallery", uploadTitle
                )
            }
            is PickFromFile -> {
                isTakingPhoto=false
                pendingDocumentType=navigate.tag
                transferReceiptViewModel.selectUploadSource(
                    navigate.tag ?: documentType, "pick_from_file", uploadTitle
                )
            }
            is RetakePhoto -> {
                // Reuses the document type of the previous pick rather than a tag on the
                // RetakePhoto action.
                isTakingPhoto=true
                transferReceiptViewModel.selectUploadSource(
                    pendingDocumentType ?: documentType, "take_photo", uploadTitle
                )
            }
            is RemovePhoto -> {
                // Clears the documents stored for the tagged type and marks the form as not ready,
                // so the user has to provide a file again.
                transferReceiptViewModel.updateDocumentsForType(navigate.tag)
                transferReceiptViewModel.setReadyState(false)
            }
            else -> super.handle(navigate)
        }
        return NavResult.FINISH
    }

    // ── Camera permission ─────────────────────────────────────────────────────
    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun launchTakePicture(uri: Uri) {
        takePictureLauncher.launch(uri)
    }

    private fun showPermissionDeniedSnackbar() {

        // Shown when the view model reports a camera denial; the action button opens this app's
        // system settings page so the permission can be granted there.
        Snackbar.make(
            binding.root,
            localizationManager.getText(R.string.Fh0),
            Snackbar.LENGTH_LONG
        ).setAction(localizationManager.getText(R.string.gi0)
        ) { openAppSettings(it) }.show()

    }

    private fun openAppSettings(view: View) {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package: URI built from this app's own package name selects its page in the system
            // app details settings.
            data = android.net.Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }

    // ── Gallery / file pickers ────────────────────────────────────────────────
    private fun pickImageFromGallery() {

        // The string array passed to the launcher comes from resources and differs from the one
        // used by pickFileFromStorage.
        filePickerLauncher.launch(requireContext().resources.getStringArray(R.array.c))
    }

    private fun pickFileFromStorage() {

        filePickerLauncher.launch(requireContext().resources.getStringArray(R.array.b))

    }

    // ── Common navigation / progress ─────────────────────────────────────────
    private fun navigateToReceipt(errorMessage: String) {
        // Compares the error with two localized texts; for those, the user stays on this screen,
        // and any other message opens the upload result screen with that message.
        when (errorMessage) {
            app.localizationManager.getText(R.string.Ag0),
            app.localizationManager.getText(R.string.fi0) -> {
                // no navigation for these messages
            }
            else -> findNavController().navigateToDirection(
                UploadTransferReceiptFragmentDirections.toUploadResultFragment(errorMessage, false, true)
            )
        }
    }

    /**
     * Acts only when uploading becomes true; a false value does nothing here.
     */
    private fun showUploadProgress(uploading: Boolean) {
        if (uploading) {
            val processTitle = hashMapOf("title" to "")
            val fragmentManager = childFragmentManager
            // Reuses a progress dialog already attached under the same tag, otherwise creates one
            // through its no-argument constructor.
            val dialog: DialogFragment =
                fragmentManager.findFragmentByTag("upload_progress_dialog") as? UploadProgressDialog
                    ?: UploadProgressDialog::class.java.getConstructor().newInstance()
            // Reads the application from the primary navigation fragment's context, so the cast
            // gives null when there is no such fragment or it has no context.
            val application = fragmentManager.primaryNavigationFragment?.context?.applicationContext
                as? CosmosApplication
            // The dialog is skipped when the application check passes
            if (application == null || !application.canStartTrade(baseAnalyticsManager)) {
                // TAG_ARG matches the key that getDialogController maps to
                // UploadProgressDialogController, which reads the view model's progressController.
                dialog.arguments = Bundle().apply {
                    putString("TAG_ARG", "upload_progress_dialog")
                    putSerializable("PARAMS_ARG", processTitle)
                }
                // A dialog that already has a Dialog instance is not shown a second time.
                if (dialog.dialog == null) {
                    dialog.show(fragmentManager, "upload_progress_dialog")
                }
            }
        }
    }

    // ── Upload result handling ────────────────────────────────────────────────
    private fun onUploadSuccess(event: Event<*>) {
        // On success it queues a notification, publishes a result for the previous screen and
        // leaves this one. The result is set before navigateUp so it is already there when the
        // previous destination resumes.
        notificationHelper.enqueueMessage(
            msg = localizationManager.getText(R.string.zu),
        )
        setFragmentResult(
            "upload_transfer_receipt_result",
            Bundle().apply { putBoolean("success", true) }
        )
        findNavController().navigateUp()
    }

    /**
     * Only the error whose errRes equals R.string.rj0 updates the document list; any other entry
     * in fileErrors is ignored here.
     */
    private fun showUploadError(extraData: Map<String, Any?>) {
        val errRes = extraData["errRes"]
        if (errRes == R.string.rj0) {
            // Marks the current document type as failed, with zero as the second argument and null
            // as the third. isPdf must be a non-null Boolean and errRes an Int, otherwise the
            // casts throw.
            transferReceiptViewModel.updateDocuments(
                transferReceiptViewModel.currentUploadDocType,
                0,
                null,
                isPdf = extraData["isPdf"] as Boolean,
                fileName = extraData["fileName"] as String?,
                isError = true,
                errorText = extraData["errRes"] as Int,
                shouldUseNewErrorText = true
            )
        }
    }
    companion object
}
