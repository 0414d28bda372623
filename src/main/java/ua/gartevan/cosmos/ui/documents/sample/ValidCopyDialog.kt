/*
 * Shows a bottom dialog from the valid_copy_dialog layout, passing "valid_copy_dialog" to its base
 * dialog. Its button component closes the dialog. Apart from its layout, binding type and that
 * name, it matches ValidAddressCopyDialog.
 */
package ua.gartevan.cosmos.ui.documents.sample

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ValidCopyDialogBinding
import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class ValidCopyDialog :
    CosmosBottomDialog<ValidCopyDialogBinding, DialogController<ViewState, StateEditor>>("valid_copy_dialog") {

    override val layoutId: Int get() = R.layout.valid_copy_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When binding or buttonComponent is null, the dialog gets no close listener from this
        // method.
        binding?.let { dialog ->
            dialog.buttonComponent?.let {
                it.root.setOnSingleClickListener {
                    dismissDialog()
                }
            }
        }
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even if it is called after state saving, when
     * a plain dismiss would fail.
     */
    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    companion object
}
