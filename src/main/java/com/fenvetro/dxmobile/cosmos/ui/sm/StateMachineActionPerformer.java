/*
 * Runs one state-machine action description: first its intermediate actions, one per doNextStep
 * call, then the main action through doAction. doActionImpl maps each action kind to an event from
 * the context and fires it through this object's own performer. A cursor tracks which intermediate
 * comes next. doAction refuses to run while a non-UNDEFINED intermediate sits at the cursor, and
 * doNextStep refuses once the main action has run.
 */
package com.fenvetro.dxmobile.cosmos.ui.sm;

import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.mobtr.api.ListTO;

public class StateMachineActionPerformer implements UIEventPerformerHolder {
    private final StateMachineActionTO actionTO;
    private final StateMachineActionContext context;
    /**
     * Each instance owns its own performer, exposed through getPerformer, so its listeners receive
     * only this action's events.
     */
    private final UIEventPerformer performer = new FifoUIEventPerformer();
    /**
     * Set after the main action, even when no event matched. It blocks any later doNextStep.
     */
    private boolean mainActionPerformed;

    /**
     * The index of the next intermediate to run. It only grows.
     */
    private int nextIntermediate = 0;

    public StateMachineActionPerformer(StateMachineActionTO actionTO, StateMachineActionContext context) {
        this.actionTO = actionTO;
        this.context = context;
    }

    /**
     * Returns true when the action maps to an event and that event was fired. It returns false for
     * UNDEFINED or any unmapped kind, and then fires nothing. The three deposit kinds share one
     * deposit event, and the three document kinds share the upload event.
     */
    private boolean doActionImpl(StateMachineActionEnum action) {
        if (StateMachineActionEnum.FULL_REGISTRATION.equals(action)) {
            getPerformer().fireEvent(context.prepareFullRegistrationEvent());
        } else if (StateMachineActionEnum.SMS_VERIFICATION.equals(action)) {
            getPerformer().fireEvent(context.prepareSmsVerificationEvent());
        } else if (StateMachineActionEnum.UPLOAD_DOCUMENTS.equals(action)
                || StateMachineActionEnum.DOCUMENTS_EXPIRED.equals(action)
                || StateMachineActionEnum.DOCUMENTS_GOING_TO_EXPIRE.equals(action)) {
            getPerformer().fireEvent(context.prepareUploadDocumentEvent());
        } else if (StateMachineActionEnum.TRADE.equals(action)) {
            getPerformer().fireEvent(context.prepareTradeEvent());
        } else if (StateMachineActionEnum.DEPOSIT.equals(action)) {
            getPerformer().fireEvent(context.prepareDepositEvent());
        } else if (StateMachineActionEnum.FIRST_DEPOSIT_NO_BONUS.equals(action)) {
            getPerformer().fireEvent(context.prepareDepositEvent());
        } else if (StateMachineActionEnum.DEPOSIT_BONUS.equals(action)) {
            getPerformer().fireEvent(context.prepareDepositEvent());
        } else if (StateMachineActionEnum.CREDIT_CARD_VERIFY.equals(action)) {
            getPerformer().fireEvent(context.prepareCreditCardVerificationEvent());
        } else if (StateMachineActionEnum.QUIZ.equals(action)) {
            getPerformer().fireEvent(context.prepareQuizEvent());
        } else if (StateMachineActionEnum.QUIZ_FAILED.equals(action)) {
            // The same performer is passed in, so the quiz popup's button fires the account switch
            // to this performer's listeners.
            getPerformer().fireEvent(context.prepareQuizFailedEvent(getPerformer()));
        } else if (StateMachineActionEnum.LEVERAGE_SETTINGS.equals(action)) {
            getPerformer().fireEvent(context.prepareLeverageSettingsScreen());
        } else {
            return false;
        }
        return true;
    }

    private StateMachineActionEnum nextIntermediate() {
        ListTO intermediateActions = actionTO.getIntermediateActions();
        // Returns the entry at the cursor and advances it. Past the end it returns UNDEFINED and
        // leaves the cursor alone. Example: with two intermediates, three calls give item 0, item
        // 1, then UNDEFINED.
        if (intermediateActions.size() > nextIntermediate) {
            // The cast requires the list entries to be StateMachineActionEnum values.
            return (StateMachineActionEnum) intermediateActions.get(nextIntermediate++);
        }
        return StateMachineActionEnum.UNDEFINED;
    }

    public void doAction(UIEventListener listener) {
        // This check leaves the cursor in place, then throws if an intermediate remains.
        ListTO intermediateActions = actionTO.getIntermediateActions();
        // Only the entry at the cursor is checked. Example: with [QUIZ] and cursor 0 this throws;
        // after one doNextStep the cursor is 1 and the main action may run.
        if (intermediateActions.size() > nextIntermediate
                && !StateMachineActionEnum.UNDEFINED.equals(intermediateActions.get(nextIntermediate)))
            throw new IllegalStateException("Can't do main action until all intermediates are not finished");

        // The listener is attached before firing, so it receives the main action's event.
        // doNextStep attaches none, so intermediate events reach only listeners added earlier.
        getPerformer().addListener(listener);

        doActionImpl(actionTO.getAction());
        mainActionPerformed = true;
    }

    public boolean doNextStep() {
        if (mainActionPerformed)
            throw new IllegalStateException("Can't execute the same action twice");

        StateMachineActionEnum nextIntermediate = nextIntermediate();
        // Returns false once the list is exhausted, which tells the caller to stop stepping. It
        // also returns false for an unmapped intermediate, whose cursor slot is still used up.
        return doActionImpl(nextIntermediate);
    }

    @Override
    public UIEventPerformer getPerformer() {
        return performer;
    }

    public boolean hasIntermediates() {
        // True for any non-empty list, even one that holds only UNDEFINED entries.
        return actionTO.getIntermediateActions().size() > 0;
    }
}
