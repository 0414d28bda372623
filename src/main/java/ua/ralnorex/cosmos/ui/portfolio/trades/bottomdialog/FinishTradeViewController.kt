/*
 * Wires the trade-closing screen's dialogs. On construction it subscribes to two out-of-trading
 * events, one from the position-close state and one from the order-delete state, and both show the
 * same localized error alert. It also turns close-orders and close-positions requests into
 * confirmation-dialog navigation actions. The close-positions path records an analytics event
 * first. All subscriptions are tied to lifecycleOwner, and none are made when viewState is null.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralmetro.android.R
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.PositionsCloseAllTryEvent
import ua.ralnorex.cosmos.core.action.navigation.CloseOrders
import ua.ralnorex.cosmos.core.action.navigation.ClosePositions
import ua.ralnorex.cosmos.core.action.navigation.OpenClosePositionsConfirmDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowCloseOrdersConfirmDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowClosePositionsConfirmDialog
import ua.ralnorex.cosmos.core.controller.ViewController
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogExtDto
import ua.gartevan.cosmos.core.livedata.EventObserver

class FinishTradeViewController(
    lifecycleOwner: LifecycleOwner,
    viewState: FinishTradeViewState?,
    stateEditor: FinishTradeStateEditor,
    private val analyticsManager: BaseAnalyticsManager,
    private val localizationManager: LocalizationManager,
    dataBinding: ViewDataBinding,
) : ViewController<ViewDataBinding, FinishTradeViewState, FinishTradeStateEditor>(
    lifecycleOwner,
    dataBinding,
    viewState,
    stateEditor
) {

    /**
     * Each subscription is skipped through the safe-call chain when viewState or its nested holder
     * is null. LiveData observers stay bound to lifecycleOwner and are removed when it is
     * destroyed.
     */
    init {
        // Position-close path: the event carries Unit, so its content only triggers the alert.
        viewState?.positionCloseDialogViewState?.outOfTradingDialogShowLiveData?.observe(
            lifecycleOwner, EventObserver {
                showOutOfTradingDialog(this, dataBinding, it)
            }
        )
        // Order-delete path: this shows the same alert as the position-close path, through its own
        // helper.
        viewState?.orderDeleteStateController?.outOfTradingDialogShowLiveData?.observe(
            lifecycleOwner, EventObserver {
                showOrderDeleteOutOfTradingDialog(this, dataBinding, it)
            }
        )
    }

    /**
     * The Unit argument is ignored. The context comes from the binding's root view, so the alert
     * is attached to the screen that owns the binding.
     */
    private fun showOutOfTradingDialog(
        controller: FinishTradeViewController,
        binding: ViewDataBinding,
        unit: Unit,
    ) {
        controller.showErrorDialog(binding.root.context)
    }

    private fun showOrderDeleteOutOfTradingDialog(
        controller: FinishTradeViewController,
        binding: ViewDataBinding,
        unit: Unit,
    ) {
        controller.showErrorDialog(binding.root.context)
    }

    /**
     * This reads LocalizationManager from the application object instead of the constructor field.
     * The cast throws ClassCastException if applicationContext is not CosmosApplication.
     */
    private fun showErrorDialog(context: Context) {
        MaterialAlertDialogBuilder(context, R.style.k).apply {
            val localizationManager = ((context.applicationContext) as CosmosApplication).localizationManager
            setMessage(localizationManager.getText(R.string.gb))
            // The positive button only dismisses the alert. No further action is taken.
            setPositiveButton(localizationManager.getText(R.string.HN)) { di, which ->
                di.dismiss()
            }
            show()
        }
    }

    /**
     * The title substitutes the count as a string and the instrument name, for example 3 and the
     * instrument's name. Confirming emits CloseOrders with the symbol and the isBuy passed in,
     * which is forwarded unchanged even when null.
     */
    fun createCloseOrdersConfirmation(action: ShowCloseOrdersConfirmDialog, isBuy: Boolean?): OpenConfirmationBottomDialog {
        return OpenConfirmationBottomDialog(
            ConfirmationDialogDto(
                titleText = localizationManager.getText(
                    R.string.UU,
                    action.positionsCount.toString(),
                    action.instrumentName
                ),
                positiveButtonRes = R.string.TU,
                negativeButtonRes = R.string.Lc,
                positiveResultAction = CloseOrders(action.instrumentSymbol, isBuy)
            )
        )
    }

    /**
     * Analytics runs only when the binding is still attached and its application context casts to
     * CosmosApplication. Otherwise tracking is skipped silently and the dialog action is still
     * returned.
     */
    fun createClosePositionsConfirmation(action: ShowClosePositionsConfirmDialog): OpenClosePositionsConfirmDialog {
        (bindingInternal?.root?.context?.applicationContext as? CosmosApplication)?.also {
            // The event records formatted account equity, the account currency code, the action's
            // source and the currently selected portfolio tab, which may be null.
            analyticsManager.trackEvent(
                PositionsCloseAllTryEvent(
                    symbol = action.instrumentSymbol,
                    equity = ValueFormatUtils.formatEquity(it),
                    currency = it.account.currencyCode,
                    source = action.source,
                    tab = viewState?.portfolioTabs?.value
                )
            )
        }
        // Unlike the orders variant, isBuy comes from the action itself. The Ext DTO also carries
        // the action's index.
        return OpenClosePositionsConfirmDialog(
            ConfirmationDialogExtDto(
                titleText = localizationManager.getText(
                    R.string.aV,
                    action.positionsCount.toString(),
                    action.instrumentName
                ),
                positiveButtonRes = R.string.ZU,
                negativeButtonRes = R.string.Lc,
                positiveResultAction = ClosePositions(
                    instrumentSymbol = action.instrumentSymbol,
                    isBuy = action.isBuy
                ),
                index = action.index
            )
        )
    }


}
