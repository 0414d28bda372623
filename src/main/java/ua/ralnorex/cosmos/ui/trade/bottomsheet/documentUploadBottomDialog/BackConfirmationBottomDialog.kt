/*
 * A bottom dialog whose clicks either forward GoBackFromUpload to the controller's navigation
 * handler or just close the sheet. In onViewCreated the fragment hands itself to the layout
 * binding, and its View.OnClickListener.onClick picks the outcome by the clicked view's id.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BottomSheetBackConfirmationBinding

import ua.ralnorex.cosmos.core.action.navigation.GoBackFromUpload
import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogEvent
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog

open class BackConfirmationBottomDialog :
    CosmosBottomDialog<BottomSheetBackConfirmationBinding, CosmosDialogController<ViewState, StateEditor, DialogEvent>>(
        "back_confirmation_bottom_dialog"
    ), View.OnClickListener {

    companion object

    @get:LayoutRes
    override val layoutId: Int get() {
        return R.layout.y0
    }


    private var documentType: DocumentTypeEnum? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the dialog was created without a Bundle, and a value that is
        // not a DocumentTypeEnum leaves the field null.
        documentType = requireArguments().getSerializable("PARAMS_ARG") as? DocumentTypeEnum
    }

    private fun initViews() {
        binding?.dialog = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.Hb -> {
                // The null-checked calls do nothing when no controller or handler is attached, and
                // this branch does not dismiss the sheet itself.
                controller?.navActionHandler?.handle(GoBackFromUpload)
            }
            R.id.X3 -> {
                // Allowing state loss avoids the exception a plain dismiss raises once the host
                // has saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    /** Init displayed data in [onViewCreated]. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }
}
