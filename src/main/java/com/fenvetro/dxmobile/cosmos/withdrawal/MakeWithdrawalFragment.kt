/*
 * Fragment screen that supplies an action bar title resource and builds a
 * MakeWithdrawalViewController from the fragment's context and two Koin-injected dependencies.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment
import com.ralmetro.android.R
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.manager.ui.UIConfigManager

class MakeWithdrawalFragment: ViewControllerFragment() {
    /**
     * Resolved lazily through Koin on first access, here when the controller is created.
     */
    private val uiConfigManager: UIConfigManager by inject()
    private val navAssistant: NavAssistant by inject()

    override fun getActionBarTitleId(): Int = R.string.oI

    override fun newViewController(): ViewController =
        MakeWithdrawalViewController(context, uiConfigManager, navAssistant)
}
