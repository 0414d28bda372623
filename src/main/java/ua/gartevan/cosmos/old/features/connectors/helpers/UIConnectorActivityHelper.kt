/*
 * Adapts the generic smartphone activity helper to UIConnectorActivity. It supplies menu and icon
 * resources and the auth listener, decides which data holders count as context holders, and
 * handles the exit and logout steps. Most of the logic is in handleAuthResult. On failure it
 * reports the error and sends the user to login. In every case it then records the trading account
 * code, resets properties and account-switch state, and on success either plays the flip animation
 * into proceedAfterAccountSwitch or goes straight to deep-link handling.
 */
package ua.gartevan.cosmos.old.features.connectors.helpers

import android.os.Bundle

import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.client.application.auth.AuthListener
import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmarket.client.ui.generic.activity.base.SmartphoneActivityHelper
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.dataholders.SwitchAccountDataHolder
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingDataHolder
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import com.fenvetro.mobtr.model.LiveObject
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralmetro.android.R

import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.ui.inappversion.InsideAppVersionDialog
import ua.gartevan.cosmos.utils.DataHolderHelper

open class UIConnectorActivityHelper(private val activity: UIConnectorActivity) :
    SmartphoneActivityHelper<UIConnectorActivity>(activity) {

    override fun getAppWideMenuItemName(): Int {
        return R.string.app_wide_menu_item
    }

    override fun getApp(): CosmosApplication {
        // The cast throws ClassCastException if the base helper's application is not a
        // CosmosApplication.
        return super.getApp() as CosmosApplication
    }

    override fun getAuthListener(): AuthListener {
        // The activity itself receives authentication callbacks.
        return mActivity
    }

    override fun getWideAppIcon(): Int {
        return R.drawable.wide_app_icon
    }

    override fun confirmExit() {
        // The confirm button dismisses the dialog before running the exit action, so the dialog is
        // already closed when exit begins.
        val dialog = MaterialAlertDialogBuilder(mActivity)
            .setTitle(app.localizationManager.getText(R.string.exit_dialog_title))
            .setMessage(app.localizationManager.getText(R.string.exit_dialog_message))
            .setPositiveButton(app.localizationManager.getText(R.string.confirm)) { d, w ->
                d.dismiss()
                onExitConfirmedAction.run()
            }
            .setNegativeButton(app.localizationManager.getText(R.string.cancel)) { d, w -> d.dismiss() }
            .create()
        // The dialog is shown through the fullscreen chart data holder, created on demand, and
        // registered there as a blocker.
        DataHolderHelper.getOrCreateFullscreenChartDataHolder(app).showAndRegisterAsBlocker(dialog, null)
    }

    override fun handleAuthResult(result: AuthResultTO?) {
        // A null result counts as a failure; the message displayer then receives a null error.
        if (result == null || !result.isSuccessful) {
            app.vendorFactory.newDefaultMessageDisplayer(mActivity).showMessage(result?.data?.error)
            mActivity.dismissProgressDialog()
            mActivity.navigateToLoginAndFinish()
            // this error code is answered with the in-app version dialog
            if (result?.data?.error?.errorCodeNum == 1021007) {
                DialogManager.showDialog<InsideAppVersionDialog>(mActivity.supportFragmentManager, "INSIDE_APP_VERSION_DIALOG", true)
            }
        }

        // When the account code is not known yet, the listener waits for the first AccountLO
        // change, stores the code under the preference key, passes it to the events hub, and then
        // unregisters itself so this happens only once.
        if (TextUtils.isEmpty(app.account.accountCode)) {
            AccountLO.getInstance(app.registry).addLiveObjectListener(object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    app.defaultSharedPreferences.edit()
                        .putString("last_login_trading_account_id", app.account.accountCode).apply()
                    CosmosEventsHub.getInstance().setTpId(app.account.accountCode)
                    AccountLO.getInstance(app.registry).removeLiveObjectListener(this)
                }
            })
        } else {
            CosmosEventsHub.getInstance().setTpId(app.account.accountCode)
        }

        // These resets run after both successful and failed results, because the failure branch
        // above does not return.
        DataHolderHelper.getOrCreatePropertiesDataHolder(app).initProperties()
        app.getSharedDataHolder(SwitchAccountDataHolder::class.java).clear()
        activity?.bannerDataManager?.setBonusesProgress(null)

        // A visible progress dialog together with success is treated as an account switch and gets
        // the flip animation. Success without a progress dialog goes directly to deep-link
        // handling. A failed result does nothing more here.
        if (mActivity.getProgressDialog() != null && result != null && result.isSuccessful) {
            mActivity.playFlipAnimation { proceedAfterAccountSwitch(this) }

        } else if (result != null && result.isSuccessful) {
            mActivity.deepLinksController.checkDeepLinkBundle(mActivity.getDeepLinkParams())
            mActivity.redirectDeepLink(Bundle.EMPTY)
        }
    }

    /**
     * Returns true only for MyTradingDataHolder. For example, ChartDataHolder, any unlisted class,
     * or null all give false.
     */
    override fun isContextHolder(clazz: Class<*>?): Boolean {
        return clazz?.let {
            when (it) {
                OrderEditorDataHolder::class.java -> false
                ChartDataHolder::class.java -> false
                MyTradingDataHolder::class.java -> true
                else -> false
            }
        } == true
    }

    override fun isHideAppWideButton(): Boolean {
        return true
    }

    /**
     * The state listener is always removed. The session ends only when the user did not choose to
     * stay logged in.
     */
    override fun onExit() {
        app.state.removeStateListener(mActivity)
        if (!app.loginInfo.isKeepLoggedIn) {
            mActivity.logout()
        }
    }

    /**
     * The search key opens the sliding menu, and returning true marks the request as handled.
     */
    override fun onSearchRequested(): Boolean {
        mActivity.getSlidingMenu().showMenu(true)
        return true
    }

    companion object {

        /**
         * The lambda takes the helper as a parameter so that the companion holds no instance. A
         * pending post-switch event takes priority over the deep-link check.
         */
        private val proceedAfterAccountSwitch = { helper: UIConnectorActivityHelper ->
            val postSwitchAccountEvent = helper.app.postSwitchAccountEvent
            if (postSwitchAccountEvent == null) {
                helper.mActivity.deepLinksController.checkDeepLinkBundle(helper.mActivity.getDeepLinkParams())
                helper.mActivity.redirectDeepLink(Bundle.EMPTY)
            } else {
                helper.mActivity.onEvent(postSwitchAccountEvent)
            }
        }
    }
}
