package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import kotlinx.coroutines.flow.Flow
import ua.ralnorex.cosmos.request.settings.password.ChangePasswordParams
import ua.ralnorex.cosmos.unauthorized.ui.recover.request.ForgetPasswordInputParams
import ua.gartevan.cosmos.request.RequestParams

/**
 * Session and credential operations for the signed-in user. Most calls return Any?, so the result
 * type is left to the caller.
 */
interface AuthorizedUserRepository {

    val platformType: TradePlatformTypeEnum

    val instrumentType: TradingAccountInstrumentTypeEnum

    fun observeUser(params: RequestParams): Flow<*>

    fun resetState()

    fun refreshUser()

    fun clearSession()

    suspend fun logout()

    suspend fun changePassword(params: ChangePasswordParams): Any?

    suspend fun recoverPassword(params: ForgetPasswordInputParams): Any?

    suspend fun loadUserData(): Any?

    suspend fun fetchUserSettings(): Any?

    suspend fun fetchUserPreferences(): Any?

    suspend fun fetchUserStatus(): Any?
}
