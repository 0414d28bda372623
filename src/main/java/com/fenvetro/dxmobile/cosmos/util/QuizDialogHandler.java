/*
 * Shows a quiz popup chosen by popup type, or, for demo accounts, passes the request to the state
 * machine through an event instead. showQuizPopup is the entry point. It dismisses any earlier
 * popup still on screen, gathers the localized title, message and button texts for the type, and
 * fills an inflated layout with the two message texts. The first message can hold a bonus sum read
 * from the user's bonus configuration, and the second message is optional. The new dialog is kept
 * in a field, which getCurrentDialog exposes and the next call uses to dismiss it.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.dialogs.DialogHandler;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.DemoInfoPopupDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerDemoScreenClickedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class QuizDialogHandler extends DialogHandler {
    /**
     * Last dialog returned by the message displayer. It stays null until a popup is shown for a
     * non-demo account, and each later show replaces it.
     */
    private AlertDialog currentDialog;

    public QuizDialogHandler(Context context) {
        super(context);
    }

    /**
     * Turns a bonus amount from the configuration into a plain double. abs drops the sign, so an
     * amount stored as negative still adds to the sum as a positive value.
     */
    private double getBonusAmount(long amount) {
        return LongDecimal.toDouble(LongDecimal.abs(amount));
    }

    /**
     * Picks the first message: a fixed incomplete-quiz text for a retake at login, a bonus sum for
     * the after-deposit popup, and the type's own first text for any other type.
     */
    private String getMessageFirstText(ShowQuizPopupEvent.PopupType popupType) {
        getContext();
        MapTO bonusConfiguration = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getBonusMap().getBonusConfiguration();
        switch (popupType) {
            case LOGIN_RETAKE_QUIZ:
                return getApp().getLocalizationManager().getQuizIncompleteMessageFirst();
            case AFTER_DEPOSIT: {
                // The combined bonus is shown only when all three bonuses are active
                BonusType quizAsicBonus = BonusType.QUIZ_ASIC_BONUS;
                // The checks run in order: quiz, ID, then residence. The first inactive bonus
                // returns the type's bonus-disabled text with no amount, and later bonuses are not
                // checked.
                if (!BonusUtils.isBonusActive(bonusConfiguration, quizAsicBonus)) {
                    return getApp().getLocalizationManager().getText(popupType.getMessageBonusDisabledTextId());
                }
                BonusType verifiedIdBonus = BonusType.VERIFIED_ID_BONUS;
                if (!BonusUtils.isBonusActive(bonusConfiguration, verifiedIdBonus)) {
                    return getApp().getLocalizationManager().getText(popupType.getMessageBonusDisabledTextId());
                }
                BonusType verifiedResidenceBonus = BonusType.VERIFIED_RESIDENCE_BONUS;
                if (!BonusUtils.isBonusActive(bonusConfiguration, verifiedResidenceBonus)) {
                    return getApp().getLocalizationManager().getText(popupType.getMessageBonusDisabledTextId());
                }
                // Sums the three amounts as doubles, so 10 + 20 + 30 gives 60. The sum is composed
                // back into a LongDecimal so the account can format it in its currency for the
                // message placeholder.
                double bonusAmount = getBonusAmount(BonusUtils.getBonusAmount(bonusConfiguration, quizAsicBonus)) + getBonusAmount(BonusUtils.getBonusAmount(bonusConfiguration, verifiedIdBonus)) + getBonusAmount(BonusUtils.getBonusAmount(bonusConfiguration, verifiedResidenceBonus));
                AccountTO account = getApp().getAccount();
                return getApp().getLocalizationManager().getText(popupType.getMessageFirstTextId(), account.formatCurrency(LongDecimal.compose(bonusAmount)));
            }
            default:
                return getApp().getLocalizationManager().getText(popupType.getMessageFirstTextId());
        }
    }

    /**
     * Returns null when the type has no second text, which tells the caller to leave the second
     * view hidden.
     */
    private String getMessageSecondText(ShowQuizPopupEvent.PopupType popupType) {
        // -1 marks a popup type that has no second message resource.
        if (popupType.getMessageSecondTextId() == -1) {
            return null;
        }
        // Types other than the login retake read their second text straight from Android string
        // resources, with no formatting.
        if (popupType != ShowQuizPopupEvent.PopupType.LOGIN_RETAKE_QUIZ) {
            return getContext().getString(popupType.getMessageSecondTextId());
        }
        MapTO bonusConfiguration = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getBonusMap().getBonusConfiguration();
        AccountTO account = getApp().getAccount();
        DemoInfoPopupDataHolder demoInfoPopupDataHolder = DataHolderHelper.Companion.getOrCreateDemoInfoPopupDataHolder(getApp());
        // For the login retake, the text names the demo amount from the shared demo popup data
        // holder, which is created on demand. When the full registration bonus is active, the text
        // also names that bonus, formatted in the account currency.
        return BonusUtils.isBonusActive(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS) ? getApp().getLocalizationManager().getFormattedTextForKey(R.string.quiz_retake_full_registration_bonus_message, new String[]{account.formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS)), demoInfoPopupDataHolder.getAmount()}) : getApp().getLocalizationManager().getText(R.string.quiz_retake_demo_amount_message, demoInfoPopupDataHolder.getAmount());
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return this.currentDialog;
    }

    /**
     * A null confirm listener makes the positive button open the quiz through an OpenQuizEvent. A
     * null cancel listener makes the negative button only close the dialog.
     */
    public void showQuizPopup(final ShowQuizPopupEvent.PopupType popupType, final DialogInterface.OnClickListener confirmBtnListener, final DialogInterface.OnClickListener cancelBtnListener) {
        Context context = getContext();
        // Demo accounts are routed to the state machine instead of the popup
        if (getApp().getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT)) {
            StateMachineActionTO stateMachineActionTO = new StateMachineActionTO();
            switch (popupType) {
                case PLATFORM_ACTIONS:
                    stateMachineActionTO.setAction(StateMachineActionEnum.DEMO_QUIZ);
                    getEventDispatcher().onEvent(new BannerDemoScreenClickedEvent(this, stateMachineActionTO));
                    return;
                case LOGIN_RETAKE_QUIZ:
                    stateMachineActionTO.setAction(StateMachineActionEnum.DEMO_QUIZ_FAILED);
                    getEventDispatcher().onEvent(new BannerDemoScreenClickedEvent(this, stateMachineActionTO));
                    return;
                // For demo accounts, other popup types do nothing: no event is sent and no dialog
                // appears.
                default:
                    return;
            }
        }
        // A popup still on screen is dismissed first, so two quiz dialogs never stack.
        AlertDialog alertDialog = this.currentDialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            this.currentDialog.dismiss();
        }
        String text = getApp().getLocalizationManager().getText(popupType.getTitleTextId());
        String messageFirstText = getMessageFirstText(popupType);
        String messageSecondText = getMessageSecondText(popupType);
        String positiveBtnText = getApp().getLocalizationManager().getText(popupType.getPositiveBtnTextId());
        String negativeBtnText = getApp().getLocalizationManager().getText(popupType.getNegativeBtnTextId());
        // Inflates with a null parent, because the view is handed to the message displayer as the
        // dialog body.
        View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.quiz_popup_layout, null);
        TextView messageFirstView = (TextView) view.findViewById(R.id.quiz_message_first);
        TextView messageSecondView = (TextView) view.findViewById(R.id.quiz_message_second);
        messageFirstView.setText(Utils.fromHtml(messageFirstText));
        // LinkMovementMethod makes links in the HTML first message clickable.
        messageFirstView.setMovementMethod(LinkMovementMethod.getInstance());
        if (messageSecondText != null) {
            messageSecondView.setText(Utils.fromHtml(messageSecondText));
            // The second view is shown only when there is text for it.
            messageSecondView.setVisibility(View.VISIBLE);
        }
        DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                DialogInterface.OnClickListener listener = confirmBtnListener;
                if (listener != null) {
                    listener.onClick(dialogInterface, which);
                } else {
                    QuizDialogHandler.this.getEventDispatcher().onEvent(new OpenQuizEvent(this));
                }
                // The dialog is dismissed after the caller's listener or the quiz event runs, in
                // both branches.
                dialogInterface.dismiss();
            }
        };
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                DialogInterface.OnClickListener listener = cancelBtnListener;
                if (listener != null) {
                    listener.onClick(dialogInterface, which);
                }
                // Unlike confirm, cancel has no fallback action when no listener is given.
                dialogInterface.dismiss();
            }
        };
        // The displayer's returned dialog is stored so that getCurrentDialog and the next show can
        // reach it.
        this.currentDialog = getApp().getVendorFactory().newDefaultMessageDisplayer(context).showMessage(text, null, positiveBtnText, negativeBtnText, confirmListener, cancelListener, view, true);
    }
}
