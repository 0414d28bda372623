/*
 * Shows only the bonuses in NOT_STARTED state from a bonus-progress update in a pending-bonuses
 * list view, and shows a help message when that list raises a question-click event. The holder
 * registers itself on the list view's event performer in its constructor, so events from the list
 * rows reach onEvent here. An update whose bonus list is empty is turned into null by
 * getObjectFromUpdate, the same result as an object of another type.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BonusQuestionClickedEvent;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

public class PendingBonusesNextLVHolder extends GenericViewHolder<BonusesProgressResponse> {
    PendingBonusesListView listView;

    public PendingBonusesNextLVHolder(Context context, View convertView, UIEventListener uiEventListener) {
        super(context, convertView, uiEventListener);
        listView = (PendingBonusesListView) convertView.findViewById(R.id.Bo);

        // This registration is what routes BonusQuestionClickedEvent from the rows into onEvent
        // below; without it the help message never appears.
        listView.getPerformer().addListener(this);

        listView.setClickable(false);
        listView.setScrollContainer(false);
    }

    @Override
    protected BonusesProgressResponse getObjectFromUpdate(Object object) {
        // A response with zero bonuses gives null here, exactly like an object that is not a
        // BonusesProgressResponse.
        if (object instanceof BonusesProgressResponse && ((BonusesProgressResponse) object).getBonuses().size() != 0) {
            return (BonusesProgressResponse) object;
        } else {
            return null;
        }
    }

    @Override
    public void setDataFromObject(BonusesProgressResponse bonusesProgressResponse) {
        ListTO bonuses = bonusesProgressResponse.getBonuses();

        ListTO notStartedBonuses = new ListTO();

        // Every entry is cast to PendingBonusTO and order is kept: states [NOT_STARTED, ACTIVE,
        // NOT_STARTED] give two rows, the first and third, in that order.
        for (int i = 0; i < bonuses.size(); i++) {
            PendingBonusTO bonus = (PendingBonusTO) bonuses.get(i);

            if (bonus.getState() == BonusStateEnum.NOT_STARTED) {
                notStartedBonuses.add(bonus);
            }
        }

        // The adapter's whole data container is replaced, so rows from an earlier update do not
        // remain.
        listView.getAdapter().setListDataContainer(new SimpleListDataContainer<>(notStartedBonuses));
    }

    public void hide() {
        UIUtils.hide(listView);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof BonusQuestionClickedEvent) {
            String message = getContext().getString(R.string.W6);
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(message);
        }

        // Showing the message does not consume the event; it still goes on to the base handling.
        return super.onEvent(event);
    }
}
