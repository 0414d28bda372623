/*
 * Rebuilds the financial information step for the brand. When the sign-up step is 0, it tears down
 * each base spinner and detail view, empties the item container and lays the step's items out
 * again.
 */
package com.galravan.androidmobile.ui.signup

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.ui.signup.NewSignUpFinancialInformationViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface

class MarketsFinancialInformationViewHolder(
    context: Context,
    view: View,
    eventListener: UIEventListener,
    listener: SignUpNextBtnInterface
) : NewSignUpFinancialInformationViewHolder(context, view, eventListener, listener) {
    override fun initRegistrationMode() {
        // Any step other than 0 matches no branch, so the method does nothing and the base
        // behaviour is not called.
        when (dataHolder.signUpStep) {
            0 -> {
                terminateEmploymentStatusSpinner()
                terminateAnnualIncomeSpinner()
                terminateSavingsAndInvestmentsSpinner()
                terminateAmountToInvestEveryYearSpinner()
                terminatePurposeAndNatureSpinner()
                terminateSourceOfFundsSpinner()
                terminatePurposeAndNatureDetailsView()
                terminateSourceOfFundsDetailsView()
                terminateAmountOfInitialDepositView()
                // The container is emptied first so that initSignUpStepItems adds items to an
                // empty container.
                itemsContainer.removeAllViews()
                initSignUpStepItems()
            }
        }
    }
}
