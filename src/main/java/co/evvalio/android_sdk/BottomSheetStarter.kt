/*
 * Injectable launcher that shows the fragment from EvvalioHostFragment.getInstance() through the
 * caller's FragmentManager, under a tag that may be null.
 */
package co.evvalio.android_sdk

import androidx.fragment.app.FragmentManager
import co.evvalio.android_sdk.ui.EvvalioHostFragment
import javax.inject.Inject

/**
 * Shows the payment bottom sheet.
 */
class BottomSheetStarter @Inject constructor() {

    fun start(fragmentManager: FragmentManager, tag: String?) {
        EvvalioHostFragment.getInstance().show(fragmentManager, tag)
    }
}
