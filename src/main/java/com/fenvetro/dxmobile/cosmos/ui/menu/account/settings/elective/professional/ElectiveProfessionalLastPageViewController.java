/*
 * Supplies a details screen by naming the layout to inflate and building the single view holder
 * that binds it, passing this controller as that holder's event listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.ralmetro.android.R;

public class ElectiveProfessionalLastPageViewController extends DetailsViewController {

    public ElectiveProfessionalLastPageViewController(Context context) {
        super(context);
    }

    @Override protected int getLayoutId() {
        return R.layout.i3;
    }

    /**
     * A one-element array is enough: the holder finds its views and wires its close click in its
     * own constructor, so it is ready once built.
     */
    @Override protected GenericViewHolder[] newViewHolders(View detailsView) {
        return new GenericViewHolder[] {
            new ElectiveProfessionalLastPageViewHolder(getContext(), detailsView, this)
        };
    }
}
