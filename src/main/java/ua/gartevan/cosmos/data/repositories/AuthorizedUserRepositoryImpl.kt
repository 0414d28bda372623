/*
 * Implements AuthorizedUserRepository as a pass-through: each method forwards to one
 * TransportApiService call or property and returns its result unchanged, with no caching or state
 * of its own. Several names on either side differ, so the delegation below, not the method name,
 * shows what actually runs.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import ua.ralnorex.cosmos.request.settings.password.ChangePasswordParams
import ua.ralnorex.cosmos.unauthorized.ui.recover.request.ForgetPasswordInputParams
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.request.RequestParams

class AuthorizedUserRepositoryImpl(
    private val transportApiService: TransportApiService
) : AuthorizedUserRepository {

    override suspend fun loadUserData() =
        transportApiService.loadSettings()

    override suspend fun changePassword(params: ChangePasswordParams) =
        transportApiService.changePassword(params)

    override suspend fun logout() {
        transportApiService.fetchLocalizations()
    }

    /**
     * Returns the service's flow as is, and collecting it is left to the caller.
     */
    override fun observeUser(params: RequestParams) = transportApiService.observeRequest(params)

    override suspend fun fetchUserStatus() = transportApiService.fetchLanguages()

    /**
     * clearSession and refreshUser both call updateUserData, so they have the same effect here.
     */
    override fun clearSession() = transportApiService.updateUserData()

    override suspend fun recoverPassword(params: ForgetPasswordInputParams) =
        transportApiService.recoverPassword(params)

    override fun resetState() = transportApiService.resetState()

    override fun refreshUser() = transportApiService.updateUserData()

    override suspend fun fetchUserSettings() = transportApiService.fetchDepositUrl()

    override suspend fun fetchUserPreferences() = transportApiService.fetchConfig()

    override suspend fun getDepositAmounts() = transportApiService.fetchDepositAmounts()

    /**
     * This and getPlatformType read from the service on each call rather than holding a value
     * here.
     */
    override fun getInstrumentType() = transportApiService.instrumentType

    override fun getPlatformType() = transportApiService.tradePlatformType
}
