/*
 * Hosts the pages of the full sign-up flow and builds the view holder for each page. All pages use
 * one FullSignUpDataHolder, taken from the application through DataHolderHelper, and one
 * next-button listener. getCurrentHolder picks a holder by the screen title at the page position,
 * so the page order follows the data holder's screen list rather than fixed indices.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.SignUpRiskWarningResources;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpPageViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpViewPagerHolder;

import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class FullSignUpViewPagerHolder extends SignUpViewPagerHolder {
    protected final FullSignUpNextBtn nextBtnListener;

    public FullSignUpViewPagerHolder(Context context, View view, UIEventListener listener,
                                     FullSignUpNextBtn nextBtnListener) {
        super(context, view, listener);
        // The listener gets this holder's event performer before any page exists. The field is
        // assigned before initPages because getCurrentHolder passes it to every page holder it
        // builds.
        nextBtnListener.setUIEventPerformer(getPerformer());
        this.nextBtnListener = nextBtnListener;
        initPages();

        // Step 0 means the flow has not started, so it opens the first step; any other value
        // resumes at the saved step.
        if (getDataHolder().getSignUpStep() == 0) {
            getDataHolder().goToFirstSignUpStep();
        } else {
            getDataHolder().goToCurrentSignUpStep();
        }
    }

    @Override
    protected FullSignUpDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateFullSignUpDataHolder(getApp());
    }

    @Override
    public GenericViewHolder getCurrentHolder(List<View> viewList, int pos) {
        SignUpPageViewHolder currentHolder = null;

        final int currentPageTitleId = getDataHolder().getScreenItem(pos).getScreenTitleId();

        if (currentPageTitleId == SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE) {
            currentHolder = getApp().getBrandSignUpDataProvider().getFullSignUpPersonalInfoViewHolder(getContext(), viewList.get(pos), listener, nextBtnListener);
        } else if (currentPageTitleId == SignUpDataHolder.SIGN_UP_TAX_INFORMATION_TITLE || currentPageTitleId == SignUpDataHolder.SIGN_UP_ADDITIONAL_INFO_TITLE) {
            currentHolder = getApp().getBrandSignUpDataProvider().getFullSignUpTaxInfoViewHolder(getContext(), viewList.get(pos), listener, nextBtnListener);
        } else if (currentPageTitleId == SignUpDataHolder.SIGN_UP_INVESTOR_INFO_TITLE) {
            currentHolder = new FullSignUpInvestorInfoViewHolder(getContext(), viewList.get(pos), listener, nextBtnListener);
        } else if (currentPageTitleId == SignUpDataHolder.SIGN_UP_PROFESSIONAL_INFORMATION_TITLE) {
            currentHolder = getApp().getBrandSignUpDataProvider().getFullSignUpProfessionalInfoViewHolder(getContext(), viewList.get(pos), listener, nextBtnListener);
        } else if (currentPageTitleId == SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE) {
            currentHolder = getApp().getBrandSignUpDataProvider().getFullSignUpFinancialInfoViewHolder(getContext(), viewList.get(pos), listener, nextBtnListener);
        } else if (currentPageTitleId == SignUpDataHolder.SIGN_UP_TRADING_EXPERIENCE_TITLE) {
            // Only this factory call also receives the registration model.
            currentHolder =  getApp().getBrandSignUpDataProvider().getFullSignUpTradingExperienceViewHolder(getContext(), viewList.get(pos), listener, nextBtnListener, getDataHolder().getRegistrationModel());
        } else if (currentPageTitleId == SignUpDataHolder.SIGN_UP_QUIZ_TITLE || currentPageTitleId == SignUpDataHolder.SIGN_UP_FINANCIAL_KNOWLEDGE_TITLE) {
            // Quiz and financial-knowledge titles share one branch. For the two listed companies a
            // financial-knowledge holder is built directly; otherwise the brand provider supplies
            // a quiz holder.
            if (getDataHolder().isSTAGlobalCompany() || getDataHolder().isPreliumLtdCompany()) {
                currentHolder = new FullSignUpFinancialKnowledgeViewHolder(getContext(), viewList.get(pos),
                        listener, nextBtnListener);
            } else {
                currentHolder = getApp().getBrandSignUpDataProvider().getFullSignUpQuizViewHolder(getContext(), viewList.get(pos),
                        listener, nextBtnListener);
            }
        } else if (currentPageTitleId == SignUpDataHolder.SIGN_UP_FINAL_CONFIRMATION_TITLE) {
            currentHolder = new FullSignUpFinalConfirmationViewHolder(getContext(), viewList.get(pos),
                    listener, nextBtnListener, new SignUpRiskWarningResources(getApp()));
        }
        // The title is stored on the holder because several titles map to the same holder class.
        currentHolder.setScreenTitleId(currentPageTitleId);
        return currentHolder;
    }
}
