/*
 * Maps the order repository onto the transport service, one call each, with no state of its own.
 * Some names differ from what they reach: observeOrders reads transactions, refreshOrders calls
 * disconnect, observeAccount returns the order editor stream, and submitAmount withdraws funds.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse

import kotlinx.coroutines.flow.Flow

import ua.ralnorex.cosmos.request.order.ClientSignatureParams
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.request.fetch.commission.CommissionRequestParams

class OrderRepositoryImpl(
    private val transportApi: TransportApiService
) : OrderRepository {
    override fun observeOrders() = transportApi.observeTransactions()

    override fun refreshOrders() = transportApi.disconnect()

    override fun observePositionsResponse() = transportApi.observePositionsResponse()

    override fun getAccount() = transportApi.currentAccount

    override fun observeAccount() = transportApi.observeOrderEditor()

    override fun getUserInfo() = transportApi.getUserInfo()

    /**
     * The signature is wrapped in ClientSignatureParams, with this repository as paramSource.
     */
    override suspend fun submitSignature(signature: String) = transportApi.sendClientSignature(
        ClientSignatureParams(signature = signature, paramSource = this)
    )

    override suspend fun submitAmount(amount: String) = transportApi.withdrawFunds(amount)

    override suspend fun fetchCommission(params:CommissionRequestParams) =
        transportApi.fetchCommission(params)
}
