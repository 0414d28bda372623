/*
 * Shows a full-screen preview of a picked image and lets the user close it, retake it or confirm
 * it. On attach it reads a serializable map from the "PARAMS_ARG" argument, and once the view
 * exists the image at that map's "uri" entry is loaded centre-cropped into the preview view. Each
 * button first dismisses the dialog. Retake and done then pass a navigation action to the
 * controller's handler, and done forwards the same params map, so the receiver gets the uri back.
 */
package ua.gartevan.cosmos.ui.documents

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DocumentPreviewDialogBinding
import ua.ralnorex.cosmos.core.action.navigation.DonePhotoPreview
import ua.ralnorex.cosmos.core.action.navigation.RetakePhoto
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogEvent
import ua.ralnorex.cosmos.core.dialog.fullscreen.CosmosFullScreenDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.DocumentUploadStateEditor
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.DocumentUploadViewState
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

open class DocumentPreviewDialog :
        CosmosFullScreenDialog<DocumentPreviewDialogBinding,
                CosmosDialogController<DocumentUploadViewState, DocumentUploadStateEditor, DialogEvent>>("upload_preview_document") {

    override val layoutId: Int get() {
        return R.layout.W2
    }

    /**
     * Stays null until onAttach runs, and also stays null if the argument holds no map. In that
     * case the image loader gets a null model and Done sends null params.
     */
    private var params: HashMap<String, Any>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the dialog was created without an arguments bundle.
        params = requireArguments().getSerializable("PARAMS_ARG") as HashMap<String, Any>?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.m)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        controller?.stateEditor?.loadContent()
        binding?.apply {
            Glide.with(root.context).load(params?.get("uri"))
                    .centerCrop()
                    .into(previewImage)
        }
        binding?.closeImage?.setOnSingleClickListener {
            dismissDialog()
        }
        binding?.buttonSecond?.root?.setOnSingleClickListener {
            onRetakeClicked()
        }
        binding?.buttonFirst?.root?.setOnSingleClickListener {
            onDoneClicked()
        }
    }

    private fun onDoneClicked() {
        // The dismissal comes before the action is handed off; dismissAllowingStateLoss does not
        // throw when the host has already saved its state.
        dismissAllowingStateLoss()
        controller?.navActionHandler?.handle(DonePhotoPreview(params))
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    private fun onRetakeClicked() {
        dismissAllowingStateLoss()
        controller?.navActionHandler?.handle(RetakePhoto)
    }

    companion object
}
