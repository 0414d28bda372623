/*
 * Navigation row built from a state-machine action transfer object: the action picks both the
 * title text and a stable id. Three actions (deposit, document upload and credit-card
 * verification) get their own text and id; any other action gets a shared fallback text and a null
 * id.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation;

import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor.CosmosNavigationItemVisitor;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.mobtr.api.BaseEnum;
import com.ralmetro.android.R;

public class StateMachineNavigationItem extends NavigationItem<CosmosNavigationItemVisitor> {

    private final StateMachineActionTO action;

    @Override
    public void visitBy(CosmosNavigationItemVisitor visitor) {
        visitor.visit(this);
    }

    public StateMachineNavigationItem(StateMachineActionTO action) {
        // The title must be computed by a static helper because super must run before the field is
        // set; a null action or a null action value throws here.
        super(-1, actionToTextId(action));
        this.action = action;
    }

    private static int actionToTextId(StateMachineActionTO action) {
        if (action.getAction().equals(StateMachineActionEnum.DEPOSIT)) {
            return R.string.es;
        } else if (action.getAction().equals(StateMachineActionEnum.UPLOAD_DOCUMENTS)) {
            return R.string.ti0;
        } else if (action.getAction().equals(StateMachineActionEnum.CREDIT_CARD_VERIFY)) {
            return R.string.Tj0;
        } else {
            return R.string.BJ;
        }
    }

    public StateMachineActionTO getAction() {
        return action;
    }

    @Override
    public String getId() {
        BaseEnum actionEnum = action.getAction();
        if (actionEnum.equals(StateMachineActionEnum.DEPOSIT)) {
            return ".deposit";
        } else if (actionEnum.equals(StateMachineActionEnum.UPLOAD_DOCUMENTS)) {
            return ".upload_documents";
        } else if (actionEnum.equals(StateMachineActionEnum.CREDIT_CARD_VERIFY)) {
            return ".verify_credit_card";
        } else {
            // Unlike the title, there is no fallback id, so callers keying on getId() get null for
            // other actions.
            return null;
        }
    }
}
