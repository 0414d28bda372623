/*
 * Declares the factory methods a brand supplies for the sign-up flow: a company-change manager,
 * the full sign-up data holder and its class, one view holder per sign-up page, and the view pager
 * holder that hosts the pages. Each page holder is built from a context, a root view, a UI event
 * listener and a next-button callback, so callers never name the concrete classes a brand uses.
 */
package com.fenvetro.dxmobile.cosmos.helpers;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpCompanyChangeManager;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpPageViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpNextBtn;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpViewPagerHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.listeners.SignUpDataSendListener;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

public interface BrandSignUpDataProvider {

    SignUpCompanyChangeManager getSignUpCompanyChangeManager(
            CosmosApplication cosmosApp,
            Context context,
            SignUpDataHolder holder,
            SignUpDataSendListener signUpDataSendListener);

    FullSignUpDataHolder getFullSignUpDataHolder(CosmosApplication app);

    /**
     * Returns the holder's class rather than an instance; BaseSignUpDataProvider returns the same
     * class that its getFullSignUpDataHolder creates.
     */
    Class<? extends FullSignUpDataHolder> getFullSignUpDataHolderClass();

    SignUpPageViewHolder getFullSignUpPersonalInfoViewHolder(Context context, View rootView, UIEventListener eventListener, SignUpNextBtnInterface signUpNextBtnInterface);

    SignUpPageViewHolder getFullSignUpProfessionalInfoViewHolder(Context context, View rootView, UIEventListener eventListener, SignUpNextBtnInterface signUpNextBtnInterface);

    /**
     * The only page factory that also takes the sign-up RegistrationModel.
     */
    SignUpPageViewHolder getFullSignUpTradingExperienceViewHolder(Context context, View rootView, UIEventListener eventListener, SignUpNextBtnInterface signUpNextBtnInterface, RegistrationModel signupRegistrationModel);

    SignUpPageViewHolder getFullSignUpTaxInfoViewHolder(Context context, View rootView, UIEventListener eventListener, SignUpNextBtnInterface signUpNextBtnInterface);

    SignUpPageViewHolder getFullSignUpFinancialInfoViewHolder(Context context, View rootView, UIEventListener eventListener, SignUpNextBtnInterface signUpNextBtnInterface);

    SignUpPageViewHolder getFullSignUpQuizViewHolder(Context context, View rootView, UIEventListener eventListener, SignUpNextBtnInterface signUpNextBtnInterface);

    /**
     * Takes the concrete FullSignUpNextBtn rather than the SignUpNextBtnInterface that the page
     * factories accept.
     */
    FullSignUpViewPagerHolder getFullSignUpViewPagerHolder(Context context, View rootView, UIEventListener eventListener, FullSignUpNextBtn signUpNextBtn);
}
