/*
 * Injectable launcher that shows InstantBankTransferHostFragment.instance through the caller's
 * FragmentManager, passing a null tag on to show unchanged.
 */
package co.evvalio.android_sdk

import androidx.fragment.app.FragmentManager
import co.evvalio.android_sdk.ui.InstantBankTransferHostFragment
import javax.inject.Inject

/**
 * Shows the instant bank transfer bottom sheet.
 */
class BottomSheetStarterInstantBankTransfer @Inject constructor() {

    fun start(fragmentManager: FragmentManager, tag: String?) {
        InstantBankTransferHostFragment.instance.show(fragmentManager, tag)
    }
}
