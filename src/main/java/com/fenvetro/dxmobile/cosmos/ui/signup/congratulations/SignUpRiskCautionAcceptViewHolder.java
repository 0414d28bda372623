/*
 * Holds the risk-caution acceptance page: a description, a checkbox the user must tick, an error
 * line and a cancel button. Submitting with the box ticked sends a CosmosRiskCautionAcceptAction.
 * Only when the server's answer carries no error does control pass on to the base class's submit
 * handling. Submitting with the box unticked reveals the error line instead. Cancel closes the
 * page and forces a switch to the demo account. When the base class lays the page out with user
 * info, an HTML links block is added if its localized text exists, and for one partner name the
 * risk-caution message and note are replaced with HTML texts.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.actions.CosmosRiskCautionAcceptAction;
import com.fenvetro.dxmobile.cosmos.api.response.RiskCautionAcceptResponse;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

public class SignUpRiskCautionAcceptViewHolder extends SignUpCongratulationsBaseViewHolder {
    private final TextView              riskCautionAcceptDesc;

    private final CheckBox              riskCautionAcceptCheckBox;

    private final TextView              riskCautionAcceptErrorField;

    private final Button                cancelButton;

    public SignUpRiskCautionAcceptViewHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);
        // The views are looked up before the init calls below, which use these fields.
        cancelButton                = (Button) view.findViewById(R.id.Iu);
        riskCautionAcceptDesc       = (TextView) view.findViewById(R.id.Hs);
        riskCautionAcceptCheckBox   = (CheckBox) view.findViewById(R.id.Gs);
        riskCautionAcceptErrorField = (TextView) view.findViewById(R.id.Is);

        initCancelButton();
        initRiskCautionAcceptItems();
    }

    private void initCancelButton() {
        // Cancel leaves this flow by forcing a switch to the demo account.
        cancelButton.setOnClickListener(v -> switchToDemoAccount());
        cancelButton.setText(getApp().getLocalizationManager().getText(R.string.Lc));
    }

    private void initRiskCautionAcceptItems() {
        final String riskWarningHintLabel = getApp().getLocalizationManager().getText(R.string.r20);
        riskCautionAcceptDesc.setText(riskWarningHintLabel);
        // The error text embeds the same localized label that is shown as the description.
        final String warningMsg = getContext().getString(R.string.g60, riskWarningHintLabel);
        riskCautionAcceptErrorField.setText(warningMsg);

        // Checking the box hides the error; unchecking leaves it as it is
        riskCautionAcceptCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                switchRiskCautionAcceptErrorVisibility();
            }
        });
    }

    private void switchRiskCautionAcceptErrorVisibility() {
        // Follows the checkbox state at call time: ticked hides the error, unticked shows it.
        riskCautionAcceptErrorField.setVisibility(riskCautionAcceptCheckBox.isChecked() ? View.GONE : View.VISIBLE);
    }

    private void switchToDemoAccount() {
        // The page to close is named by this class's canonical name rather than by an instance.
        // The close event is fired before the switch request.
        onEvent(new CloseFragmentEvent(SignUpRiskCautionAcceptViewHolder.class.getCanonicalName(), false));
        onEvent(new SwitchAccountRequestedEvent(this, SwitchAccountRequestedEvent.ForceSwitchAction.DEMO, true));
    }

    private void updateLinksView() {
        String mediumScoreDesc = getApp().getLocalizationManager().getMediumScoreScreenLeverageText();
        // When the localized text is null or empty nothing changes, and the links block keeps its
        // layout default.
        if (!TextUtils.isEmpty(mediumScoreDesc)) {
            View linksFormLayout = container.findViewById(R.id.Zu);
            TextView linksForm =  container.findViewById(R.id.av);
            linksFormLayout.setVisibility(View.VISIBLE);
            linksForm.setVisibility(View.VISIBLE);
            linksForm.setText(Utils.fromHtml(mediumScoreDesc));
            // LinkMovementMethod makes the links in the HTML text clickable.
            linksForm.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void updateRiskCautionTexts(UserInfoResponse userInfoResponse) {
        String partnerName = userInfoResponse.getPartnerCompanyName();
        // The comparison ignores case. Any other partner keeps the message and note from the
        // layout.
        if (partnerName.equalsIgnoreCase("KEYWAY")) {
            TextView riskCautionMessageTV = container.findViewById(R.id.bv);
            TextView riskCautionNoteTV = container.findViewById(R.id.cv);
            String riskCautionMessage = getApp().getLocalizationManager().getTextForKey("risk_caution_message");
            riskCautionMessageTV.setText(Utils.fromHtml(riskCautionMessage));
            riskCautionMessageTV.setMovementMethod(LinkMovementMethod.getInstance());
            String riskCautionNote = getApp().getLocalizationManager().getTextForKey("risk_caution_note");
            riskCautionNoteTV.setText(Utils.fromHtml(riskCautionNote));
        }
    }

    @Override
    protected boolean viewHolderEnabled(UserInfoResponse userInfoResponse) {
        // Enabled whatever the user info contains.
        return true;
    }

    @Override
    protected void initLayout(UserInfoResponse userInfoResponse) {
        updateLinksView();
        updateRiskCautionTexts(userInfoResponse);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sf;
    }

    @Override
    protected int getSubmitButtonTextId() {
        return R.string.Qc;
    }

    @Override
    protected void handleSubmitBtnClick(UserInfoResponse userInfoResponse) {
        // The server is called only when the box is ticked.
        if (riskCautionAcceptCheckBox.isChecked()) {
            final CosmosRiskCautionAcceptAction cosmosRiskCautionAcceptAction =
                    new CosmosRiskCautionAcceptAction(this.getContext(),
                    null,
                    new SimpleLiveObjectListener(){
                        @Override
                        public void dataChanged(LiveObject lo) {
                            final RiskCautionAcceptResponse response = (RiskCautionAcceptResponse) lo.getCurrent();
                            // An error response does nothing here, so the user stays on the page.
                            if (response.getError().isEmpty()) {
                                // The qualified super call reaches the base implementation from
                                // inside the anonymous listener, bypassing this override's
                                // checkbox test.
                                SignUpRiskCautionAcceptViewHolder.super.handleSubmitBtnClick(userInfoResponse);
                            }
                        }
                    });
            cosmosRiskCautionAcceptAction.execute();
        } else {
            // The box is unticked here, so this call makes the error visible.
            switchRiskCautionAcceptErrorVisibility();
        }
    }
}
