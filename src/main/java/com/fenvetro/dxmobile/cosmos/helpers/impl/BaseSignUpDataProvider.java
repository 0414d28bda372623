/*
 * Default sign-up factory in which each method builds a new object of the matching full sign-up
 * class, passing its arguments to that class's constructor. Nothing is cached, so every call
 * returns a fresh holder or manager bound to the context and views given. Callers must keep the
 * returned reference if they need the same instance again. The class is not final, so a subclass
 * can override just the factories that differ.
 */
package com.fenvetro.dxmobile.cosmos.helpers.impl;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.helpers.BrandSignUpDataProvider;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpCompanyChangeManager;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpPageViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpFinancialInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpNextBtn;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpPersonalInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpProfessionalInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpQuizViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpTaxInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpTradingExperienceViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpViewPagerHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.listeners.SignUpDataSendListener;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

public class BaseSignUpDataProvider implements BrandSignUpDataProvider {
    /**
     * Makes a separate holder bound to the application on every call; two calls give two
     * independent instances.
     */
    @Override
    public FullSignUpDataHolder getFullSignUpDataHolder(CosmosApplication app) {
        return new FullSignUpDataHolder(app);
    }

    /**
     * Must name the same class that getFullSignUpDataHolder creates; a subclass that overrides one
     * of the two should override the other so code using the class and code using an instance
     * agree.
     */
    @Override
    public Class<? extends FullSignUpDataHolder> getFullSignUpDataHolderClass() {
        return FullSignUpDataHolder.class;
    }

    /**
     * Passes the application, context, data holder and send listener to the manager's constructor;
     * a new manager is made on each call.
     */
    @Override
    public SignUpCompanyChangeManager getSignUpCompanyChangeManager(
            CosmosApplication cosmosApp,
            Context context,
            SignUpDataHolder holder,
            SignUpDataSendListener signUpDataSendListener) {
        return new SignUpCompanyChangeManager(cosmosApp, context, holder, signUpDataSendListener);
    }

    /**
     * The page factories below follow one pattern: the current context, the page's root view, the
     * event listener and the next-button callback go into the page class's constructor unchanged.
     */
    @Override
    public SignUpPageViewHolder getFullSignUpPersonalInfoViewHolder(Context currentContext, View rootView, UIEventListener eventListener, SignUpNextBtnInterface signUpNextBtnInterface) {
        return new FullSignUpPersonalInfoViewHolder(currentContext, rootView, eventListener, signUpNextBtnInterface);

    }

    @Override
    public SignUpPageViewHolder getFullSignUpProfessionalInfoViewHolder(Context currentContext, View rootView, UIEventListener eventListener, SignUpNextBtnInterface signUpNextBtnInterface) {
        return new FullSignUpProfessionalInfoViewHolder(currentContext, rootView, eventListener, signUpNextBtnInterface);
    }

    @Override
    public SignUpPageViewHolder getFullSignUpTradingExperienceViewHolder(Context currentContext, View rootView, UIEventListener eventListener, SignUpNextBtnInterface signUpNextBtnInterface, RegistrationModel signupRegistrationModel) {
        return new FullSignUpTradingExperienceViewHolder(currentContext, rootView, eventListener, signUpNextBtnInterface);
    }

    @Override
    public SignUpPageViewHolder getFullSignUpTaxInfoViewHolder(Context currentContext, View rootView, UIEventListener eventListener, SignUpNextBtnInterface signUpNextBtnInterface) {
        return new FullSignUpTaxInfoViewHolder(currentContext, rootView, eventListener, signUpNextBtnInterface);
    }

    @Override
    public SignUpPageViewHolder getFullSignUpFinancialInfoViewHolder(Context currentContext, View rootView, UIEventListener eventListener, SignUpNextBtnInterface signUpNextBtnInterface) {
        return new FullSignUpFinancialInfoViewHolder(currentContext, rootView, eventListener, signUpNextBtnInterface);
    }

    @Override
    public SignUpPageViewHolder getFullSignUpQuizViewHolder(Context currentContext, View rootView, UIEventListener eventListener, SignUpNextBtnInterface signUpNextBtnInterface) {
        return new FullSignUpQuizViewHolder(currentContext, rootView, eventListener, signUpNextBtnInterface);
    }

    /**
     * Unlike the pages, the pager holder is given the concrete FullSignUpNextBtn.
     */
    @Override
    public FullSignUpViewPagerHolder getFullSignUpViewPagerHolder(Context currentContext, View rootView, UIEventListener eventListener, FullSignUpNextBtn signUpNextBtn) {
        return new FullSignUpViewPagerHolder(currentContext, rootView, eventListener, signUpNextBtn);
    }
}
