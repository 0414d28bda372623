/*
 * Declares a bottom sheet that supplies only its layout resource. Everything else comes from
 * CosmosBottomDialog, which works with an account-snapshot controller. The string
 * "AccountSnapshotBottomSheet" is passed to the base constructor.
 */
package ua.gartevan.cosmos.ui.documents

import com.ralmetro.android.R
import com.ralmetro.android.databinding.BottomSheetUploadSelectorBinding
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogEvent
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotStateEditor
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotViewState

/**
 * Bottom sheet dialog that invites user to select a document to upload
 */
open class UploadSelectionBottomDialog :
        CosmosBottomDialog<BottomSheetUploadSelectorBinding, CosmosDialogController<AccountSnapshotViewState, AccountSnapshotStateEditor, DialogEvent>>("AccountSnapshotBottomSheet") {

    override val layoutId: Int get() {
        return R.layout.x0
    }

    companion object {

    }
}
