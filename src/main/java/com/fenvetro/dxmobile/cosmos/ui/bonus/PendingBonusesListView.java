/*
 * A list view for PendingBonusTO rows. It names its default row layout, builds a
 * PendingBonusesAdapter with itself as listener, and measures itself to full height.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;

public class PendingBonusesListView extends GenericListView<PendingBonusTO> {

    public PendingBonusesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return "pending_bonus_progress_item";
    }

    @Override
    public GenericListAdapter<PendingBonusTO> newAdapter(int rowLayoutId) {
        return new PendingBonusesAdapter(getContext(), rowLayoutId, this);
    }

    @Override
    public void onMeasure(final int measureWidth, final int measureHeight) {
        // Let the list take the full height of all its rows instead of scrolling.
        final int measureSpec = MeasureSpec.makeMeasureSpec(
            Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is 536870911, the largest value the 30-bit size field of a
        // measure spec can hold, since the top two bits carry the mode. With AT_MOST the list may
        // take as much height as its rows need. The width spec is passed on unchanged.
        super.onMeasure(measureWidth, measureSpec);
    }
}
