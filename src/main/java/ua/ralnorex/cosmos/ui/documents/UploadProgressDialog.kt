/*
 * Shows a full-screen dialog whose layout binding receives upload progress values. Once the view
 * exists, it asks the controller's state editor to load content. It then observes the view state's
 * progress live data for the view's lifetime and copies each value into the binding.
 */
package ua.ralnorex.cosmos.ui.documents

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.UploadProgressDialogBinding
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.fullscreen.CosmosFullScreenDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.DocumentUploadStateEditor
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.UploadProgressViewState

class UploadProgressDialog : CosmosFullScreenDialog<UploadProgressDialogBinding, DialogController<UploadProgressViewState, DocumentUploadStateEditor>>(
        "upload_progress_dialog") {

    companion object {}

    override val layoutId: Int get() = R.layout.Ei

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.l)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Each step uses safe calls, so if the controller, editor or progress data is null,
        // nothing is loaded or observed and the dialog stays static.
        controller?.stateEditor?.loadContent()
        controller?.viewState?.progressData?.observe(viewLifecycleOwner) {
            binding?.progress = it
        }
    }
}
