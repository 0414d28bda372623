/*
 * After the base has filled the personal-info fields from the registration model, also puts the
 * model's national country identifier into the Italian fiscal code field. When that view is null,
 * the safe call skips this step.
 */
package com.galravan.androidmobile.ui.signup

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpPersonalInfoViewHolder
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel

class MarketsFullSignUpPersonalInfoViewHolder(
    context: Context,
    view: View,
    eventListener: UIEventListener,
    listener: SignUpNextBtnInterface
) : FullSignUpPersonalInfoViewHolder(context, view, eventListener, listener) {

    override fun setDataFromTO() {
        // Called first so the fiscal code is written after the base population and is not
        // overwritten by it.
        super.setDataFromTO()
        val registrationModel: RegistrationModel = dataHolder.registrationModel
        italianFiscalCode?.setText(registrationModel.nationalCountryIdentifier)
    }
}
