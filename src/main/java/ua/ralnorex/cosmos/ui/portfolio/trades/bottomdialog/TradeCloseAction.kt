/*
 * Specialises PositionCloseAction for the trades screen. showDialog opens or reuses the tagged
 * PositionCloseDialog with source and notifyClosing packed into its arguments. execute refuses to
 * close while the instrument is outside trading hours. Everything else, including the dialog state
 * controller and the one-click setting, goes straight to the parent constructor.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialog
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogStateController
import com.fenvetro.dxmobile.cosmos.ui.position.close.action.PositionCloseAction
import com.fenvetro.mobtr.model.LiveObjectListener
import kotlinx.coroutines.CoroutineScope
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.utils.isApplicationTypeDefined

internal class TradeCloseAction(
    private val fragmentManager: FragmentManager,
    performer: UIEventPerformer,
    liveObjectListener: LiveObjectListener,
    private val position: PositionTO,
    scope: CoroutineScope,
    private val application: CosmosApplication,
    positionCloseDialogStateController: PositionCloseDialogStateController,
    analyticsManager: BaseAnalyticsManager,
    private val source: String,
    private val notifyClosing: Boolean,
    oneClickTradingEnabled: Boolean
) : PositionCloseAction(
    fragmentManager,
    performer,
    liveObjectListener,
    position,
    scope,
    application,
    analyticsManager,
    positionCloseDialogStateController,
    oneClickTradingEnabled
) {

    override fun showDialog() {
        val params = PositionDeleteParams(source, notifyClosing)
        // Reuse an already attached dialog, otherwise create a new one
        val dialog: DialogFragment =
            fragmentManager.findFragmentByTag("POSITION_CLOSE_DIALOG_TAG") as? PositionCloseDialog
                ?: PositionCloseDialog::class.java.getConstructor().newInstance()
        // If the application reached through the primary navigation fragment reports
        // isApplicationTypeDefined, the method returns before arguments are set or anything is
        // shown. A missing fragment or context, or a non-CosmosApplication context, leaves app
        // null and the dialog proceeds.
        val app = fragmentManager.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication
        if (app != null && app.isApplicationTypeDefined()) {
            return
        }
        dialog.arguments = Bundle().apply {
            putString("TAG_ARG", "POSITION_CLOSE_DIALOG_TAG")
            putSerializable("PARAMS_ARG", params)
        }
        // A DialogFragment whose dialog already exists is not shown a second time, though its
        // arguments were still replaced above.
        if (dialog.dialog == null) {
            dialog.show(fragmentManager, "POSITION_CLOSE_DIALOG_TAG")
        }
    }

    override fun execute(): Boolean {
        // Out of hours, the view state receives a one-shot Event for the out-of-trading dialog,
        // and false is returned without calling the parent execute.
        if (InstrumentUtils.isOutOfTradingHours(position.instrument)) {
            positionCloseDialogViewState.outOfTradingDialogShowLiveData.postValue(
                Event(Unit)
            )
            return false
        }
        return super.execute()
    }
}
