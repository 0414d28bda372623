/*
 * Sign-up data holder for full mode: it builds the list of screens the wizard steps through and
 * marks each transfer object passed to setSignUpTO as full mode. setSignUpTO rebuilds the screen
 * list each time, so getViewsCount follows whatever that rebuild added.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpScreenItem;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.ralmetro.android.R;

public class FullSignUpDataHolder extends SignUpDataHolder {
    /**
     * Screen ids, each passed as the first argument of a SignUpScreenItem in initScreenItems.
     */
    public static final int GA_SCREEN_SIGN_UP_PERSONAL_INFO = R.string.Kw;
    public static final int GA_SCREEN_SIGN_UP_INVESTOR_INFO = R.string.Jw;
    public static final int GA_SCREEN_SIGN_UP_FINANCIAL_INFO = R.string.Hw;
    public static final int GA_SCREEN_SIGN_UP_TRADING_EXPERIENCE = R.string.Nw;
    public static final int GA_SCREEN_SIGN_UP_FINAL_CONFIRMATION = R.string.Gw;
    public static final int GA_SCREEN_SIGN_UP_TAX_INFORMATION = R.string.Mw;
    public static final int GA_SCREEN_SIGN_UP_PROFESSIONAL_INFORMATION = R.string.Lw;
    public static final int GA_SCREEN_SIGN_UP_FINANCIAL_KNOWLEDGE = R.string.Iw;

    public FullSignUpDataHolder(DXMarketApplication application) {
        super(application);
    }

    @Override
    public int getViewsCount() {
        // Counts the items actually in the list rather than a fixed number, so it tracks
        // initScreenItems.
        return signUpScreenItems.size();
    }

    @Override
    public void initScreenItems() {
        // Add order fixes each screen's place in the list: personal, investor, financial, then
        // trading experience.
        signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_PERSONAL_INFO, SIGN_UP_PERSONAL_INFO_TITLE));
        signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_INVESTOR_INFO, SIGN_UP_INVESTOR_INFO_TITLE));
        signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_FINANCIAL_INFO, SIGN_UP_FINANCIAL_INFO_TITLE));
        signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_TRADING_EXPERIENCE, SIGN_UP_TRADING_EXPERIENCE_TITLE));
    }

    @Override
    public void setSignUpTO(MarketsSignUpTO signUpTO) {
        super.setSignUpTO(signUpTO);
        // Clearing before initScreenItems keeps a repeated call from appending a second set of
        // items.
        clearScreenItems();
        initScreenItems();

        // Sets the mode on the transfer object that was passed in; a null argument throws a
        // NullPointerException here at the latest.
        signUpTO.setMode(MarketsSignUpModeEnum.FULL);
    }
}
