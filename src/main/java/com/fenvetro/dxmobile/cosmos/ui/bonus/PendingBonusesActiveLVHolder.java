/*
 * Shows the in-progress bonuses from a bonus progress response in an embedded
 * PendingBonusesListView. getObjectFromUpdate screens each update, then setDataFromObject keeps
 * only IN_PROGRESS entries and gives them to the list's adapter. The constructor registers this
 * holder on the list's performer. onEvent answers a BonusQuestionClickedEvent with a localized
 * explanation message.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.content.Context;
import android.text.Spanned;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BonusQuestionClickedEvent;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

public class PendingBonusesActiveLVHolder extends GenericViewHolder<BonusesProgressResponse> {

    PendingBonusesListView listView;

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected BonusesProgressResponse getObjectFromUpdate(Object update) {
        // Returns null for any other update type, and for a response whose bonus list is empty.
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
            // Each element is cast to PendingBonusTO, so the list must hold only that type.
            // NOT_STARTED and finished bonuses are skipped. If none are in progress, the adapter
            // gets an empty list.
            bonus = (PendingBonusTO) all.get(i);
            if (bonus.getState() == BonusStateEnum.IN_PROGRESS) {
                data.add(bonus);
            }
        }

        listView.getAdapter().setListDataContainer(new SimpleListDataContainer<>(data));
    }

    public PendingBonusesActiveLVHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);

        listView = (PendingBonusesListView) view.findViewById(R.id.so);
        listView.getPerformer().addListener(this);
        listView.setClickable(false);
        listView.setScrollContainer(false);
    }

    public void hide() {
        UIUtils.hide(listView);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof BonusQuestionClickedEvent) {
            // The localized text is HTML, converted to a Spanned before it is shown. The event is
            // still passed to the base class afterwards, whatever its type.
            Spanned message = Utils.fromHtml(getApp().getLocalizationManager().getBonusAccountBonusInProgressExplain());
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(message);
        }
        return super.onEvent(event);
    }
}
