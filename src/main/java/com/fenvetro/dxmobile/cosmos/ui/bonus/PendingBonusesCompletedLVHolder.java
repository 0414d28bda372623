/*
 * Lists the finished bonuses (COMPLETE, EXPIRED or LOST) from a bonus progress response in an
 * embedded PendingBonusesListView. getObjectFromUpdate screens updates, and setDataFromObject
 * builds a filtered copy of the list for the adapter. The constructor registers the holder on the
 * list's performer. The active-bonus holder keeps only IN_PROGRESS, so NOT_STARTED bonuses appear
 * in neither list.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

public class PendingBonusesCompletedLVHolder extends GenericViewHolder<BonusesProgressResponse> {

    PendingBonusesListView listView;

    @Override
    protected BonusesProgressResponse getObjectFromUpdate(Object update) {
        // Returns null for updates of another type, and for a response with no bonuses at all.
        if (update instanceof BonusesProgressResponse) {
            BonusesProgressResponse bonuses = (BonusesProgressResponse) update;
            if (bonuses.getBonuses().size() != 0) {
                return bonuses;
            }
        }

        return null;
    }

    @Override
    public void setDataFromObject(BonusesProgressResponse bonuses) {
        ListTO all = bonuses.getBonuses();
        ListTO data = new ListTO();

        PendingBonusTO bonus;
        for (int i = 0; i < all.size(); i++) {
            bonus = (PendingBonusTO) all.get(i);
            // A response that has bonuses, but none in these three states, gives the adapter an
            // empty list. Every element must be a PendingBonusTO, or the cast fails.
            if (bonus.getState() == BonusStateEnum.COMPLETE || bonus.getState() == BonusStateEnum.EXPIRED
                    || bonus.getState() == BonusStateEnum.LOST) {
                data.add(bonus);
            }
        }

        listView.getAdapter().setListDataContainer(new SimpleListDataContainer<>(data));
    }

    public PendingBonusesCompletedLVHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);

        listView = (PendingBonusesListView) view.findViewById(R.id.wo);
        listView.getPerformer().addListener(this);
        listView.setClickable(false);
        listView.setScrollContainer(false);
    }

    public void hide() {
        UIUtils.hide(listView);
    }
}
