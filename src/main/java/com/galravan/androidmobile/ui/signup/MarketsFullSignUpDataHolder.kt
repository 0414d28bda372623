/*
 * Builds the ordered list of sign-up screens. The order of the add calls is the order of the list.
 * Four fixed screens come first: personal info, tax, financial info and trading experience. Then
 * come company-dependent knowledge screens and an optional final confirmation. Example: for a
 * Safecap company that needs the confirmation page, the list has six entries, with the quiz fifth
 * and the confirmation last.
 */
package com.galravan.androidmobile.ui.signup

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpScreenItem
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpDataHolder

class MarketsFullSignUpDataHolder(application: DXMarketApplication?) : FullSignUpDataHolder(application) {
    public override fun initScreenItems() {
        signUpScreenItems.add(
            SignUpScreenItem(
                GA_SCREEN_SIGN_UP_PERSONAL_INFO,
                SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE
            )
        )
        signUpScreenItems.add(
            SignUpScreenItem(
                GA_SCREEN_SIGN_UP_TAX_INFORMATION,
                SignUpDataHolder.SIGN_UP_TAX_INFORMATION_TITLE
            )
        )
        signUpScreenItems.add(
            SignUpScreenItem(
                GA_SCREEN_SIGN_UP_FINANCIAL_INFO,
                SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE
            )
        )
        signUpScreenItems.add(
            SignUpScreenItem(
                GA_SCREEN_SIGN_UP_TRADING_EXPERIENCE,
                SignUpDataHolder.SIGN_UP_TRADING_EXPERIENCE_TITLE
            )
        )

        // If flags from this check and the next are both true, two entries are added that share
        // the same GA screen name but have different titles.
        if (isSafecapCompany || isTradetechAlphaCompany) {
            signUpScreenItems.add(
                SignUpScreenItem(
                    GA_SCREEN_SIGN_UP_FINANCIAL_KNOWLEDGE,
                    SignUpDataHolder.SIGN_UP_QUIZ_TITLE
                )
            )
        }

        if (isSTAGlobalCompany || isPreliumLtdCompany) {
            signUpScreenItems.add(
                SignUpScreenItem(
                    GA_SCREEN_SIGN_UP_FINANCIAL_KNOWLEDGE,
                    SignUpDataHolder.SIGN_UP_FINANCIAL_KNOWLEDGE_TITLE
                )
            )
        }

        if (isRiskWarningFinalConfirmationPageRequired) {
            signUpScreenItems.add(
                SignUpScreenItem(
                    GA_SCREEN_SIGN_UP_FINAL_CONFIRMATION,
                    SignUpDataHolder.SIGN_UP_FINAL_CONFIRMATION_TITLE
                )
            )
        } else {
            // Runs only when no confirmation screen is added.
            setRiskWarningTypeStatementEmpty(false)
        }
    }
}
