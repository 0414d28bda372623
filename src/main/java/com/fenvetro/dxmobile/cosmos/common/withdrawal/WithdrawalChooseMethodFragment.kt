/*
 * Shows a screen where the user picks a withdrawal method from a spinner and continues, or is sent
 * to make a deposit first. onCreate builds an ordered, read-only map from enabled methods to label
 * resources, driven by feature flags. The inner view controller lists that map in the spinner. The
 * user may proceed only when userInfo.isFirstDeposit is true, and the check runs both when the
 * controller starts and on every button click. When the check fails, the new design finishes the
 * activity and shows a confirmation bottom sheet that can open deposit. The old design shows a
 * message dialog that closes this fragment and requests a deposit.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.DepositForWithdrawalRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.OpenWithdrawalScreenEvent
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.ralmetro.android.R
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.analytics.events.GAWithdrawalMethodEvent
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

class WithdrawalChooseMethodFragment : ViewControllerFragment() {

    private val uiConfigManager: UIConfigManager by KoinJavaComponent.inject(UIConfigManager::class.java)
    private val navAssistant: NavAssistant by KoinJavaComponent.inject(NavAssistant::class.java)

    override fun getApp(): MarketsApplication {
        return super.getApp() as MarketsApplication
    }

    override fun getActionBarTitleId(): Int {
        return R.string.pI
    }

    /**
     * Iteration follows the insertion order set in onCreate, which fixes the spinner order.
     * Reading it before onCreate has run throws, because it is lateinit.
     */
    private lateinit var withdrawalMethodsMap: Map<WithdrawalMethodEnum, Int>

    override fun newViewController(): ViewController {
        return WithdrawalChooseMethodViewController(activity, uiConfigManager, navAssistant)
    }

    /**
     * Two analytics calls fire each time the activity is created: a generic withdrawal-method
     * event, and the vendor-specific "withdrawal button on my account screen" event.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        baseAnalyticsManager.value.trackEvent(GAWithdrawalMethodEvent)
        val analyticsManager = app.vendorFactory.analyticsManager
        analyticsManager.trackMyAccountScreenWithdrawalBtn()
    }

    /**
     * Declared inner so that it can read the fragment's app and withdrawalMethodsMap while
     * building its view.
     */
    private inner class WithdrawalChooseMethodViewController(
        context: Context?,
        private val uiConfigManager: UIConfigManager,
        private val navAssistant: NavAssistant
    ) : ViewController(context) {

        override fun createView(): View {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.Ij, null)
            val application = view.context.applicationContext as DXMarketApplication
            val localizationManager = application.localizationManager
            val spinner = view.findViewById<Spinner>(R.id.wO)
            // Spinner items are the map keys in insertion order. Because every item comes from
            // that same map, the !! lookup of its label resource always finds a value.
            spinner.adapter =
                object : PopupListAdapter<WithdrawalMethodEnum>(
                    context,
                    ArrayList(
                        withdrawalMethodsMap
                            .keys
                    )
                ) {
                    override fun getItemTitle(item: WithdrawalMethodEnum): String {
                        return app.localizationManager.getText(
                            withdrawalMethodsMap[item]!!
                        )
                    }
                }
            view.findViewById<Button>(R.id.VN).text = localizationManager.getText(R.string.Tc)
            // isFirstDeposit is read again at click time, so a change that happens after the
            // screen started is respected.
            view.findViewById<View>(R.id.VN).setOnClickListener { v: View? ->
                if (UserInfoLO.getInstance(app.registry).userInfo.isFirstDeposit) {
                    val item = spinner.selectedItem
                    performer.fireEvent(
                        OpenWithdrawalScreenEvent(
                            this@WithdrawalChooseMethodFragment,
                            if (item is WithdrawalMethodEnum)
                                item
                            else
                                WithdrawalMethodEnum.WIRE_TRANSFER
                        )
                    )
                } else {
                    showFirstDepositDialog()
                }
            }
            // The text uses getTextWithDefault for Ql0. Its fallback is the same resource
            // formatted with the brand name passed three times.
            val brandName = app.linksProvider.brandName
            view.findViewById<TextView>(R.id.fO)
                .text = localizationManager.getTextWithDefault(
                R.string.Ql0,
                localizationManager.getText(
                    R.string.Ql0,
                    brandName,
                    brandName,
                    brandName
                )
            )
            view.findViewById<TextView>(R.id.Ec).text =
                app.localizationManager.getText(R.string.Km0)
            view.findViewById<TextView>(R.id.Ut).text =
                app.localizationManager.getText(R.string.bo0)
            return view
        }

        /**
         * The new-design branch finishes the hosting activity before navigating, so the bottom
         * sheet is raised through navAssistant rather than over this screen. Its positive action
         * opens deposit, and any exception from either step is logged and swallowed. The
         * old-design branch keeps the screen and shows the message dialog over it.
         */
        override fun onStart() {
            if (!UserInfoLO.getInstance(app.registry).userInfo.isFirstDeposit) {
                if (uiConfigManager.newDesign) {
                    try {
                        requireActivity().finish()

                        navAssistant.navigate(
                            OpenConfirmationBottomDialog(
                                params = ConfirmationDialogDto(
                                    descriptionRes = R.string.du,
                                    positiveButtonRes = R.string.es,
                                    negativeButtonRes = R.string.Lc,
                                    positiveResultAction = OpenDeposit(),
                                    isCancelable = true,
                                ),
                                tag = "CONFIRMATION_BOTTOM_DIALOG_TAG"
                            )
                        )
                    } catch (e: Exception) {
                        ErrorLogger.logThrowable(e, WithdrawalChooseMethodViewController::class.java.name)
                    }
                } else {
                    showFirstDepositDialog()
                }
            }
        }

        /**
         * On button click, the dialog first fires CloseFragmentEvent for this fragment and then
         * fires the deposit request. The deposit event's source is the listener object, while the
         * close event names the fragment.
         */
        private fun showFirstDepositDialog() {
            val txt = app.localizationManager.getText(R.string.du)
            app.vendorFactory.newDefaultMessageDisplayer(context)
                .showMessage(null, txt, false, object : DialogInterface.OnClickListener {

                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        performer.fireEvent(CloseFragmentEvent(this@WithdrawalChooseMethodFragment, false))
                        performer.fireEvent(DepositForWithdrawalRequestedEvent(this))
                    }
                })
        }

        /**
         * Empty, so nothing is released or undone when the controller stops.
         */
        override fun onStop() {}
    }

    /**
     * The map is filled before super.onCreate, so it is ready whenever the controller's createView
     * reads it. The order of the checks below becomes the order of the spinner items.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val builder: MutableMap<WithdrawalMethodEnum, Int> = LinkedHashMap()
        if (app.properties.isFeatureEnabled("withdrawal.wire_transfer.enabled")) {
            builder[WithdrawalMethodEnum.WIRE_TRANSFER] = R.string.nn0
        }
        if (app.properties.isFeatureEnabled("withdrawal.credit_debit_card.enabled")) {
            builder[WithdrawalMethodEnum.CREDIT_CARD] = R.string.Xm0
        }
        if (app.properties.isFeatureEnabled("withdrawal.paypal.enabled")) {
            builder[WithdrawalMethodEnum.PAY_PAL] = R.string.gn0
        }
        // The wire-transfer-only flag suppresses only moneybookers, neteller, union pay and sea
        // solution. Wire transfer still needs its own flag, so with the wire flag off and this
        // flag on, the list may hold only card, PayPal, GlobePay, crypto or UPI entries.
        val wireTransferFlag =
            app.properties.isFeatureEnabled("withdrawal.wiretransfer-only.enabled")
        if (!wireTransferFlag) {
            if (app.properties.isFeatureEnabled("withdrawal.moneybookers.enabled")) {
                builder[WithdrawalMethodEnum.MONEY_BOOKERS] = R.string.jn0
            }
            if (app.properties.isFeatureEnabled("withdrawal.neteller.enabled")) {
                builder[WithdrawalMethodEnum.NETELLER] = R.string.en0
            }
            if (app.properties.isFeatureEnabled("withdrawal.union_pay.enabled")) {
                builder[WithdrawalMethodEnum.UNION_PAY] = R.string.ln0
            }
            if (app.properties.isFeatureEnabled("withdrawal.sea_solution.enabled")) {
                builder[WithdrawalMethodEnum.SEA_SOLUTION] = R.string.in0
            }
        }
        if (app.properties.isFeatureEnabled("withdrawal.globepay.enabled")) {
            builder[WithdrawalMethodEnum.GLOBEPAY] = R.string.an0
        }
        if (app.properties.isFeatureEnabled("withdrawal.crypto.enabled")) {
            builder[WithdrawalMethodEnum.CRYPTO] = R.string.Ym0
        }
        if (app.properties.isFeatureEnabled("withdrawal.upi.enabled")) {
            builder[WithdrawalMethodEnum.UPI] = R.string.mn0
        }
        // Wraps the builder in a read-only view; the builder itself is not kept anywhere else.
        withdrawalMethodsMap = Collections.unmodifiableMap(builder)
        super.onCreate(savedInstanceState)
    }
}
