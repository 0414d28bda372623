/*
 * Shows the quiz result message on the quiz's last pager page, picking text and bonus amounts from
 * the shared QuizDataHolder status and the user's bonus configuration. The holder renders once
 * when it is built, then listens to the data holder and renders again whenever the quiz page
 * number property changes. A second text view is used only for the FAILED status. Message text is
 * read as HTML, and links in it can be tapped.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class QuizStatusViewHolder extends SimpleViewHolder {

    private final TextView statusMsgFirstView;
    private final TextView statusMsgSecondView;

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Renders immediately from the current data holder state, then registers as a listener so
     * later page changes trigger another render.
     */
    public QuizStatusViewHolder(@NonNull Context context, @NonNull View container, @NonNull UIEventListener parent, int pageNumber) {
        super(context, container, parent);
        statusMsgFirstView = container.findViewById(R.id.Sq);
        statusMsgSecondView = container.findViewById(R.id.Tq);
        updateMessage();
        getDataHolder().addListener(this);
    }

    /**
     * Picks the first message by quiz status: INCOMPLETE, FAILED and COMPLETE each have their own
     * branch, and COMPLETE splits again on the compliance flag and on which verification bonuses
     * are active.
     */
    private void updateMessage() {
        final String messageText;
        final AccountTO account = getApp().getAccount();
        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        MapTO bonusConfiguration = userInfoLO.getUserInfo().getBonusMap().getBonusConfiguration();

        // Both views are hidden first so a second message from an earlier FAILED render does not
        // stay on screen; the first view is made visible again at the end of every branch.
        statusMsgFirstView.setVisibility(View.GONE);
        statusMsgSecondView.setVisibility(View.GONE);


        if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.INCOMPLETE)) {
            messageText = getContext().getString(R.string.nX);
        } else if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.FAILED)) {
            messageText = getApp().getLocalizationManager().getQuizIncompleteMessageFirst();

            statusMsgSecondView.setVisibility(View.VISIBLE);
            String incompleteBonusMessage;

            // With the full registration bonus active, the template gets two values, the formatted
            // bonus amount and the demo amount; otherwise it gets only the demo amount.
            if (BonusUtils.isBonusActive(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS)) {
                incompleteBonusMessage = getApp().getLocalizationManager().getFormattedTextForKey(R.string.qX, new String[]{account.formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS)), DataHolderHelper.Companion.getOrCreateDemoInfoPopupDataHolder(getApp()).getAmount()});
            } else {
                incompleteBonusMessage = getApp().getLocalizationManager().getText(R.string.rX, DataHolderHelper.Companion.getOrCreateDemoInfoPopupDataHolder(getApp()).getAmount());
            }

            statusMsgSecondView.setText(incompleteBonusMessage);

        } else if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.COMPLETE)) {
            if (getDataHolder().isCompliant()) {
                messageText = getContext().getString(R.string.BX);
            } else {

                if (BonusUtils.isBonusActive(bonusConfiguration, BonusType.VERIFIED_ID_BONUS) && BonusUtils.isBonusActive(bonusConfiguration, BonusType.VERIFIED_RESIDENCE_BONUS)) {
                    // The two bonus amounts are converted to doubles, added, and turned back into
                    // a LongDecimal through their string form; for example, converted values of
                    // 10.0 and 15.0 give 25.0, parsed from "25.0" and then formatted in the
                    // account currency.
                    double verifiedTotalAmount = (CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.VERIFIED_ID_BONUS)) + CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.VERIFIED_RESIDENCE_BONUS)));
                    messageText = getContext().getString(R.string.CX, account.formatCurrency(LongDecimal.parse(String.valueOf(verifiedTotalAmount))));
                } else {
                    messageText = getContext().getString(R.string.DX);
                }
            }
        } else {
            // Any other status gives an empty string, so the first view is still shown but blank.
            messageText = "";
        }

        statusMsgFirstView.setVisibility(View.VISIBLE);
        statusMsgFirstView.setText(Utils.fromHtml(messageText));
        statusMsgFirstView.setMovementMethod(LinkMovementMethod.getInstance()); //make hyperlink clickable

    }

    public QuizDataHolder getDataHolder() {
        return getDataHolder(QuizDataHolder.class);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Only the page number property triggers a new render, so a status or compliance change
        // shows up when the page changes. Returning false leaves the event for other listeners.
        if ((event instanceof DataHolderChangedEvent) && "quiz_page_number_property".equals(((DataHolderChangedEvent) event).getDataName())) {
            updateMessage();
        }
        return false;
    }

}
