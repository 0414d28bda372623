/*
 * Controls the elective-professional description screen and makes no data requests of its own. It
 * names its layout resource and creates a single ElectiveProfessionalDescViewHolder with itself as
 * the event listener, so the holder's button event reaches this controller.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.ralmetro.android.R;

public class ElectiveProfessionalDescViewController extends DetailsViewController {
    public ElectiveProfessionalDescViewController(Context context) {
        super(context);
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View rootView) {
        return new GenericViewHolder[] {
                new ElectiveProfessionalDescViewHolder(getContext(), rootView, this)
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h3;
    }
}
