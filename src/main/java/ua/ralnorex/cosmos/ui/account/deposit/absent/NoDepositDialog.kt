/*
 * A confirmation bottom dialog that records an analytics event for each button tap, after the base
 * class has handled the click. The event uses the no-deposit category and event names, with an
 * action resource ID that differs between the negative and positive buttons.
 */
package ua.ralnorex.cosmos.ui.account.deposit.absent

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog

class NoDepositDialog : ConfirmationBottomDialog() {

    companion object

    private val app: CosmosApplication by inject()

    private fun sendAnalyticsEvent(actionType: Int) {
        createCategoryEvent(
            R.string.category_no_deposit,
            R.string.event_no_deposit,
            actionType,
            null,
        ).let {
            (app.vendorFactory).baseAnalyticsManager.trackEvent(it)
        }
    }

    override fun negativeClickCallback() {
        super.negativeClickCallback()
        sendAnalyticsEvent(R.string.action_no_deposit)
    }

    override fun positiveClickCallback() {
        super.positiveClickCallback()
        sendAnalyticsEvent(R.string.action_yes)
    }
}
