/*
 * A static footer row whose texts are all filled once in the constructor from the localization
 * manager, so bind has nothing to do. The description shows localized HTML with clickable links
 * when such text exists. Otherwise LeverageUtils builds the links from the application's links
 * provider.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageItemWrapper;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageUtils;
import com.ralmetro.android.R;

public class FooterLeverageItemViewHolder extends LeverageItemViewHolder {
    public FooterLeverageItemViewHolder(View view, CosmosApplication application) {
        super(view);

        TextView title = view.findViewById(R.id.kj);
        title.setText(application.getLocalizationManager().getText(R.string.h0));
        // The OR adds underlining and keeps any paint flags already set on the view.
        title.setPaintFlags(title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        TextView text = view.findViewById(R.id.F);

        String leverageText =
                application
                        .getLocalizationManager()
                        .getAccountSettingsLeverageDescriptionText();

        // An empty or null description falls through to the links built by LeverageUtils.
        if (!TextUtils.isEmpty(leverageText)) {
            text.setText(Html.fromHtml(leverageText));
            // LinkMovementMethod is needed for links in the HTML text to respond to taps.
            text.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            LeverageUtils.initLeverageLinks(text, getContext(), application.getLinksProvider());
        }

        // Both eligibility texts are parsed as HTML, so markup in the localized strings is
        // rendered rather than shown.
        TextView leverageEligibleText = view.findViewById(R.id.V7);
        leverageEligibleText.setText(
                Html.fromHtml(application.getLocalizationManager().getText(R.string.i10))
        );

        TextView leverageNonEligibleText = view.findViewById(R.id.t6);
        leverageNonEligibleText.setText(
                Html.fromHtml(application.getLocalizationManager().getText(R.string.d10))
        );
    }

    @Override
    public void bind(LeverageItemWrapper item, int position) {
        // No implementation required for static footer
    }
}
