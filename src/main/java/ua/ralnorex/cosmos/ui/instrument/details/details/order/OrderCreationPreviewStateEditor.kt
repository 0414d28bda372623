package ua.ralnorex.cosmos.ui.instrument.details.details.order

import android.text.SpannableString
import androidx.lifecycle.LifecycleOwner
import ua.ralnorex.cosmos.core.controller.StateEditor

/**
 * Commands of the order creation preview: lifecycle hooks, user actions on the order form and
 * issuing the order.
 */
interface OrderCreationPreviewStateEditor : StateEditor {

    /**
     * Quote and order updates follow the owner: started resumes them, stopped detaches them.
     */
    fun onOwnerStarted(owner: LifecycleOwner)

    fun onOwnerStopped(owner: LifecycleOwner)

    /**
     * Takes any order form action (quantity, SL/TP, limit, direction, commissions).
     */
    fun handle(action: Any?)

    fun processAction(action: Any?)

    fun setLimitTitle(title: String)

    fun pauseOrderUpdates()

    fun refreshOrderState()

    fun issueOrder(oneClickEnabled: Boolean, navigateToSuccess: Boolean)

    fun checkOrderId()

    fun showOrderPreview(
        couponIdList: List<Pair<Int, String>>,
        prefValue: SpannableString?,
        endValue: String
    )
}
