/*
 * Fetches the commission breakdown for an order amount through OrderRepository and publishes it as
 * three LiveData streams: a header built once from the charging method, a list of formatted
 * commission rows and a formatted total. recalculate launches one fetch per distinct amount in the
 * given scope. lastAmount is shared between the caller and the launched coroutines, so only the
 * fetch for the newest amount writes results, and a failed fetch clears it so the same amount can
 * be retried. Values are wrapped in LazyString with transformers from CommissionTransformations,
 * so the text is produced when the view resolves it.
 */
package ua.gartevan.cosmos.ui.order.commission

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.commission.ChargingMethodEnum
import com.fenvetro.dxmarket.api.commission.CommissionsResponseTO
import com.fenvetro.dxmarket.api.commission.CommissionsTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.type.LazyString
import ua.gartevan.cosmos.data.repositories.OrderRepository
import ua.gartevan.cosmos.request.fetch.commission.CommissionRequestParams
import ua.gartevan.cosmos.ui.order.commission.data.CommissionInfoCostDto
import ua.gartevan.cosmos.ui.order.commission.data.CommissionInputParams
import ua.gartevan.cosmos.ui.order.commission.data.CommissionTransformations
import ua.gartevan.cosmos.ui.order.commission.info.CommissionInfoItem

/**
 * Serves as both the read side (CommissionViewState) and the editor, and both are backed by the
 * same private CosmosLiveData instances below.
 */
class CommissionStateController(
    app: CosmosApplication,
    private val orderRepository: OrderRepository,
    private val scope: CoroutineScope,
    private val chargingMethod: ChargingMethodEnum,
) : StateController(), CommissionViewState,
    CommissionStateEditor {

    override val header: LiveData<LazyString<ChargingMethodEnum>>
        get() = headerData

    override val total: LiveData<LazyString<CommissionInfoCostDto>>
        get() = totalData

    override val commissions: LiveData<List<CommissionInfoItem>>
        get() = commissionsData

    /**
     * Sum of the last successfully fetched commission amounts as a Double; it stays 0.0 until the
     * first fetch succeeds and keeps its old value when a fetch fails or is superseded.
     */
    var totalCommission: Double = 0.0

    private val transformations = CommissionTransformations(app)
    private val headerData = CosmosLiveData<LazyString<ChargingMethodEnum>>()
    private val totalData = CosmosLiveData<LazyString<CommissionInfoCostDto>>()
    private val commissionsData = CosmosLiveData<List<CommissionInfoItem>>()

    private var lastAmount: Long? = null

    /**
     * The header depends only on chargingMethod, which is fixed at construction, so it is set once
     * here rather than on every fetch.
     */
    init {
        headerData.setValueIfChanged(
            LazyString(
                value = chargingMethod,
                transformer = transformations.chargingMethodShortTransformation
            )
        )
    }

    /**
     * For example, calls with amounts 100, 100, 250 start two fetches, and the second 100 is
     * skipped; inputParams passed with a skipped call are ignored even if they differ.
     */
    fun recalculate(amount: Long, inputParams: CommissionInputParams) {
        // Only request commissions again when the amount has changed
        if (lastAmount == null || amount != lastAmount) {
            // Set synchronously before launching, so a later call and the staleness check inside
            // this coroutine both see the newest amount.
            lastAmount = amount
            scope.launch {
                val requestParams = CommissionRequestParams(
                    accountId = inputParams.accountId,
                    symbol = inputParams.symbol,
                    amount = amount,
                    chargingMethod = chargingMethod,
                    source = this
                )
                // CancellationException is rethrown so coroutine cancellation still propagates;
                // any other exception, or a response that is not a CommissionsResponseTO, becomes
                // null.
                val commission = try {
                    orderRepository.fetchCommission(requestParams) as? CommissionsResponseTO
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                // A newer amount has been requested since; its fetch owns the state
                if (amount != lastAmount) return@launch
                if (commission == null) {
                    // Allow the same amount to be fetched again on the next call
                    lastAmount = null
                    return@launch
                }
                // Entries that are not CommissionsTO are dropped from both the rows and the total.
                val items = commission.commissions.filterIsInstance<CommissionsTO>()
                val itemsTransformed = items.mapIndexed { index, item ->
                    CommissionInfoItem(
                        amount = LazyString(
                            value = CommissionInfoCostDto(
                                amount = item.amount,
                                currencyPattern = inputParams.currencyFormatPattern
                            ),
                            transformer = transformations.costTransformation
                        ),
                        type = LazyString(
                            value = item.chargingMethod,
                            transformer = transformations.chargingMethodTransformation
                        ),
                        name = item.name,
                        // every second row gets a background
                        colorRes = if (index % 2 != 0) R.attr.C else null
                    )
                }
                // Each LongDecimal amount is converted to Double and summed, then composed back
                // into a LongDecimal for the total row; an empty list gives 0.0.
                totalCommission = items.map { it.amount }.sumOf { LongDecimal.toDouble(it) }
                val total = LazyString(
                    value = CommissionInfoCostDto(
                        amount = LongDecimal.compose(totalCommission),
                        currencyPattern = inputParams.currencyFormatPattern
                    ),
                    transformer = transformations.costTransformation
                )
                // Rows are published before the total, and both are written only by the fetch
                // whose amount is still current.
                commissionsData.setValueIfChanged(itemsTransformed)
                totalData.setValueIfChanged(total)
            }
        }
    }

}
