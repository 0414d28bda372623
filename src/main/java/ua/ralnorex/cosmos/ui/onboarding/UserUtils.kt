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

        /**
         * A user whose registration is completed; a null userInfo gives false.
         */
        fun isEligibleUser(userInfo: UserInfoResponse?): Boolean = isRegistrationCompleted(userInfo)

        /**
         * Only the full registration flag counts here; a null userInfo gives false.
         */
        fun isFullyRegistered(userInfo: UserInfoResponse?): Boolean =
            userInfo?.isFullRegistrationCompleted ?: false

        /**
         * Same rule as isRegistrationCompleted: either flag counts.
         */
        fun isRegistered(userInfo: UserInfoResponse?): Boolean = isRegistrationCompleted(userInfo)

        /**
         * True when the user holds a real trading account.
         */
        fun hasRealAccount(accountRepository: AccountRepository): Boolean =
            !accountRepository.accounts.realTradingPlatformAccountId.isNullOrEmpty()

        /**
         * The quiz is required while the mandatory questions are not filled in.
         */
        fun isQuizRequired(accountRepository: AccountRepository): Boolean =
            !accountRepository.userInfo.isFillMandatoryQuestion

        /**
         * True for a user without a real account (demo only), or for a real account whose
         * documents are no longer required.
         */
        fun isDemoOrHasDoc(accountRepository: AccountRepository): Boolean =
            !hasRealAccount(accountRepository) || !accountRepository.userInfo.isUploadDocumentsRequired
    }
}
