/*
 * Binds a page with a close button and a description text. The description is filled once from a
 * localized string parsed as HTML. A click on the close button fires a MarketsCloseScreenEvent
 * through the holder's performer.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.ralmetro.android.R;

public class ElectiveProfessionalLastPageViewHolder extends SimpleViewHolder {
    private final TextView closeBtn;
    private final TextView pageDesc;

    public ElectiveProfessionalLastPageViewHolder(Context context, View container, UIEventListener dispatcher) {
        super(context, container, dispatcher);

        // The cast to Button checks at runtime that the view with this id is a Button, even though
        // the field is typed as TextView.
        closeBtn = (Button) container.findViewById(R.id.h9);
        pageDesc = container.findViewById(R.id.i9);
        pageDesc.setText(Utils.fromHtml(getApp().getLocalizationManager().getText(R.string.Cv)));

        // Must run after closeBtn is assigned above; calling it any earlier would dereference a
        // null field.
        initListeners();
    }

    public void initListeners() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here `this` is the anonymous click listener, not the view holder, so the
                // listener becomes the event's source.
                getPerformer().fireEvent(new MarketsCloseScreenEvent(this));
            }
        });
    }
}
