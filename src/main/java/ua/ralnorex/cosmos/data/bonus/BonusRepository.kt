/*
 * Contract for bonus data: a shared bonus-progress state that callers observe and may overwrite,
 * plus suspend calls that fetch progress or pending bonuses, check bonuses, and confirm or approve
 * bonus requests. The implementation shows that each fetch also writes its result into the
 * observed state.
 */
package ua.ralnorex.cosmos.data.bonus

import com.fenvetro.dxmobile.cosmos.api.response.BonusApprovalResponse
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO
import com.fenvetro.mobtr.api.ListTO
import kotlinx.coroutines.flow.StateFlow
import ua.ralnorex.cosmos.ui.onboarding.entity.FreeFormApiResponse
import ua.gartevan.cosmos.request.subscription.bonus.BonusProgressSubscriptionParams

interface BonusRepository {

    fun requestBonusUpdate()

    fun observeBonusesProgress(): StateFlow<BonusesProgressResponse>

    fun updateBonusesProgress(bonusesProgressResponse: BonusesProgressResponse)

    suspend fun fetchAllPendingBonuses(): List<PendingBonusTO>

    suspend fun bonusRequestConfirmCall(
        app: CosmosApplication, param: BonusRequestConfirmRequst
    ): FreeFormApiResponse<RequestSuccessResponce>

    suspend fun fetchBonusesProgress(params: BonusProgressSubscriptionParams)

    /**
     * The flag selects between a banner-only refresh and a full progress fetch.
     */
    suspend fun checkBonuses(isForceRequestBonuses: Boolean)

    suspend fun sendBonusApproval(bonusApprovalList: ListTO, approved: Boolean): BonusApprovalResponse
}
