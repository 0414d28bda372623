/*
 * Extends UserDataRepositoryImpl with the BaseDataRepository calls, each delegating to
 * TransportApiService. fetchBonusesProgress also pushes its response into BonusRepository.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmarket.client.session.HandshakeManager
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.cosmos.firebase.PromotionData
import ua.ralnorex.cosmos.data.bonus.BonusRepository
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.request.RequestParams

class BaseDataRepositoryImpl(
    private val transportApiService: TransportApiService,
    private val bonusRepository: BonusRepository,
    handshakeManager: HandshakeManager
) : UserDataRepositoryImpl(transportApiService, handshakeManager), BaseDataRepository {

    /**
     * Sends RequestParams built from this repository and casts the result, so any other response
     * type throws ClassCastException. On success the response is passed to bonusRepository before
     * being returned.
     */
    override suspend fun fetchBonusesProgress(): BonusesProgressResponse =
        (transportApiService.sendRequest(RequestParams(this)) as BonusesProgressResponse).also { response ->
            bonusRepository.updateBonusesProgress(response)
        }

    override suspend fun applyPromotion(promotion: PromotionData) =
        transportApiService.submitPromotion(promotion)

    override fun resetData() {
        transportApiService.resetSession()
    }

    override fun observeData() = transportApiService.observeQuotes()

    /**
     * Asserted non-null, so reading account while the service holds none throws.
     */
    override val account: AccountLO
        get() = transportApiService.account!!
}
