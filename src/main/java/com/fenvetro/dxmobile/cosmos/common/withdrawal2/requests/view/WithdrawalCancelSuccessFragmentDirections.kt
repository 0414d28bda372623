/*
 * Navigation directions for the success screen. Its only route forwards to the shared
 * internal-browser action, with no title and the toolbar hidden by default. The private
 * constructor leaves the companion as the only entry point.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralmetro.android.NavigationAssetDirections

public class WithdrawalCancelSuccessFragmentDirections private constructor() {
    public companion object {
        @CheckResult
        public fun toInternalBrowser(
            url: String,
            titleId: Int = 0,
            toolbarVisible: Boolean = false
        ): NavDirections = NavigationAssetDirections.toInternalBrowser(url, titleId, toolbarVisible)
    }
}
