/*
 * Screen where the user attaches photos or files for one kind of document and submits them. The
 * kind is chosen by args.documentTag. Pick and preview dialogs send nav actions to handle. handle
 * records documentType and usingCamera, asks the id or residence view model to start a source, and
 * writes the chosen uri and size into verificationViewModel. The view model's item LiveData flows
 * back through the update methods into the adapter. onClick checks the items and starts the
 * upload, and the uploading, finished and error observers then drive dialogs and navigation.
 * onBindingCreated must run first, because it assigns verificationViewModel, which handle and
 * onClick use.
 */
package ua.ralnorex.cosmos.ui.documents

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.google.android.material.color.MaterialColors
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentUploadPhotoBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.ClosePin
import ua.ralnorex.cosmos.core.action.navigation.DonePhotoPreview
import ua.ralnorex.cosmos.core.action.navigation.GoBackFromUpload
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavBack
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
import ua.ralnorex.cosmos.ui.documents.id.NewUploadIdViewModel
import ua.ralnorex.cosmos.ui.documents.residence.NewUploadResidenceViewModel
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPassportItem
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem
import ua.ralnorex.cosmos.ui.onboarding.popFragmentToOnboardingStart
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.CloseButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.BackConfirmationBottomDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.DocumentUploadBottomDialog
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.documents.DocumentPreviewDialog
import ua.gartevan.cosmos.ui.documents.sample.ValidAddressCopyDialog
import ua.gartevan.cosmos.ui.documents.sample.ValidCopyDialog
import ua.gartevan.cosmos.utils.observeInFragment

