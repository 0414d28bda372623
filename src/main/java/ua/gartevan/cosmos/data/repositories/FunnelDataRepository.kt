package ua.gartevan.cosmos.data.repositories

import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.mobtr.api.struct.MapTO

import ua.gartevan.cosmos.funnel.items.FunnelUrlType

interface FunnelDataRepository {

    /**
     * params defaults to MapTO.EMPTY, so callers may omit request parameters.
     */
    suspend fun fetchFunnelData(type: FunnelUrlType, params: MapTO = MapTO.EMPTY): FunnelRegistrationModel

    /**
     * The user's credit cards; id 0 lists them all, a card id requests that card's verification.
     */
    suspend fun fetchFunnelById(id: Long): List<CreditCardTO>

    suspend fun fetchFunnelAmount(amount: String): Any?

    /**
     * The deposit URL request takes no amount; amount only names what the caller deposits.
     */
    suspend fun getDepositUrl(amount: String): DepositUrlResponseTO
}
