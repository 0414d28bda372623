/*
 * Describes a quiz popup for a Cosmos event processor to show. It carries a PopupType that holds
 * the string resource ids for the dialog's title, two message parts, a bonus-disabled message and
 * two buttons, along with the DialogInterface listeners for confirm and cancel. A handler reads
 * the ids from getType() and attaches the listeners to the dialog buttons.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import android.content.DialogInterface;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.ralmetro.android.R;

public class ShowQuizPopupEvent extends AbstractUIEvent {

    /**
     * Each constant supplies six ids in this order: title, first message, second message,
     * bonus-disabled message, positive button and negative button. All three constants share the
     * same negative button resource, and the first two share the same positive button resource.
     */
    public enum PopupType {
        /**
         * Has -1 for both the second message and the bonus-disabled message. -1 is not a valid
         * Android resource id, so a caller must check for it before resolving the text.
         */
        PLATFORM_ACTIONS(R.string.KX, R.string.JX, -1, -1, R.string.IX, R.string.Lc),
        /**
         * Has only the second message as -1; it is the only type with a bonus-disabled message id.
         */
        AFTER_DEPOSIT(R.string.HX, R.string.FX, -1, R.string.GX, R.string.IX, R.string.Lc),
        /**
         * Has the bonus-disabled message as -1; it is the only type with a second message id.
         */
        LOGIN_RETAKE_QUIZ(R.string.LX, R.string.pX, R.string.qX, -1, R.string.kW, R.string.Lc);

        private final int titleTextId;
        private final int messageFirstTextId;
        private final int messageSecondTextId;
        private final int messageBonusDisabledTextId;
        private final int positiveBtnTextId;
        private final int negativeBtnTextId;

        PopupType(int titleTextId,
                  int messageFirstTextId,
                  int messageSecondTextId,
                  int messageBonusDisabledTextId,
                  int positiveBtnTextId,
                  int negativeBtnTextId) {
            this.titleTextId = titleTextId;
            this.messageFirstTextId = messageFirstTextId;
            this.messageSecondTextId = messageSecondTextId;
            this.messageBonusDisabledTextId = messageBonusDisabledTextId;
            this.positiveBtnTextId = positiveBtnTextId;
            this.negativeBtnTextId = negativeBtnTextId;
        }

        public int getMessageBonusDisabledTextId() {
            return messageBonusDisabledTextId;
        }

        public int getMessageFirstTextId() {
            return messageFirstTextId;
        }

        public int getMessageSecondTextId() {
            return messageSecondTextId;
        }

        public int getNegativeBtnTextId() {
            return negativeBtnTextId;
        }

        public int getPositiveBtnTextId() {
            return positiveBtnTextId;
        }

        public int getTitleTextId() {
            return titleTextId;
        }

    }

    private final PopupType type;
    private final DialogInterface.OnClickListener confirmBtnListener;
    private final DialogInterface.OnClickListener cancelBtnListener;

    /**
     * Delegates to the four-argument constructor with a null cancel listener, so
     * getCancelBtnListener returns null for events built this way.
     */
    public ShowQuizPopupEvent(Object source, PopupType type, DialogInterface.OnClickListener confirmBtnListener) {
        this(source, type, confirmBtnListener, null);
    }
    
    public ShowQuizPopupEvent(Object source,
                              PopupType type,
                              DialogInterface.OnClickListener confirmBtnListener,
                              DialogInterface.OnClickListener cancelBtnListener) {
        super(source);
        this.type = type;
        this.confirmBtnListener = confirmBtnListener;
        this.cancelBtnListener = cancelBtnListener;
    }

    /**
     * May be null, which happens when the three-argument constructor was used or null was passed,
     * so a handler must check before attaching it.
     */
    public DialogInterface.OnClickListener getCancelBtnListener() {
        return cancelBtnListener;
    }

    public DialogInterface.OnClickListener getConfirmBtnListener() {
        return confirmBtnListener;
    }

    public PopupType getType() {
        return type;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Non-Cosmos processors get false without a call; otherwise the result of the Cosmos
        // processor's process call is returned.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }

}
