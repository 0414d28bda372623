/*
 * Exposes a single navigation action that forwards its url, title id and toolbar flag to
 * NavigationAssetDirections, using defaults of 0 and false.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.success

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralmetro.android.NavigationAssetDirections

class WithdrawalSuccessFragmentDirections private constructor() {
    companion object {

        /**
         * CheckResult makes lint flag calls whose directions are never passed on to navigation.
         */
        @CheckResult
        fun toInternalBrowser(
            url: String,
            titleId: Int = 0,
            toolbarVisible: Boolean = false,
        ): NavDirections = NavigationAssetDirections.toInternalBrowser(url, titleId, toolbarVisible)
    }
}
