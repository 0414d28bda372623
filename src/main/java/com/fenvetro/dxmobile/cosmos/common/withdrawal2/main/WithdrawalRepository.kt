/*
 * Wraps withdrawal-related account data and requests as plain or suspend functions. The withdrawal
 * info and submit calls turn a live-object callback into a single RestResult by resuming a
 * cancellable coroutine from the listener. The same continuation is also handed to
 * ResponseErrorHandler for the request context. Cancel and fee calls go through their own
 * executors, and every call reads account and localization data through the injected application.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.ErrorTypeEnum
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse
import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalResponse
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.model.lo.PositionsLO
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalFee
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalInfo
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.mapper.WithdrawalInfoMapper
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.WithdrawalFeeAction
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.WithdrawalFeeRequestExecutor
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.WithdrawalFeeRequestParams
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.GetWithdrawalInfoAction
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.SubmitWithdrawalAction
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.LongDecimal
import com.fenvetro.mobtr.api.UpdateResponse
import com.fenvetro.mobtr.model.LiveObject
import com.ralmetro.android.R
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import ua.gartevan.cosmos.data.api.ResponseErrorHandler
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.rest.withdrawal.request.cancel.WithdrawalCancelRequest
import ua.gartevan.cosmos.request.rest.withdrawal.request.cancel.WithdrawalCancelRequestExecutor

class WithdrawalRepository @Inject constructor(
    val app: CosmosApplication,
    val localizationManager: LocalizationManager,
    private val mapper: WithdrawalInfoMapper,
    private val cancelRequestExecutor: WithdrawalCancelRequestExecutor
) {

    /**
     * The positions list is read as a list whose first element is itself a list; the result is
     * true only when that inner list has entries, so an empty outer list or one holding an empty
     * first list both give false.
     */
    private fun hasOpenPositions(): Boolean {
        val positions: ListTO = PositionsLO.getInstance(app.getRegistry()).getPositions().getPositions()
        if (positions.isEmpty()) {
            return false
        }
        val first = positions[0] as ListTO?
        return first != null && !first.isEmpty()
    }

    /**
     * Only the available-amount error code gets special wording, split by whether positions are
     * open; every other code is resolved by DynamicStringResourceSupplier from the whole ErrorTO.
     */
    private fun resolveErrorMessage(error: ErrorTO): String? {
        return if ("error_withdrawal_available_amount" == error.getErrorCode()) {
            if (hasOpenPositions()) {
                app.localizationManager.getText(R.string.withdrawal_error_available_amount_open_positions)
            } else {
                app.localizationManager.getText(R.string.withdrawal_error_available_amount)
            }
        } else {
            DynamicStringResourceSupplier.getErrorString(app, error)
        }
    }

    /**
     * Adapts a lambda to a SimpleLiveObjectListener by passing the live object's current value,
     * cast unchecked to R, or null when the live object itself is null.
     */
    private fun <LO : LiveObject, R : UpdateResponse> simpleListener(listener: (R?) -> Unit): SimpleLiveObjectListener {
        return object : SimpleLiveObjectListener() {
            override fun dataChanged(liveObject: LiveObject?) {
                listener(liveObject?.getCurrent() as R?)
            }
        }
    }

    /**
     * The repository's simple class name is passed as the second argument of the cancel request.
     */
    suspend fun cancelRequest(requestId: Long): RestResult<Boolean> {
        return cancelRequestExecutor.execute(
            WithdrawalCancelRequest(
                requestId,
                WithdrawalRepository::class.java.simpleName
            )
        )
    }

    fun getAvailableForWithdrawal(): Double {
        // Converts the account's LongDecimal amount into a Double.
        return LongDecimal.toDouble(app.account.availableForWithdrawal)
    }

    fun getInstrumentType(accountId: String): String {
        val account = ManageAccountUtils.getManageAccount(app, accountId)
        // The key is built from the instrument type's enum name lowercased with Locale.ROOT, so a
        // type named CFD yields withdrawal_instrument_type_cfd on any device locale.
        return app.localizationManager.getTextForKey(
            String.format(
                "withdrawal_instrument_type_%s",
                account.tradingAccountInstrumentType.name.lowercase(Locale.ROOT)
            )
        )
    }

    suspend fun getWithdrawalFee(params: WithdrawalFeeRequestParams): WithdrawalFee? {
        // A new executor is created on each call, and only the result's data is returned, so
        // callers get no error detail beyond a possible null.
        val executor: FreeFormActionExecutor<WithdrawalFeeRequestParams, WithdrawalFeeAction, WithdrawalFee> =
            WithdrawalFeeRequestExecutor(app)
        return executor.execute(params).data
    }

    /**
     * Resolves to success only when a response arrives and its error type is UNDEFINED, in which
     * case the mapper builds the domain object; otherwise the error text comes from the response's
     * error, or from null when there is no response.
     */
    suspend fun getWithdrawalInfo(): RestResult<WithdrawalInfo> = suspendCancellableCoroutine { continuation ->
        GetWithdrawalInfoAction(
            ResponseErrorHandler(app, continuation).createRequestContext(),
            simpleListener<LiveObject, GetWithdrawalInfoResponse> { response: GetWithdrawalInfoResponse? ->
                continuation.resume(if (response != null && response.error.type == ErrorTypeEnum.UNDEFINED) {
                    RestResult.success(mapper.map(response))
                } else {
                    RestResult.error(DynamicStringResourceSupplier.getErrorString(app, response?.error))
                })
            }
        ).execute()
    }

    suspend fun withdraw(
        accountId: String,
        methodId: Int,
        amount: Double,
        currencyCode: String
    ): RestResult<Unit> = suspendCancellableCoroutine { continuation ->
        SubmitWithdrawalAction(
            ResponseErrorHandler(app, continuation).createRequestContext(),
            object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject?) {
                    // A null live object or a null current value both end in a generic error built
                    // from a null ErrorTO.
                    val current = liveObject?.current as SubmitWithdrawalResponse?
                    if (current == null) {
                        continuation.resume(RestResult.error(DynamicStringResourceSupplier.getErrorString(app, null as ErrorTO?)))
                        return
                    }
                    current.also { response ->
                        with(response.getError()) {
                            // Success is decided by comparing the response error with
                            // ErrorTO.EMPTY; any other error goes through resolveErrorMessage,
                            // with an empty string used when no message is resolved.
                            if (this == ErrorTO.EMPTY) {
                                continuation.resume(RestResult.success(Unit))
                            } else {
                                continuation.resume(RestResult.error(resolveErrorMessage(this) ?: ""))
                            }
                        }
                    }
                }
            }).apply {
            // The request fields are set on the action inside apply, before execute is called, so
            // the submitted request carries them.
            setAccountId(accountId)
            setMethodId(methodId)
            setAmount(amount)
            setCurrencyCode(currencyCode)
        }.execute()
    }
}