class UploadPhotoFragment : BaseVerificationCenterFragmentWithToolbar<FragmentUploadPhotoBinding>(),
    NavActionHandler,
    DialogControllerProvider,
    View.OnClickListener {

    /**
     * documentTag decides the grid, the view model, the caption and which item list is shown.
     * isOnboarding decides manual mode, whether the close button appears and where a finished
     * upload goes.
     */
    private val argsLazy = navArgs<UploadPhotoFragmentArgs>()

    /**
     * Created by Koin only when first read. handle and onClick may read it even when
     * verificationViewModel is the residence instance.
     */
    private val idViewModelLazy = viewModel<NewUploadIdViewModel>()

    /**
     * Used as verificationViewModel only for the residence tag. handle also routes residence and
     * null-tag sources here under any documentTag.
     */
    private val residenceViewModelLazy = viewModel<NewUploadResidenceViewModel>()

    /**
     * Built on first read, which happens when the adapter is attached in onBindingCreated.
     */
    private val adapterLazy = lazy { UploadCardAdapter(this) }

    private val args get() = argsLazy.value

    private val adapter get() = adapterLazy.value

    private val idViewModel get() = idViewModelLazy.value

    private val residenceViewModel get() = residenceViewModelLazy.value

    /**
     * Assigned in onBindingCreated. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why onDestroy checks isInitialized.
     */
    private lateinit var verificationViewModel: NewVerificationCenterViewModel

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    override fun onBindingCreated(binding: FragmentUploadPhotoBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Exposes this fragment to data-binding expressions in the layout.
        binding.fragment = this

        setupConsentText()

        // The id and driving licence tags get two columns. Residence, passport and any unknown tag
        // get one.
        val layoutManager = when {
            args.documentTag == "upload_id_document" -> {
                GridLayoutManager(requireContext(), 2)
            }

            args.documentTag == "upload_residence_document" -> {
                GridLayoutManager(requireContext(), 1)
            }

            args.documentTag == "upload_driving_license_document" -> {
                GridLayoutManager(requireContext(), 2)
            }

            args.documentTag == "upload_passport_document" -> {
                GridLayoutManager(requireContext(), 1)
            }

            else -> {
                GridLayoutManager(requireContext(), 1)
            }
        }

        binding.recyclerView.layoutManager = layoutManager

        // Only the residence tag takes residenceViewModel. Id, passport, driving licence and
        // unknown tags all share idViewModel.
        val viewModel =
            if (args.documentTag == "upload_residence_document") residenceViewModel else idViewModel
        verificationViewModel = viewModel
        binding.viewModel = verificationViewModel

        // Must be set before the errorEvents observer below, because getViewModel() returns this
        // field. If it were null the safe call would skip the observer.
        baseViewModel = verificationViewModel
        verificationViewModel.setManual(args.isOnboarding)
        binding.toolbarSection.sectionThird.visibility = View.GONE


        // Error messages go to navigateToUploadScreen, which ignores two specific localized texts.
        getViewModel()?.errorEvents?.observe(viewLifecycleOwner, EventObserver { message ->
            navigateToUploadScreen(message)
        })

        verificationViewModel.uploadingLiveData.observe(viewLifecycleOwner) { isUploading ->
            showUploadProgress(isUploading)
        }

        // A plain databinding callback is not tied to any lifecycle, so onDestroy removes it by
        // hand.
        verificationViewModel.readyState.addOnPropertyChangedCallback(uploadStatusPropertyCallback)
        verificationViewModel.uploadFinishedEvent.observe(viewLifecycleOwner) {
            handleUploadSuccess()
        }

        // Copied into a HashMap because handleUploadError takes that type.
        verificationViewModel.fileErrors.observe(viewLifecycleOwner) { map ->
            handleUploadError(HashMap(map))
        }

        // All four lists are observed whatever the tag. Each update method drops the lists that do
        // not match documentTag, so the adapter only ever holds one kind.
        verificationViewModel.idItems.observe(viewLifecycleOwner) { items ->
            updateIdItems(items)
        }

        verificationViewModel.passportItems.observe(viewLifecycleOwner) { items ->
            updatePassportItems(items)
        }

        verificationViewModel.drivingLicenseItems.observe(viewLifecycleOwner) { items ->
            updateDrivingLicenseItems(items)
        }

        verificationViewModel.residenceItems.observe(viewLifecycleOwner) { items ->
            updateResidenceItems(items)
        }

        toolbarManager?.clearOutlineProvider()

        // There is no else branch, so an unknown tag keeps whatever text the layout sets on
        // secondTextView.
        when (args.documentTag) {
            "upload_id_document" -> {
                binding.secondTextView.text =
                    app.localizationManager.getText(R.string.ij0)
            }

            "upload_residence_document" -> {
                binding.secondTextView.text =
                    app.localizationManager.getText(R.string.Ti0)
            }

            "upload_driving_license_document" -> {
                binding.secondTextView.text =
                    app.localizationManager.getText(R.string.Ui0)
            }

            "upload_passport_document" -> {
                binding.secondTextView.text =
                    app.localizationManager.getText(R.string.kj0)
            }
        }
    }

    /**
     * This is a property initializer, so it exists before onBindingCreated registers it. It reads
     * readyState itself and ignores propertyId, so any change recolours the label: R.color.R1 when
     * ready, R.color.U1 otherwise.
     */
    private val uploadStatusPropertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            binding.buttonComponent.labelView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (verificationViewModel.readyState.get()) R.color.R1 else R.color.U1
                )
            )
        }
    }

    /**
     * notifyDataSetChanged after submitList rebinds every row, whatever submitList itself diffs.
     */
    private fun updateResidenceItems(items: List<UploadPassportItem>) {
        if (args.documentTag == "upload_residence_document") {
            adapter.submitList(items)
            adapter.notifyDataSetChanged()
        }
    }

    private fun updateDrivingLicenseItems(items: List<UploadPhotoItem>) {
        if (args.documentTag == "upload_driving_license_document") {
            adapter.submitList(items)
            adapter.notifyDataSetChanged()
        }
    }

    private fun updatePassportItems(items: List<UploadPassportItem>) {
        if (args.documentTag == "upload_passport_document") {
            adapter.submitList(items)
            adapter.notifyDataSetChanged()
        }
    }

    private fun updateIdItems(items: List<UploadPhotoItem>) {
        if (args.documentTag == "upload_id_document") {
            adapter.submitList(items)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The slot comes from documentType, the tag of the last take or pick action. Front, residence
     * and plain id map to 0, back maps to 1, and null or any other value stays 3. For example,
     * PROOF_OF_ID_BACK gives 1. Only errors whose "errRes" equals R.string.rj0 are written back.
     * They are marked on currentUploadDocType, and the map must then hold a Boolean "isPdf" and an
     * Int "errRes".
     */
    private fun handleUploadError(map: HashMap<String, Any?>) {
        var index = 3
        when (documentType) {
            DocumentTypeEnum.PROOF_OF_ID_FRONT -> index = 0
            DocumentTypeEnum.PROOF_OF_RESIDENCE -> index = 0
            DocumentTypeEnum.PROOF_OF_ID -> index = 0
            DocumentTypeEnum.PROOF_OF_ID_BACK -> index = 1
        }
        if (map["errRes"] == R.string.rj0) {
            verificationViewModel.updateDocuments(
                verificationViewModel.currentUploadDocType,
                index,
                null, null, map["fileName"] as String?, map["isPdf"] as Boolean,
                true,
                map["errRes"] as Int,
                true
            )
        }
    }

    /**
     * Shows a localized "uploaded" notice, then navigates. During onboarding, a finished residence
     * upload returns to the onboarding start, and any other document continues to the address
     * upload. Outside onboarding, the stack pops back to R.id.vm, keeping that destination; where that
     * is not on the stack (entered from the profile), it pops this screen, back to where the upload began.
     */
    private fun handleUploadSuccess() {
        // The document name is inserted into the R.string.pj0 template, so the notice names
        // residence or the general document.
        val documentName = if (args.documentTag == "upload_residence_document") {
            localizationManager.getText(R.string.Kh0)
        } else {
            localizationManager.getText(R.string.ci0)
        }

        val message = localizationManager.getText(R.string.pj0, documentName)
        notificationHelper.enqueueTextMessage(msg = message)

        if (args.isOnboarding) {
            if (args.documentTag == "upload_residence_document") {
                popFragmentToOnboardingStart()
            } else {
                findNavController().navigate(UploadPhotoFragmentDirections.toUploadAddress(true))
            }
        } else {
            findNavController().popBackStack(R.id.vm, false) || findNavController().popBackStack()
        }
    }

    /**
     * Builds the caption "A - B" from two localized texts and makes only B clickable.
     */
    private fun setupConsentText() {
        val s = arrayListOf(
            app.localizationManager.getText(R.string.ej0),
            app.localizationManager.getText(R.string.gj0)
        )
        val spannableString = SpannableString(TextUtils.join(" - ", s))
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // The residence tag opens the address-copy sample, and every other tag opens the
                // general copy sample. Both use the same dialog tag.
                if (args.documentTag == "upload_residence_document") {
                    DialogManager.showDialog<ValidAddressCopyDialog>(
                        childFragmentManager,
                        "CONFIRMATION_BOTTOM_DIALOG_TAG"
                    )
                } else {
                    DialogManager.showDialog<ValidCopyDialog>(
                        childFragmentManager,
                        "CONFIRMATION_BOTTOM_DIALOG_TAG"
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // The super call keeps ClickableSpan's default styling. Only the colour is
                // replaced, using theme attribute R.attr.N with black when that attribute does not
                // resolve.
                super.updateDrawState(ds)
                ds.color = MaterialColors.getColor(
                    requireContext(),
                    R.attr.N,
                    Color.BLACK
                )
            }
        }
        // indexOf finds the first occurrence of B. That is A.length + 3 unless A itself contains
        // B. For example, with A = "Use a valid copy" (16 chars) and B = "See sample" (10 chars),
        // the span covers 19 to 29.
        val indexOf = spannableString.toString().indexOf(
            app.localizationManager.getText(R.string.gj0)
        )
        spannableString.setSpan(
            clickableSpan,
            indexOf,
            indexOf + app.localizationManager.getText(R.string.gj0).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.titleText.text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
    }

    override val layoutId: Int get() = R.layout.A7

    /**
     * Mirrors verificationViewModel once onBindingCreated runs, and is what getViewModel returns.
     */
    protected var baseViewModel: NewBaseVerificationViewModel? = null

    /**
     * Null until the first take, gallery or file action. DonePhotoPreview, RetakePhoto and
     * handleUploadError read it to choose a slot.
     */
    private var documentType: DocumentTypeEnum? = null

    /**
     * Reflects only the most recent source. Take and retake set it, gallery and file clear it, and
     * onClick reports CAMERA or UPLOAD for the whole batch from it.
     */
    private var usingCamera = false

    /**
     * Receives actions from dialogs whose controllers were built with navActionHandler = this. It
     * returns CONTINUE for every action, including unmatched ones.
     */
    override fun handle(action: NavAction): NavResult {
        when (action) {
            is UploadTakePhoto -> {
                // The source picker is shown under "upload_id_document", so its controller routes
                // the chosen source back into this method. action.tag tells it which document it
                // is for.
                DialogManager.showDialog<DocumentUploadBottomDialog>(
                    childFragmentManager,
                    "upload_id_document",
                    action.tag
                )
            }

            is TakePhotoAction -> {
                usingCamera = true
                documentType = action.tag
                // The three id tags go to idViewModel, and their ?: fallback can never fire there.
                // Residence, other tags and null go to residenceViewModel, where null becomes
                // PROOF_OF_RESIDENCE. args.documentTag is passed along, so passport and driving
                // licence sources also flow through these calls.
                if (action.tag == DocumentTypeEnum.PROOF_OF_ID_FRONT || action.tag == DocumentTypeEnum.PROOF_OF_ID_BACK || action.tag == DocumentTypeEnum.PROOF_OF_ID) {
                    idViewModel.selectUploadSource(
                        action.tag ?: DocumentTypeEnum.PROOF_OF_ID_FRONT,
                        "take_photo",
                        args.documentTag
                    )
                } else {
                    residenceViewModel.selectUploadSource(
                        action.tag ?: DocumentTypeEnum.PROOF_OF_RESIDENCE,
                        "take_photo",
                        args.documentTag
                    )
                }
            }

            is PickFromGallery -> {
                // Same routing as TakePhotoAction, but marked as not using the camera.
                usingCamera = false
                documentType = action.tag
                if (action.tag == DocumentTypeEnum.PROOF_OF_ID_FRONT || action.tag == DocumentTypeEnum.PROOF_OF_ID_BACK || action.tag == DocumentTypeEnum.PROOF_OF_ID) {
                    idViewModel.selectUploadSource(
                        action.tag ?: DocumentTypeEnum.PROOF_OF_ID_FRONT,
                        "pick_from_gallery",
                        args.documentTag
                    )
                } else {
                    residenceViewModel.selectUploadSource(
                        action.tag ?: DocumentTypeEnum.PROOF_OF_RESIDENCE,
                        "pick_from_gallery",
                        args.documentTag
                    )
                }
            }

            is PickFromFile -> {
                // Same routing as PickFromGallery, with the file source string.
                usingCamera = false
                documentType = action.tag
                if (action.tag == DocumentTypeEnum.PROOF_OF_ID_FRONT || action.tag == DocumentTypeEnum.PROOF_OF_ID_BACK || action.tag == DocumentTypeEnum.PROOF_OF_ID) {
                    idViewModel.selectUploadSource(
                        action.tag ?: DocumentTypeEnum.PROOF_OF_ID_FRONT,
                        "pick_from_file",
                        args.documentTag
                    )
                } else {
                    residenceViewModel.selectUploadSource(
                        action.tag ?: DocumentTypeEnum.PROOF_OF_RESIDENCE,
                        "pick_from_file",
                        args.documentTag
                    )
                }
            }

            is DonePhotoPreview -> {


                // Uses the same slot mapping as handleUploadError: back side is 1, front, plain id
                // and residence are 0, otherwise 3. uploadPhoto must be non-null and hold a Long
                // "size", while "uri" may be null.
                var i = 3
                when (documentType) {
                    DocumentTypeEnum.PROOF_OF_ID_FRONT -> i = 0
                    DocumentTypeEnum.PROOF_OF_RESIDENCE -> i = 0
                    DocumentTypeEnum.PROOF_OF_ID -> i = 0
                    DocumentTypeEnum.PROOF_OF_ID_BACK -> i = 1
                }
                verificationViewModel.updateDocuments(
                    args.documentTag, i,
                    action.uploadPhoto?.get("uri") as Uri?,
                    action.uploadPhoto!!["size"] as Long,
                )
            }

            is RetakePhoto -> {
                // The tag is not read from the action. The previous documentType is reused, and a
                // null one is routed to residenceViewModel as PROOF_OF_RESIDENCE.
                usingCamera = true
                if (documentType == DocumentTypeEnum.PROOF_OF_ID_FRONT || documentType == DocumentTypeEnum.PROOF_OF_ID_BACK || documentType == DocumentTypeEnum.PROOF_OF_ID) {
                    idViewModel.selectUploadSource(
                        documentType ?: DocumentTypeEnum.PROOF_OF_ID_FRONT,
                        "take_photo",
                        args.documentTag
                    )
                } else {
                    residenceViewModel.selectUploadSource(
                        documentType ?: DocumentTypeEnum.PROOF_OF_RESIDENCE,
                        "take_photo",
                        args.documentTag
                    )
                }
            }

            is RemovePhoto -> {
                // Clearing readyState fires uploadStatusPropertyCallback, so the submit label
                // turns back to R.color.U1.
                verificationViewModel.updateDocumentsForType(action.tag)
                verificationViewModel.setReadyState(false)
            }

            is ClosePin -> {
                // Checks all four lists, not just the current tag. An item counts as added only
                // when its uri is non-null.
                val hasIdPhotos = verificationViewModel.idItems.value?.any { it.uri != null } == true
                val hasPassportPhotos = verificationViewModel.passportItems.value?.any { it.uri != null } == true
                val hasDrivingLicensePhotos = verificationViewModel.drivingLicenseItems.value?.any { it.uri != null } == true
                val hasResidencePhotos = verificationViewModel.residenceItems.value?.any { it.uri != null } == true
                val anyPhotosAdded = hasIdPhotos || hasPassportPhotos || hasDrivingLicensePhotos || hasResidencePhotos

                if (!anyPhotosAdded) {
                    // With nothing added, this leaves the same way a non-onboarding success does.
                    // Otherwise the confirmation dialog's controller sends its choice back here.
                    findNavController().popBackStack(R.id.vm, false) || findNavController().popBackStack()
                } else {
                    DialogManager.showDialog<BackConfirmationBottomDialog>(
                        childFragmentManager,
                        "upload_id_document"
                    )
                }
            }

            is GoBackFromUpload -> {
                findNavController().popBackStack(R.id.vm, false) || findNavController().popBackStack()
            }

            is NavBack -> {
                // Unlike the close paths, this goes up one level instead of popping to R.id.vm.
                findNavController().navigateUp()
            }

            else -> {
            }
        }
        return NavResult.CONTINUE
    }

    /**
     * Maps the tags passed to showDialog to controllers. Several dialogs share the
     * "upload_id_document" tag and therefore one controller, and unknown tags get null.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? = when (tag) {
        "back_confirmation_bottom_dialog" -> CosmosDialogController<Any, Any, DialogEvent>(navActionHandler = this)

        "upload_progress_dialog" -> UploadProgressDialogController(
            { verificationViewModel.progressController },
            { verificationViewModel.progressController }
        )

        "upload_id_document" -> CosmosDialogController<Any, Any, DialogEvent>(navActionHandler = this)

        else -> null
    }

    /**
     * Back is always present. Outside onboarding the close button is added too, and during
     * onboarding takeIf yields null and filterNotNull leaves Back alone.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> = listOf<ToolbarComponent?>(
        Back(),
        ImageButton(ImageButtonType.CLOSE_VERIFY, CloseButtonDefaults()).takeIf { !args.isOnboarding }
    ).filterNotNull().toTypedArray()

    /**
     * Null until onBindingCreated has run.
     */
    override fun getViewModel(): NewBaseVerificationViewModel? {
        return baseViewModel
    }

    override fun onClick(view: View?) {
        // Only clicks on R.id.SL act. For each tag, one item with isError true or a null size
        // returns from onClick, so nothing is uploaded.
        if (view?.id == R.id.SL) {
            when (args.documentTag) {
                "upload_id_document" -> {
                    verificationViewModel.idItems.value?.forEach {
                        if (it.isError == true || it.size == null) {
                            return
                        }
                    }
                    // A null list uploads nothing. An empty list passes the check and is still
                    // sent to uploadMultiDocument.
                    verificationViewModel.idItems.value?.let {
                        idViewModel.uploadMultiDocument(
                            it,
                            if (usingCamera) DocumentUploadMethod.CAMERA else DocumentUploadMethod.UPLOAD
                        )
                    }
                }

                "upload_residence_document" -> {
                    verificationViewModel.residenceItems.value?.forEach {
                        if (it.isError == true || it.size == null) {
                            return
                        }
                    }
                    // Only the first residence item is sent. With no items it falls back to
                    // Uri.EMPTY and size 0.
                    residenceViewModel.uploadDocument(
                        verificationViewModel.residenceItems.value?.firstOrNull()?.uri ?: Uri.EMPTY,
                        verificationViewModel.residenceItems.value?.firstOrNull()?.size ?: 0,
                        null,
                        if (usingCamera) DocumentUploadMethod.CAMERA else DocumentUploadMethod.UPLOAD
                    )
                }

                "upload_driving_license_document" -> {
                    verificationViewModel.drivingLicenseItems.value?.forEach {
                        if (it.isError == true || it.size == null) {
                            return
                        }
                    }
                    verificationViewModel.drivingLicenseItems.value?.let {
                        // Driving licence items go through idViewModel as a multi-document upload,
                        // like id items.
                        idViewModel.uploadMultiDocument(
                            it,
                            if (usingCamera) DocumentUploadMethod.CAMERA else DocumentUploadMethod.UPLOAD
                        )
                    }
                }

                "upload_passport_document" -> {
                    verificationViewModel.passportItems.value?.forEach {
                        if (it.isError == true || it.size == null) {
                            return
                        }
                    }
                    // For the passport tag verificationViewModel is idViewModel. Only the first
                    // item is sent, with the same Uri.EMPTY and 0 fallbacks as residence.
                    verificationViewModel.uploadDocument(
                        verificationViewModel.passportItems.value?.firstOrNull()?.uri ?: Uri.EMPTY,
                        verificationViewModel.passportItems.value?.firstOrNull()?.size ?: 0,
                        null,
                        if (usingCamera) DocumentUploadMethod.CAMERA else DocumentUploadMethod.UPLOAD
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A fragment destroyed before its view was bound never assigned verificationViewModel, so
        // there is no callback to remove.
        if (::verificationViewModel.isInitialized) {
            verificationViewModel.readyState.removeOnPropertyChangedCallback(uploadStatusPropertyCallback)
        }
    }

    private fun showDocumentPreview(map: HashMap<String, Any>) {
        // Shown under "upload_id_document", so the preview's DonePhotoPreview and similar actions
        // reach handle.
        DialogManager.showDialog<DocumentPreviewDialog>(
            childFragmentManager,
            "upload_id_document",
            map
        )
    }

    private fun showUploadProgress(isUploading: Boolean) {
        // Only a true value shows the dialog, and false does nothing here. Its controller reads
        // verificationViewModel.progressController through lambdas each time it asks.
        if (isUploading) {
            DialogManager.showDialog<UploadProgressDialog>(
                childFragmentManager,
                "upload_progress_dialog",
                hashMapOf("title" to ""
            )
            )
        }
    }

    private fun navigateToUploadScreen(message: String) {
        // Messages equal to the localized R.string.Ag0 or R.string.fi0 texts are dropped. Any
        // other message opens the result screen with that message and true.
        if (message != app.localizationManager.getText(R.string.Ag0) && message != app.localizationManager.getText(R.string.fi0)) {
            val action = UploadPhotoFragmentDirections.toUploadResultFragment(message, true)
            findNavController().tryNavigate(action)
        }
    }

}
