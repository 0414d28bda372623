package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.ralmetro.android.R;

/**
 * Asks for the popup that invites a real account without a first deposit to deposit.
 */
public class ShowNoDepositPopupEvent extends AbstractUIEvent {

    /**
     * Each popup type fixes its string resource ids: title, message, message for a client eligible
     * for a bonus, and the analytics subcategory for a client without and with that eligibility.
     * -1 takes the place of a text the type does not have.
     */
    public enum PopupType {
        LOGIN(R.string.no_deposit_popup_login_title,
                R.string.no_deposit_popup_login_message,
                R.string.no_deposit_popup_login_eligible_message,
                R.string.no_deposit_popup_login_subcategory,
                R.string.no_deposit_popup_login_eligible_subcategory);

        private final int titleTextId;
        private final int messageTextId;
        private final int eligibleMessageTextId;
        private final int noDepositDialogSubCategory;
        private final int noDepositDialogEligibleSubCategory;

        PopupType(int titleTextId,
                  int messageTextId,
                  int eligibleMessageTextId,
                  int noDepositDialogSubCategory,
                  int noDepositDialogEligibleSubCategory) {
            this.titleTextId = titleTextId;
            this.messageTextId = messageTextId;
            this.eligibleMessageTextId = eligibleMessageTextId;
            this.noDepositDialogSubCategory = noDepositDialogSubCategory;
            this.noDepositDialogEligibleSubCategory = noDepositDialogEligibleSubCategory;
        }

        public int getEligibleMessageTextId() {
            return eligibleMessageTextId;
        }

        public int getMessageTextId() {
            return messageTextId;
        }

        public int getNoDepositDialogSubCategory(boolean isEligibleForBonus) {
            return isEligibleForBonus ? noDepositDialogEligibleSubCategory : noDepositDialogSubCategory;
        }

        public int getTitleTextId() {
            return titleTextId;
        }
    }

    private final PopupType type;

    public ShowNoDepositPopupEvent(Object source, PopupType type) {
        super(source);
        this.type = type;
    }

    public PopupType getType() {
        return type;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }
}
