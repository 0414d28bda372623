/*
 * Gives the withdrawal failure screen a navigation action to the in-app browser, passing the
 * arguments and defaults straight to the shared NavigationAssetDirections.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.failure

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralmetro.android.NavigationAssetDirections

class WithdrawalFailureFragmentDirections private constructor() {
    companion object {
        /**
         * The result does nothing until it is handed to a NavController, which is why ignoring it
         * is flagged.
         */
        @CheckResult
        fun toInternalBrowser(
            url: String,
            titleId: Int = 0,
            toolbarVisible: Boolean = false
        ): NavDirections = NavigationAssetDirections.toInternalBrowser(url, titleId, toolbarVisible)
    }
}
