package com.fenvetro.dxmobile.cosmos.ui.deposit.signup

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpScreenItem
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpDataHolder
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO

class DepositSignUpDataHolder(app: DXMarketApplication) : SignUpDataHolder(app) {
    /**
     * An empty string means no amount is pending. It is reset when the flow is closed by back or
     * when sign-up succeeds.
     */
    var requestedDepositAmount = ""

    /**
     * Defines if personal data (first name, last name, address, city) values in user info are empty
     *
     * @return true if any field is empty
     */
    private fun isPersonalDataEmpty(): Boolean {
        val userInfoLO = UserInfoLO.getInstance(app.registry)
        val userInfoTO = userInfoLO.userInfo
        // True when any one of the four fields is empty. Date of birth and country are not
        // checked.
        return userInfoTO.userData.firstName.isEmpty() || userInfoTO.userData.lastName.isEmpty()
                || userInfoTO.userData.address.isEmpty() || userInfoTO.userData.city.isEmpty()
    }

    override fun getViewsCount(): Int {
        return signUpScreenItems.size
    }

    /**
     * Adds the single personal info screen. After setSignUpTO, getViewsCount is always 1.
     */
    override fun initScreenItems() {
        signUpScreenItems.add(
            SignUpScreenItem(
                FullSignUpDataHolder.GA_SCREEN_SIGN_UP_PERSONAL_INFO,
                SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE
            )
        )
    }

    val isPersonalDataEditEnabled: Boolean
        /**
         * Defines if personal data (first name, last name, address, city) screen should be editable
         *
         * @return true if feature "deposit.before.registration.enabled" is disabled,
         * the user info is not marked as first deposit, or any personal field is empty
         */
        get() {
            val properties = app.properties
            // With the feature off, editing is always allowed and no other check runs.
            if (!properties.isFeatureEnabled("deposit.before.registration.enabled")) {
                return true
            }
            val userInfoLO = UserInfoLO.getInstance(app.registry)
            val userInfoTO = userInfoLO.userInfo
            // With the feature on, only a first-deposit user whose four fields are all filled gets
            // a read-only screen.
            return !userInfoTO.isFirstDeposit || isPersonalDataEmpty()
        }

    /**
     * Defines if personal data (first name, last name, address, city) is required for the user
     *
     * @return true if feature "deposit.before.registration.enabled" is enabled,
     * the user info is not marked as first deposit and any personal field is empty
     */
    val isPersonalDataRequired: Boolean
        get() {
            val userInfoLO = UserInfoLO.getInstance(app.registry)
            val userInfoTO = userInfoLO.userInfo
            return app.properties.isFeatureEnabled("deposit.before.registration.enabled") &&
                    !userInfoTO.isFirstDeposit && isPersonalDataEmpty()
        }

    override fun setSignUpTO(signUpTO: MarketsSignUpTO) {
        super.setSignUpTO(signUpTO)
        // Items are cleared before they are re-added, so calling setSignUpTO again does not
        // duplicate the personal info screen.
        clearScreenItems()
        initScreenItems()
        // The mode is forced to FULL after the base setter, so a mode in the incoming TO never
        // survives.
        signUpTO.mode = MarketsSignUpModeEnum.FULL
    }
}
