/*
 * Factory that the full sign-up flow asks for its step view holders and its data holder. Each
 * override builds the brand's own subclass with the same arguments the caller passes. This lets
 * brand-specific behaviour enter the flow while callers still see only the base types. The data
 * holder is offered both as an instance and as a class token.
 */
package com.galravan.androidmobile.helpers

import android.content.Context
import android.view.View
import com.galravan.androidmobile.ui.signup.MarketsFinancialInformationViewHolder
import com.galravan.androidmobile.ui.signup.MarketsFullSignUpDataHolder
import com.galravan.androidmobile.ui.signup.MarketsFullSignUpPersonalInfoViewHolder
import com.galravan.androidmobile.ui.signup.MarketsFullSignUpTaxInfoViewHolder
import com.galravan.androidmobile.ui.signup.MarketsSignUpTradingExperienceViewHolder
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.helpers.impl.BaseSignUpDataProvider
import com.fenvetro.dxmobile.cosmos.ui.signup.NewSignUpFinancialInformationViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.NewSignUpTradingExperienceViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpDataHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpPersonalInfoViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpTaxInfoViewHolder
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel

class MarketsSignUpDataProvider : BaseSignUpDataProvider() {
    override fun getFullSignUpFinancialInfoViewHolder(
        context: Context,
        view: View,
        eventListener: UIEventListener,
        listener: SignUpNextBtnInterface
    ): NewSignUpFinancialInformationViewHolder = MarketsFinancialInformationViewHolder(context, view, eventListener, listener)

    override fun getFullSignUpPersonalInfoViewHolder(
        context: Context,
        view: View,
        eventListener: UIEventListener,
        listener: SignUpNextBtnInterface
    ): FullSignUpPersonalInfoViewHolder = MarketsFullSignUpPersonalInfoViewHolder(context, view, eventListener, listener)

    override fun getFullSignUpTaxInfoViewHolder(
        context: Context,
        view: View,
        eventListener: UIEventListener,
        listener: SignUpNextBtnInterface
    ): FullSignUpTaxInfoViewHolder = MarketsFullSignUpTaxInfoViewHolder(context, view, eventListener, listener)

    /**
     * The returned holder is built from context, view and the two listeners only.
     */
    override fun getFullSignUpTradingExperienceViewHolder(
        context: Context,
        view: View,
        eventListener: UIEventListener,
        listener: SignUpNextBtnInterface,
        registrationModel: RegistrationModel
    ): NewSignUpTradingExperienceViewHolder = MarketsSignUpTradingExperienceViewHolder(context, view, eventListener, listener)

    /**
     * The application passed in becomes the data holder's application and drives its company
     * checks when screen items are built.
     */
    override fun getFullSignUpDataHolder(app: CosmosApplication): FullSignUpDataHolder = MarketsFullSignUpDataHolder(app)

    /**
     * This must name the same class that getFullSignUpDataHolder instantiates, or code that checks
     * holders by class will not match the instances it receives.
     */
    override fun getFullSignUpDataHolderClass(): Class<out FullSignUpDataHolder> = MarketsFullSignUpDataHolder::class.java

}
