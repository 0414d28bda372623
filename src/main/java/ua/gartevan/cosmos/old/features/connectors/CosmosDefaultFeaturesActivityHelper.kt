/*
 * Finishes authentication for the default features activity: failure sends the user back to login,
 * and success hands the trading account id to the events hub and then resumes deep-link handling.
 * With a progress dialog showing, a flip animation runs first, and handlePostSwitchAccount then
 * either dispatches an event queued in app.postSwitchAccountEvent or processes the pending deep
 * link.
 */
package ua.gartevan.cosmos.old.features.connectors

import android.os.Bundle
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import com.fenvetro.mobtr.model.LiveObject
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivityHelper

class CosmosDefaultFeaturesActivityHelper (activity: CosmosDefaultFeaturesActivity): UIConnectorActivityHelper(activity) {

    /**
     * A null result counts as a failure, and the error text passed to the displayer is then null.
     */
    override fun handleAuthResult(result: AuthResultTO?) {
        // dismiss progress
        if (result == null || !result.isSuccessful) {
            val msgDisplayer = app.vendorFactory.newDefaultMessageDisplayer(mActivity)
            msgDisplayer.showMessage(result?.data?.error)
            mActivity.dismissProgressDialog()
            mActivity.navigateToLoginAndFinish()
            return
        }

        if (TextUtils.isEmpty(app.account.accountCode)) {
            // With no account code yet, the listener waits for the next account change, stores the
            // code under last_login_trading_account_id and removes itself so it acts once.
            AccountLO.getInstance(app.registry).addLiveObjectListener(object : SimpleLiveObjectListener() {
                override fun dataChanged(`object`: LiveObject?) {
                    app.defaultSharedPreferences
                        .edit()
                        .putString("last_login_trading_account_id", app.account.accountCode)
                        .apply()
                    CosmosEventsHub.getInstance().setTpId(app.account.accountCode)

                    AccountLO
                        .getInstance(app.registry)
                        .removeLiveObjectListener(this)
                }
            })
        } else {
            // In this branch the preference is not written; only the events hub gets the id.
            CosmosEventsHub.getInstance().setTpId(app.account.accountCode)
        }

        if (mActivity.getProgressDialog() != null && result != null && result.isSuccessful) {
            mActivity.playFlipAnimation(Runnable { handlePostSwitchAccount() })
        } else if (result != null && result.isSuccessful) {
            mActivity.deepLinksController.checkDeepLinkBundle(mActivity.getDeepLinkParams())
            mActivity.redirectDeepLink(Bundle.EMPTY)
        }
    }

    private fun handlePostSwitchAccount() {
        val postSwitchAccountEvent = app.postSwitchAccountEvent
        postSwitchAccountEvent.let {
            // With no queued event, the deep link is handled the same way as in the no-dialog
            // branch of handleAuthResult.
            if (postSwitchAccountEvent == null) {
                mActivity.deepLinksController.checkDeepLinkBundle(mActivity.getDeepLinkParams())
                mActivity.redirectDeepLink(Bundle.EMPTY)
                return
            }
            mActivity.onEvent(postSwitchAccountEvent);
        }
    }

}
