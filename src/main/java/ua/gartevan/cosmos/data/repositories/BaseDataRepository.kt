/*
 * Marks as deprecated an extension of UserDataRepository that adds bonus progress, promotion
 * submission, data reset, a generic Flow<*> observation and a non-null AccountLO.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.cosmos.firebase.PromotionData
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.managers.RestResult

@Deprecated("")
interface BaseDataRepository : UserDataRepository {

    suspend fun fetchBonusesProgress(): BonusesProgressResponse

    suspend fun applyPromotion(promotion: PromotionData): RestResult<String>

    fun resetData()

    fun observeData(): Flow<*>

    val account: AccountLO
}
