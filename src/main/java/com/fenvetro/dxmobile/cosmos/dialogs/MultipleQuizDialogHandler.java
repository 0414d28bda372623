/*
 * Shows the multiple-quiz dialogs: a prompt after registration, and a result dialog whose buttons
 * depend on the score level. A single currentDialog field prevents stacking, and each dismiss
 * listener clears it. showMultipleQuizDialog first asks the shared manager to dismiss any other
 * active dialog and gives up if that fails. It then dispatches on the popup type. Button actions
 * go to the manager's UI event listener, which either forces a switch to the real account or
 * reopens the multiple-quiz questionnaire.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class MultipleQuizDialogHandler extends DialogHandler {

    private AlertDialog currentDialog;
    /**
     * Key fragments are lowercased and joined with underscores to form localization keys. For
     * example, MULTIPLE_QUIZZES and PASSED_HEADER give multiple_quizzes_passed_header.
     */
    public static final String MULTIPLE_QUIZZES = "MULTIPLE_QUIZZES";
    public static final String PASSED_HEADER = "PASSED_HEADER";
    public static final String SCORE = "SCORE";

    public MultipleQuizDialogHandler(Context context) {
        super(context);
    }

    @Override
    public void setDialogListener(DialogClickListener dialogListener) {
        // Ignored: this handler does not use a click listener
    }

    @Override
    public AlertDialog getCurrentDialog() { return currentDialog; }

    /**
     * Resolved on every call through the helper, which creates the holder if it is absent. It
     * supplies the active quiz name used in message keys.
     */
    private QuestionnaireDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateQuestionnaireDataHolder(getApp());
    }

    public void showMultipleQuizDialog(MultipleQuizzesPopupEvent popupEvent) {
        // Shows nothing if this handler already has a dialog, or if other dialogs are active and
        // the manager fails to dismiss them.
        if (currentDialog != null) return;
        if (getManager().haveActiveDialogs() && !getManager().dismissActiveDialog()) {
            return;
        }
        // Popup types other than these two show nothing.
        switch (popupEvent.getPopupType()) {
            case COMPLETE_REGISTRATION:
                showAfterRegistrationMultiQuizPopup();
                break;
            case QUIZ_COMPLETED:
                showMultipleQuizResultDialog(popupEvent.getScoreLevel(), popupEvent.isMultipleQuizzesEligible());
                break;
        }

    }

    // Dialog for finished Multiple quizzes
    public void showMultipleQuizResultDialog(MarketsScoreLevelEnum scoreLevel, boolean isMultipleQuizzesEligible) {
        DialogBuilder dialogBuilder = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder();
        dialogBuilder.setMessage(resolveMessage(scoreLevel));
        dialogBuilder.setHideTouchOutside(false);
        dialogBuilder.setCancelable(false);

        // Any level other than LOW gets the passed title with go-to-live and stay-on-demo buttons.
        // LOW with eligibility gets a retake button that reopens the quiz, and LOW without it gets
        // only the default positive button. For example, MEDIUM leads to go-to-live, while LOW
        // with isMultipleQuizzesEligible false leads to the default button.
        if (!isLowScoreTrader(scoreLevel)) {
            dialogBuilder.setTitle(resolveDialogTitle());
            dialogBuilder.setPositiveButtonMessage(getApp().getLocalizationManager().getTextForKey("multiple_quizzes_go_to_live_button"));
            dialogBuilder.setNegativeButtonMessage(getApp().getLocalizationManager().getTextForKey("multiple_quizzes_stay_on_demo_button"));
            dialogBuilder.setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getManager().getUiEventListener()
                            .onEvent(new SwitchAccountRequestedEvent(this, SwitchAccountRequestedEvent.ForceSwitchAction.REAL));
                }
            });
        } else if (isMultipleQuizzesEligible) {
            dialogBuilder.setPositiveButtonMessage(getApp().getLocalizationManager().getTextForKey("multiple_quizzes_retake_button"));
            dialogBuilder.setNegativeButtonMessage(getApp().getLocalizationManager().getText(R.string.Lc));
            dialogBuilder.setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getManager().getUiEventListener()
                            .onEvent(new OpenQuestionnaireEvent(this, QuestionnaireTypeEnum.MULTIPLE_QUIZZES, true));
                }
            });
        } else {
            dialogBuilder.setDefaultPositiveButton();
        }
        // The dialog is stored before show so that later calls see it and return early.
        currentDialog = dialogBuilder.build();
        currentDialog.setOnDismissListener(dialog -> currentDialog = null);
        currentDialog.show();
    }

    private String resolveDialogTitle() {
        return getApp().getLocalizationManager()
                .getTextForKey(MULTIPLE_QUIZZES.toLowerCase() + "_" + PASSED_HEADER.toLowerCase());
    }

    /**
     * Builds the key multiple_quizzes_<active quiz>_<level>_score in lowercase. For example,
     * active quiz "A" with HIGH gives multiple_quizzes_a_high_score.
     */
    private String resolveMessage(MarketsScoreLevelEnum scoreLevel) {
        if (isLowScoreTrader(scoreLevel)){
            return getApp().getLocalizationManager()
                    .getTextForKey(MULTIPLE_QUIZZES.toLowerCase() + "_" + getDataHolder().getActiveQuiz().toLowerCase() + "_" + scoreLevel.name().toLowerCase() + "_" + SCORE.toLowerCase());
        }
        return getApp().getLocalizationManager()
                .getTextForKey(MULTIPLE_QUIZZES.toLowerCase() + "_" + getDataHolder().getActiveQuiz().toLowerCase() + "_" + scoreLevel.name().toLowerCase() + "_" + SCORE.toLowerCase());
    }

    private boolean isLowScoreTrader(MarketsScoreLevelEnum scoreLevel) {
        return scoreLevel == MarketsScoreLevelEnum.LOW;
    }

    public void showAfterRegistrationMultiQuizPopup() {
        // The check waits until properties are ready, so the prompt may appear later. At that
        // point it is skipped if another dialog was stored in the meantime, if the
        // multiple.quiz.enabled feature is off, or if display is not allowed.
        getApp().getProperties().addPropertiesReadyListener(() -> {
            if (currentDialog == null && getApp().getProperties().isFeatureEnabled("multiple.quiz.enabled") &&
                    MessageDisplayer.isDisplayAllowed(getContext())) {
                currentDialog = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                        .getDialogBuilder()
                        .setTitle(getApp().getLocalizationManager().getTextForKey("multiple_quizzes_relogin_quiz_eligible_header"))
                        .setMessage(getApp().getLocalizationManager().getTextForKey("multiple_quizzes_relogin_quiz_eligible_body"))
                        .setDefaultPositiveButton()
                        .setHideTouchOutside(false)
                        .setCancelable(false)
                        .build();
                // Clearing on dismiss lets later quiz popups through the currentDialog check.
                currentDialog.setOnDismissListener(dialog -> currentDialog = null);
                currentDialog.show();
            }

        });
    }

}
