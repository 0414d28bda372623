/*
 * Shows the upload screen for one "other" document type passed in the navigation arguments. It
 * lists the picked items, opens pickers and dialogs, and sends the picked file to the upload.
 * onBindingCreated connects the view model's LiveData and flow to the card list, the progress
 * dialog, error navigation, the preview dialog and the success message. Taps in dialogs and cards
 * come back as NavActions through handle(), which records the source (camera or not) and the tag
 * before asking the view model to open that source. DonePhotoPreview writes the picked uri and
 * size into the list, and the submit click in onClick uploads the first item. getDialogController
 * gives each dialog tag its controller, and the fragment itself handles the navigation actions.
 */
package ua.ralnorex.cosmos.ui.documents.other

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.google.android.material.color.MaterialColors
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentUploadOtherDocsBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.ClosePin
import ua.ralnorex.cosmos.core.action.navigation.DonePhotoPreview
import ua.ralnorex.cosmos.core.action.navigation.GoBackFromUpload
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
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.ui.documents.BaseVerificationCenterFragmentWithToolbar
import ua.ralnorex.cosmos.ui.documents.DocumentUploadMethod
import ua.ralnorex.cosmos.ui.documents.NewBaseVerificationViewModel
import ua.ralnorex.cosmos.ui.documents.UploadCardAdapter
import ua.ralnorex.cosmos.ui.documents.UploadPhotoFragmentDirections
import ua.ralnorex.cosmos.ui.documents.UploadProgressDialog
import ua.ralnorex.cosmos.ui.documents.UploadProgressDialogController
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.CloseButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.ralnorex.cosmos.ui.trade.bottomsheet.DocumentUploadStateEditor
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.BackConfirmationBottomDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.DocumentUploadBottomDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.UploadProgressViewState
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.documents.DocumentPreviewDialog
import ua.gartevan.cosmos.ui.documents.sample.ValidAddressCopyDialog
import ua.gartevan.cosmos.utils.observeInFragment

/**
 * Acts as its own click listener for the submit button and as the source of controllers for the
 * dialogs it shows.
 */
