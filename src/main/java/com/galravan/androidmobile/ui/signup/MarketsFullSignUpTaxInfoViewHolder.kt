/*
 * After the base has filled the tax fields, locks the "maintain TIN" answer to yes for UK
 * registrations with a Safecap or TradeTech company. It then disables both options and attaches a
 * question-mark help text. For any other country or company, the base state is left as it is.
 */
package com.galravan.androidmobile.ui.signup

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpTaxInfoViewHolder
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel
import com.ralmetro.android.R

class MarketsFullSignUpTaxInfoViewHolder (
    context: Context,
    view: View, eventListener:
    UIEventListener,
    listener: SignUpNextBtnInterface
) : FullSignUpTaxInfoViewHolder(context, view, eventListener, listener) {
    override fun setDataFromTO() {
        super.setDataFromTO()
        val model: RegistrationModel = dataHolder.registrationModel
        val country = model.country
        val isTradeTech: Boolean = model.isSafecapCompany || model.isTradeTechCompany
        // Both conditions must hold: a UK registration with any other company changes nothing
        // here.
        if (country == MarketsCountryEnum.UNITED_KINGDOM && isTradeTech) {
            maintainTinYes.isChecked = true
            // Both options are disabled so the forced yes cannot be changed by the user.
            maintainTinYes.isEnabled = false
            maintainTinNo.isEnabled = false
            val qmLinkText: String = app.localizationManager.getText(R.string.Z00)
            addQuestionMarkListener(R.id.Qw, qmLinkText)
        }
    }
}
