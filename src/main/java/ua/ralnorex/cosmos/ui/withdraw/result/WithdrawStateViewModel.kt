/*
 * Loads the outcome of one withdrawal and turns it into the ordered rows a result screen shows. A
 * caller passes a transaction id to loadWithdrawal. It raises the shared loading flag, then
 * fetches the result from the repository in the view model scope, using the customer id from the
 * current user info, and clears the flag whether the call succeeds or fails. A successful response
 * goes to buildResultItems, which formats each amount with its currency and publishes the whole
 * list through resultState. A failure is shown as a message instead and leaves the list as it was.
 */
package ua.ralnorex.cosmos.ui.withdraw.result

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.ralmetro.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils
import ua.ralnorex.cosmos.ui.utils.formatWithMinimalDigits
import ua.ralnorex.cosmos.ui.withdraw.WithdrawUtils
import ua.ralnorex.cosmos.ui.withdraw.base.BaseWithdrawCommonViewModel
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawResultBottomItem
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawResultFieldItem
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawResultItem
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawResultMethodItem
import ua.ralnorex.cosmos.ui.withdraw.data.responce.WithdrawalResultRsp
import ua.ralnorex.cosmos.ui.withdraw.repo.WithdrawRepo

@StabilityInferred(parameters = 0)
class WithdrawStateViewModel(
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val withdrawRepo: WithdrawRepo,
) : BaseWithdrawCommonViewModel() {

    /**
     * Holds the latest row list. It starts empty and is only ever replaced as a whole, never
     * edited in place, so observers always receive a complete list.
     */
    private val mutableResultState = MutableStateFlow<List<WithdrawResultItem>>(emptyList())
    val resultState: StateFlow<List<WithdrawResultItem>> = mutableResultState

    private var retryAllowed = false
    override fun isRetryAllowed(): Boolean = retryAllowed

    fun loadWithdrawal(transactionId: String) {
        // Set before the coroutine is launched, so the loading state is visible from the moment of
        // the call rather than from when the coroutine first runs.
        loading.value = true
        viewModelScope.launch {
            val customerId = UserInfoLO.getInstance(app.registry).userInfo.customerId
            try {
                val rsp = withdrawRepo.getWithdrawalResultCall(
                    transactionId = transactionId,
                    customerId = customerId
                )
                // Cleared before the rows are built. The catch path clears it too, so loading does
                // not stay raised once the repository call has returned or thrown.
                loading.value = false
                buildResultItems(rsp)
            } catch (t: Throwable) {
                loading.value = false
                // The text comes from the thrown exception and may be null; the fixed id tags
                // every such failure the same way.
                toastMessage(
                    ShowMessage(
                        message = t.message,
                        messageId = "UN_RECOVERABLE_ERROR"
                    )
                )
            }
        }

    }

    private fun buildResultItems(withdrawalMethodsRsp: WithdrawalResultRsp?) {
        // A null response ends here without touching resultState, so the rows from an earlier
        // load, or the initial empty list, stay in place.
        withdrawalMethodsRsp ?: return

        // Each amount is parsed, formatted and suffixed with the response currency. For example,
        // if the formatter turns the parsed withdrawal amount into 10.5 and the currency is USD,
        // the row value becomes "10.5 USD".
        val withdrawalAmount = CashierCalculateUtils.parseDecimal(withdrawalMethodsRsp.withdrawalAmount)
            .formatWithMinimalDigits() + " ${withdrawalMethodsRsp.currency}"
        val withdrawalFeeAmount = CashierCalculateUtils.parseDecimal(withdrawalMethodsRsp.withdrawalFeeAmount)
            .formatWithMinimalDigits() + " ${withdrawalMethodsRsp.currency}"
        val withdrawalTotalReceiveAmount = CashierCalculateUtils.parseDecimal(withdrawalMethodsRsp.totalReceiveAmount)
            .formatWithMinimalDigits() + " ${withdrawalMethodsRsp.currency}"

        // Row order is fixed: transaction id, amount, fee, one more field row, one row per payment
        // method, and finally the total to receive as the bottom item.
        val result = buildList<WithdrawResultItem> {

            add(
                WithdrawResultFieldItem(
                    resId = R.string.Xt,
                    value = withdrawalMethodsRsp.transactionId,
                )
            )
            add(
                WithdrawResultFieldItem(
                    resId = R.string.jl0,
                    value = withdrawalAmount
                )
            )
            add(
                WithdrawResultFieldItem(
                    resId = R.string.em0,
                    value = withdrawalFeeAmount
                )
            )

            add(
                WithdrawResultFieldItem(
                    resId = R.string.Rm0,
                    value = ""
                )
            )
            // A null method list adds no method rows. Each method uses its own currency rather
            // than the response one, and its amount and its lowercased localized card type plus
            // account fill the two arguments of one localized template.
            withdrawalMethodsRsp.withdrawalPaymentMethods?.forEach {
                val formattedText = localizationManager.getText(
                    R.string.Xk0,
                    *arrayOf(
                        CashierCalculateUtils.parseDecimal(it.withdrawalAmount).formatWithMinimalDigits() + " ${it.currency}",
                        WithdrawUtils.localizeCardType(it.paymentMethodName, localizationManager).lowercase() + " ${it.paymentAccount}"
                    )
                )
                add(
                    WithdrawResultMethodItem(
                        value = formattedText,
                    ),
                )
            }
            add(
                WithdrawResultBottomItem(
                    value = withdrawalTotalReceiveAmount
                )
            )

        }

        // Published in a single assignment after the list is complete, so no half-built list is
        // ever emitted.
        mutableResultState.value = result
    }
}