class UploadOtherDocsFragment :
    BaseVerificationCenterFragmentWithToolbar<FragmentUploadOtherDocsBinding>(), DialogControllerProvider,
    View.OnClickListener {

    /**
     * Stays null until the end of onBindingCreated, so getViewModel returns null before the
     * binding is set up.
     */
    private var viewModel: NewBaseVerificationViewModel? = null
    /**
     * Last tag from a take-photo, gallery or file action; RetakePhoto reuses it, and a null here
     * makes it use PROOF_OF_RESIDENCE.
     */
    private var selectedDocumentType: DocumentTypeEnum? = null
    /**
     * True after TakePhotoAction or RetakePhoto and false after a gallery or file pick; onClick
     * uses it to choose CAMERA or UPLOAD as the upload method.
     */
    private var useCamera = false

    private val documentViewModel: NewUploadOtherDocumentViewModel by viewModel()
    private val navArgs: UploadOtherDocsFragmentArgs by navArgs()
    /**
     * Lazy, so the adapter is created on first use in onBindingCreated and is kept for the
     * fragment's lifetime.
     */
    private val cardAdapter: UploadCardAdapter by lazy { createCardAdapter() }


    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbarSection

    override fun onBindingCreated(binding: FragmentUploadOtherDocsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // A span count of 1 lays the cards out in one column.
        val layoutManager = GridLayoutManager(requireContext(), 1)
        binding.documentsList.layoutManager = layoutManager
        binding.documentsList.adapter = cardAdapter
        binding.viewModel = documentViewModel
        binding.fragment = this
        setupTermsText()

        // Error messages go to navigateToPhotoUpload, which ignores two known messages and turns
        // the rest into the result screen.
        documentViewModel.errorEvents.observe(viewLifecycleOwner, EventObserver(::navigateToPhotoUpload))

        documentViewModel.uploadingLiveData.observe(viewLifecycleOwner) { isUploading ->
            showUploadProgressDialog(isUploading)
        }

        // Sets the type from the navigation arguments; the item observer below still gets the
        // latest list when it registers, because LiveData delivers its current value on observe.
        documentViewModel.setSelectedDocType(navArgs.docType)


        documentViewModel.uploadItems.observe(viewLifecycleOwner) { uploadItems ->
            cardAdapter.submitList(uploadItems)
        }

        documentViewModel.uploadFinishedEvent.observe(viewLifecycleOwner) {
            showUploadSuccess(it)
        }

        // Copied into a HashMap because handleUploadError reads entries by key and casts them.
        documentViewModel.fileErrors.observe(viewLifecycleOwner) { item ->
            handleUploadError(HashMap(item))
        }

        // Each result is copied into a HashMap and passed to the preview dialog as its arguments.
        observeInFragment(documentViewModel.uploadResultFlow) { item ->
            showDocumentPreview(HashMap(item))
        }

        // Set only after every observer is registered.
        viewModel = documentViewModel

        // Shows the raw docType string from the navigation arguments.
        binding.footerView.text = navArgs.docType
        toolbarManager?.clearOutlineProvider()
    }

    /**
     * Navigates only when the message matches neither localized text fi0 nor Ag0; those two
     * messages are dropped here without any screen change.
     */
    private fun navigateToPhotoUpload(errorDescriptionDefault: String) {
        if (errorDescriptionDefault != app.localizationManager.getText(R.string.fi0) &&
            errorDescriptionDefault != app.localizationManager.getText(R.string.Ag0)
        ) {
            findNavController().tryNavigate(
                UploadPhotoFragmentDirections.toUploadResultFragment(
                    errorDescriptionDefault,
                    false
                )
            )
        }
    }

    /**
     * Acts only on true; a false value does nothing here, and this method never dismisses the
     * dialog.
     */
    private fun showUploadProgressDialog(isUploading: Boolean) {
        if (isUploading) {
            DialogManager.showDialog<UploadProgressDialog>(
                childFragmentManager,
                "upload_progress_dialog",
                hashMapOf("title" to ""),
            )
        }
    }

    /**
     * Ignores the event content: it queues a message built from docType and pops back to R.id.mM,
     * keeping that destination on the stack because inclusive is false.
     */
    private fun showUploadSuccess(it: Event<Any>) {

        notificationHelper.enqueueMessage(
            msg = localizationManager.getText(
                R.string.jj0,
                navArgs.docType
            )
        )

        findNavController().popBackStack(R.id.mM, false)
    }

    /**
     * Acts only when errRes equals R.string.rj0 and ignores every other error; it marks item 0 of
     * the current upload type as failed and keeps the file name and the PDF flag.
     */
    private fun handleUploadError(item: HashMap<String, Any?>) {
        if (item["errRes"] == R.string.rj0) {
            documentViewModel.updateDocuments(
                documentViewModel.currentUploadDocType,
                0,
                null,
                null,
                item["fileName"] as String?,
                item["isPdf"] as Boolean,
                true,
                item["errRes"] as Int,
                true
            )
        }
    }

    /**
     * Uses the "upload_id_document" tag, so getDialogController gives the preview a
     * CosmosDialogController that sends its actions back to handle().
     */
    private fun showDocumentPreview(item: HashMap<String, Any>) {
        DialogManager.showDialog<DocumentPreviewDialog>(
            childFragmentManager,
            "upload_id_document",
            item,
        )
    }

    override fun getToolbarComponents(): Array<ToolbarComponent> {
        return arrayOf(Back(), ImageButton(ImageButtonType.CLOSE_VERIFY, CloseButtonDefaults()))
    }

    /**
     * Returns NavResult.CONTINUE from every branch, including the one that passes to super.handle,
     * whose result is not used.
     */
    override fun handle(action: NavAction): NavResult {
        when (action) {
            is UploadTakePhoto -> {
                // The bottom sheet gets action.tag as its argument, and the source it picks comes
                // back as a take-photo, gallery or file action.
                DialogManager.showDialog<DocumentUploadBottomDialog>(
                    childFragmentManager,
                    "upload_id_document",
                    action.tag,
                )
            }

            is TakePhotoAction -> {
                // Stores the raw tag, which may be null, but passes PROOF_OF_RESIDENCE to the view
                // model when it is null.
                useCamera = true
                selectedDocumentType = action.tag
                documentViewModel.selectUploadSource(
                    action.tag ?: DocumentTypeEnum.PROOF_OF_RESIDENCE,
                    "take_photo",
                    navArgs.docType
                )
            }
            is PickFromGallery -> {
                useCamera = false
                selectedDocumentType = action.tag
                documentViewModel.selectUploadSource(
                    action.tag ?: DocumentTypeEnum.PROOF_OF_RESIDENCE,
                    "pick_from_gallery",
                    navArgs.docType
                )
            }
            is PickFromFile -> {
                useCamera = false
                selectedDocumentType = action.tag
                documentViewModel.selectUploadSource(
                    action.tag ?: DocumentTypeEnum.PROOF_OF_RESIDENCE,
                    "pick_from_file",
                    navArgs.docType
                )
            }
            is DonePhotoPreview -> {
                // Writes the picked uri and size into item 0 of the navigation argument's type,
                // which is the item onClick later uploads.
                documentViewModel.updateDocuments(
                    navArgs.docType,
                    0,
                    uri = action.uploadPhoto?.get("uri") as Uri?,
                    size = action.uploadPhoto?.get("size") as Long
                )
            }
            is RetakePhoto -> {
                // Reopens the camera for the last stored type; selectedDocumentType itself stays
                // unchanged.
                useCamera = true
                documentViewModel.selectUploadSource(
                    selectedDocumentType ?: DocumentTypeEnum.PROOF_OF_RESIDENCE,
                    "take_photo",
                    navArgs.docType
                )
            }
            is ClosePin -> {
                // ask for confirmation only when something has already been picked
                if (documentViewModel.uploadItems.value?.any { it.uri != null } == true) {
                    DialogManager.showDialog<BackConfirmationBottomDialog>(
                        childFragmentManager,
                        "upload_id_document",
                        null,
                    )
                } else {
                    // With no picked uri, or with no list yet, it leaves at once without asking
                    // for confirmation.
                    findNavController().popBackStack(R.id.WA, false)
                }
            }
            is RemovePhoto -> {
                // Clears the items for this tag and resets the ready state to false.
                documentViewModel.updateDocumentsForType(action.tag)
                documentViewModel.setReadyState(false)
            }
            is GoBackFromUpload -> {
                findNavController().popBackStack(R.id.WA, false)
            }
            else -> super.handle(action)
        }
        return NavResult.CONTINUE
    }

    /**
     * Any tag not listed, such as "CONFIRMATION_BOTTOM_DIALOG_TAG", gets a null controller.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? {
        return when (tag) {
            "upload_id_document" -> {
                CosmosDialogController<NewBaseVerificationViewModel, Any, DialogEvent>(navActionHandler = this)
            }
            "back_confirmation_bottom_dialog" -> {
                CosmosDialogController<NewBaseVerificationViewModel, Any, DialogEvent>(navActionHandler = this)
            }
            "upload_progress_dialog" -> {
                // Gets function references, so the controller reads
                // documentViewModel.progressController each time it asks instead of keeping a
                // copy.
                UploadProgressDialogController(
                    this::uploadProgressState,
                    this::documentUploadStateEditor
                )
            }
            else -> null
        }
    }

    override val layoutId: Int get() = R.layout.x7

    override fun getViewModel(): NewBaseVerificationViewModel? {
        return viewModel
    }

    protected fun setViewModel(viewModel: NewBaseVerificationViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Reacts only to the view with id SL; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.SL -> {
                // every picked item has to be valid before the upload starts
                documentViewModel.uploadItems.value?.let {
                    // return@onClick leaves the whole handler at the first item that has an error
                    // or a null size, so one bad item stops the upload.
                    it.forEach {
                        if (it.isError == true || it.size == null) {
                            return@onClick
                        }
                    }
                }
                // Only the first item is uploaded. With an empty or null list the checks pass, and
                // it uploads Uri.EMPTY with size 0L.
                documentViewModel.uploadDocument(
                    documentViewModel.uploadItems.value?.firstOrNull()?.uri ?: Uri.EMPTY,
                    documentViewModel.uploadItems.value?.firstOrNull()?.size ?: 0L,
                    method = if (useCamera) {
                        DocumentUploadMethod.CAMERA
                    } else {
                        DocumentUploadMethod.UPLOAD
                    }
                )
            }
        }
    }

    /**
     * Joins texts ej0 and gj0 with " - " and makes the gj0 part open ValidAddressCopyDialog when
     * tapped.
     */
    private fun setupTermsText() {

        val termsList = arrayListOf(
            app.localizationManager.getText(R.string.ej0),
            app.localizationManager.getText(R.string.gj0)
        )

        val spannableString = SpannableString(TextUtils.join(" - ", termsList))
        val privacyClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                DialogManager.showDialog<ValidAddressCopyDialog>(
                    childFragmentManager,
                    "CONFIRMATION_BOTTOM_DIALOG_TAG",
                    null
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Uses the theme attribute R.attr.N for the link color, or black if the attribute
                // cannot be resolved.
                ds.color = MaterialColors.getColor(
                    requireContext(), R.attr.N, Color.BLACK
                )
            }
        }

        // Finds the first match, case-sensitive. For "Terms - Privacy" the index is 8 and the span
        // covers 8..15. If the ej0 text also contains the gj0 text, the earlier match is the one
        // used.
        val index = spannableString.toString()
            .indexOf(app.localizationManager.getText(R.string.gj0), 0, false)

        spannableString.setSpan(
            privacyClickableSpan,
            index,
            index + (app.localizationManager.getText(R.string.gj0)).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.headerView.text = spannableString;
        // Without LinkMovementMethod the ClickableSpan would be drawn but would not get taps.
        binding.headerView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createCardAdapter() = UploadCardAdapter(this)

    /**
     * The same progressController serves as both the view state and the state editor for
     * UploadProgressDialogController.
     */
    private fun uploadProgressState(): UploadProgressViewState = documentViewModel.progressController

    private fun documentUploadStateEditor(): DocumentUploadStateEditor = documentViewModel.progressController

}
