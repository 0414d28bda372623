/*
 * Congratulations content for the medium-score case, enabled only when the new risk-warning
 * feature flag is on and the user's score level is MEDIUM. Its layout gets an optional leverage
 * section filled from localized HTML text.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.ralmetro.android.R;

public class SignUpCongratulationsMidScoreViewHolder extends SignUpCongratulationsBaseViewHolder {

    public SignUpCongratulationsMidScoreViewHolder(Context context, View v, UIEventListener uiEventListener) {
        super(context, v, uiEventListener);
    }

    protected void initLayout(@NonNull UserInfoResponse userInfo) {
        updateLinksView();
    }

    @Override
    protected boolean viewHolderEnabled(UserInfoResponse userInfo) {
        // True in exactly the cases where the high-score holder is false, so one of the two fills
        // the shared container.
        return getApp().getProperties().isFeatureEnabled("full-registration.risk-warning.new.enabled")
                && userInfo.getScoreLevel() == MarketsScoreLevelEnum.MEDIUM;
    }

    private void updateLinksView() {
        String leverageText = getApp().getLocalizationManager().getMediumScoreScreenLeverageText();
        // TextUtils.isEmpty is true for both null and an empty string; either way both leverage
        // views are left as the layout defines them.
        if (!TextUtils.isEmpty(leverageText)) {
            View leverageTitle = container.findViewById(R.id.Zu);
            TextView leverageMsg = container.findViewById(R.id.av);
            leverageTitle.setVisibility(View.VISIBLE);
            leverageMsg.setVisibility(View.VISIBLE);

            // The text is parsed as HTML, and LinkMovementMethod makes its links respond to taps.
            leverageMsg.setText(Utils.fromHtml(leverageText));
            leverageMsg.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected int getSubmitButtonTextId() {
        return R.string.Qc;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sf;
    }
}
