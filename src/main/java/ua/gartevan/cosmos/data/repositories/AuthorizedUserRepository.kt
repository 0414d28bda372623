package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import ua.gartevan.cosmos.data.managers.RestResult
import ua.ralnorex.cosmos.unauthorized.ui.recover.request.ForgetPasswordInputResponse
import com.fenvetro.dxmarket.api.account.settings.ChangePasswordResponseTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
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

    fun observeUser(params: RequestParams): Flow<UserInfoResponse>

    fun resetState()

    fun refreshUser()

    fun clearSession()

    suspend fun logout()

    suspend fun changePassword(params: ChangePasswordParams): ChangePasswordResponseTO

    suspend fun recoverPassword(params: ForgetPasswordInputParams): RestResult<ForgetPasswordInputResponse>

    suspend fun loadUserData(): Any?

    /**
     * The deposit settings of the user: the deposit URL response, which carries the deposit
     * bonuses list.
     */
    suspend fun fetchUserSettings(): DepositUrlResponseTO

    suspend fun fetchUserPreferences(): Any?

    suspend fun fetchUserStatus(): List<String>

    /** Instrument type of the current trading account, null before one is loaded. */
    fun getInstrumentType(): TradingAccountInstrumentTypeEnum?

    /** Trading platform of the current trading account, null before one is loaded. */
    fun getPlatformType(): TradePlatformTypeEnum?

    suspend fun getDepositAmounts(): DepositAmountsResponse?
}
