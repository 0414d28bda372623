/*
 * A bottom dialog that offers three sources for a document: camera, gallery or file. It reports
 * the choice to the dialog controller's navigation handler, along with the document type read from
 * the fragment arguments. onAttach reads the type, and onCreate sets the style. onViewCreated then
 * asks the state editor to load content before it sets each view's text and single-click listener.
 * Every choice dismisses the sheet first and then sends its action, and only a cancel sends
 * DialogCancelAction.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BottomSheetUploadSelectorBinding

import ua.ralnorex.cosmos.core.action.navigation.DialogCancelAction
import ua.ralnorex.cosmos.core.action.navigation.PickFromFile
import ua.ralnorex.cosmos.core.action.navigation.PickFromGallery
import ua.ralnorex.cosmos.core.action.navigation.TakePhotoAction
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogEvent
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.DocumentUploadStateEditor
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

open class DocumentUploadBottomDialog :
    CosmosBottomDialog<BottomSheetUploadSelectorBinding, CosmosDialogController<DocumentUploadViewState, DocumentUploadStateEditor, DialogEvent>>(
        "upload_id_document"
    ) {

    companion object

    @get:LayoutRes
    override val layoutId: Int get() {
        return R.layout.D0
    }

    override fun isEnableDefaultBg(): Boolean = false

    private var documentType: DocumentTypeEnum? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments throw here. A value that is not a DocumentTypeEnum leaves documentType
        // null, and that null is then passed into every action.
        documentType = requireArguments().getSerializable("PARAMS_ARG") as? DocumentTypeEnum
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is built, which DialogFragment does after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.i)
    }

    /**
     * This runs only on a cancel, such as a back press or a touch outside. The
     * dismissAllowingStateLoss calls made by a choice do not reach here, so no cancel action
     * follows a selection.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        controller?.navActionHandler?.handle(DialogCancelAction(documentType))
        logDebug("fifi onBottomSheetCancel")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        logDebug("fifi onBottomSheetDismiss")
    }

    private fun initViews() {
        // Content is loaded through the state editor before the views are bound, and nothing
        // happens when no controller is attached.
        controller?.stateEditor?.loadContent()

        bindTakePhotoButton()
        bindPickGalleryButton()
        bindPickFileButton()
    }

    /** Update title and inject click listener. */
    private fun bindTakePhotoButton() {
        // submitButton holds the take-photo option, subtitleView the gallery one and titleView the
        // file one.
        binding?.submitButton?.text = app.localizationManager.getText(R.string.oj0)
        binding?.submitButton?.setOnSingleClickListener {
            onTakePhotoClicked()
        }
    }

    /** Update title and inject click listener. */
    private fun bindPickGalleryButton() {
        binding?.subtitleView?.text = app.localizationManager.getText(R.string.nj0)
        binding?.subtitleView?.setOnSingleClickListener {
            onPickGalleryClicked()
        }
    }

    /** Update title and inject click listener. */
    private fun bindPickFileButton() {
        binding?.titleView?.text = app.localizationManager.getText(R.string.mj0)
        binding?.titleView?.setOnSingleClickListener {
            onPickFileClicked()
        }
    }

    /** Init displayed data in [onViewCreated]. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    /** Send take photo action to parent controller. */
    private fun onTakePhotoClicked() {
        // Dismissal comes before the action, so the sheet is already closing when the handler
        // reacts. The gallery and file handlers below follow the same order.
        dismissAllowingStateLoss()
        controller?.navActionHandler?.handle(TakePhotoAction(documentType))
    }

    /** Send pick photo from gallery action to parent controller. */
    private fun onPickGalleryClicked() {
        dismissAllowingStateLoss()
        controller?.navActionHandler?.handle(PickFromGallery(documentType))
    }

    /** Send pick photo from file action to parent controller. */
    private fun onPickFileClicked() {
        dismissAllowingStateLoss()
        controller?.navActionHandler?.handle(PickFromFile(documentType))
    }
}
