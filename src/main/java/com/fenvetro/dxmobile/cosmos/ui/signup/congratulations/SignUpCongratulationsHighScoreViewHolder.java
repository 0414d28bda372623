/*
 * Congratulations content used when the new risk-warning feature is off, or when it is on and the
 * user's score level is not MEDIUM. It finds its title, description and bonus views in the
 * inflated container. It writes the bonus line from the server's bonus configuration and from
 * whether the user agreed to the bonus terms.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.ralmetro.android.R;

public class SignUpCongratulationsHighScoreViewHolder extends SignUpCongratulationsBaseViewHolder {

    private TextView bonusTitle;
    private TextView congratulationsTitle;
    private TextView createdAccountDesc;

    SignUpCongratulationsHighScoreViewHolder(Context context, View v, UIEventListener uiEventListener) {
        super(context, v, uiEventListener);
    }

    @Override
    protected boolean viewHolderEnabled(UserInfoResponse userInfo) {
        // The exact complement of the mid-score holder's check, so for the same flag value and
        // score level exactly one of the two is enabled. Example: flag on and score MEDIUM gives
        // false here and true there.
        return !getApp().getProperties().isFeatureEnabled("full-registration.risk-warning.new.enabled")
                || userInfo.getScoreLevel() != MarketsScoreLevelEnum.MEDIUM;
    }

    /**
     * Called from the base constructor, so these fields are assigned before this class's
     * constructor body runs.
     */
    protected void initLayout(@NonNull UserInfoResponse userInfo) {
        congratulationsTitle = container.findViewById(R.id.ev);
        createdAccountDesc = container.findViewById(R.id.lv);

        bonusTitle = container.findViewById(R.id.hw);
        updateBonusText(userInfo);
    }

    /**
     * The title is shown and the description hidden in every case. The bonus line includes the
     * amount, formatted by the current account, only for an active full-registration bonus with
     * agreed terms; otherwise a fixed string is used.
     */
    private void updateBonusText(UserInfoResponse userInfoResponse) {
        AccountTO account = getApp().getAccount();
        MapTO bonusData = userInfoResponse.getBonusMap().getBonusConfiguration();
        long registrationBonusAmount = BonusUtils.getBonusAmount(bonusData, BonusType.FULL_REGISTRATION_BONUS);

        congratulationsTitle.setVisibility(View.VISIBLE);
        createdAccountDesc.setVisibility(View.GONE);

        bonusTitle.setVisibility(View.VISIBLE);
        String bonusDesc;
        // Both conditions must hold: an active bonus whose terms were not agreed falls back to the
        // plain text.
        if (BonusUtils.isBonusActive(bonusData, BonusType.FULL_REGISTRATION_BONUS)
                && userInfoResponse.isRegistrationBonusTermsConditionsAgreed()) {
            bonusDesc = getContext().getString(R.string.G60, account.formatCurrency(registrationBonusAmount));
        } else {
            bonusDesc = getContext().getString(R.string.H60);
        }
        bonusTitle.setText(bonusDesc);
    }

    @Override
    protected int getSubmitButtonTextId() {
        return R.string.r80;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rf;
    }
}
