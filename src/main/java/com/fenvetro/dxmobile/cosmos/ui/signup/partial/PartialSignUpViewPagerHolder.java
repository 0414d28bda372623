/*
 * Supplies the page holders of the partial sign-up pager, choosing each page's holder from the
 * screen title stored at that position in the partial data holder. The constructor connects the
 * shared next-button object to this pager's event performer, and that same object is then passed
 * to every page holder it builds.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpViewPagerHolder;

import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class PartialSignUpViewPagerHolder extends SignUpViewPagerHolder {
    private final PartialSignUpNextBtn nextBtnListener;

    @Override
    protected PartialSignUpDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreatePartialSignUpDataHolder(getApp());
    }

    public PartialSignUpViewPagerHolder(Context context, View rootView,
                                        UIEventListener performer, PartialSignUpNextBtn nextBtnListener) {
        super(context, rootView, performer);
        // The performer is wired in before the button is stored, so the page holders, which are
        // built later, always receive a connected button.
        nextBtnListener.setUIEventPerformer(getPerformer());
        this.nextBtnListener = nextBtnListener;
    }

    @Override
    public GenericViewHolder getCurrentHolder(List<View> views, int position) {
        // A new holder is constructed on every call. Any title other than personal, investor or
        // financial info falls through to the trading-experience holder.
        int title = getDataHolder().getScreenItem(position).getScreenTitleId();
        GenericViewHolder currentHolder;
        if (title == SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE){
            currentHolder = new PartialSignUpPersonalInfoViewHolder(getContext(), views.get(position), listener, nextBtnListener);
        } else if(title == SignUpDataHolder.SIGN_UP_INVESTOR_INFO_TITLE){
            currentHolder = new PartialSignUpInvestorInfoViewHolder(getContext(), views.get(position), listener, nextBtnListener);
        } else if (title == SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE) {
            currentHolder = new PartialSignUpFinancialInfoViewHolder(getContext(), views.get(position), listener, nextBtnListener);
        } else { //necessary for TradingExperience screen
            currentHolder = new PartialSignUpTradingExperienceViewHolder(getContext(), views.get(position), listener, nextBtnListener);
        }
        return currentHolder;
    }
}
