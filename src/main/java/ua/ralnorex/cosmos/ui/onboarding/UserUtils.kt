package ua.ralnorex.cosmos.ui.onboarding

import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import ua.gartevan.cosmos.data.repositories.AccountRepository

/**
 * User registration utils
 */
class UserUtils {
    companion object {
        /**
         * Either flag alone counts as complete. A null userInfo gives false.
         */
        fun isRegistrationCompleted(userInfo: UserInfoResponse?): Boolean {
            return userInfo?.isFullRegistrationCompleted ?: false || userInfo?.isFillMandatoryQuestion ?: false
        }

        /**
         * customerInfo.fullRegistration is checked first. If it is false or null, the userInfo
         * flags decide.
         */
        fun isAccountRegistrationCompleted(accountRepository: AccountRepository): Boolean {
            return accountRepository.customerInfo?.fullRegistration
                ?: false || isRegistrationCompleted(accountRepository.userInfo)
        }
    }
}
