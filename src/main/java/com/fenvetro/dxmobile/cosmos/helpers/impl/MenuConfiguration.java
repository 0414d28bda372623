/*
 * Shows the legal documents popup. buildInternalLegalDocuments inflates a layout and sets its
 * title. It then fills five link rows with localized HTML whose URLs come from the application's
 * links provider, and hands the view to the default message displayer. Two rows, the
 * conflict-of-interest policy and the bonus terms, can be hidden by feature flags; the other three
 * are filled on every call. The class keeps no state, so one instance can build the popup any
 * number of times.
 */
package com.fenvetro.dxmobile.cosmos.helpers.impl;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.ralmetro.android.R;

/**
 * Configuration of menu which includes differences based on brand
 */

public class MenuConfiguration {
    public MenuConfiguration() {
    }

    /**
     * Finds the TextView by id and asks the localization manager for text built from the key, the
     * text resource and the URL. It parses that text as HTML and sets LinkMovementMethod so the
     * links inside respond to taps.
     */
    private void initItemLink(View rootView, int itemLinkViewId, int linkTextResourceId, final String linkUrl, final String linkKey, CosmosApplication app) {
        TextView itemLinkView = (TextView) rootView.findViewById(itemLinkViewId);
        itemLinkView.setText(Utils.fromHtml(
                app.getLocalizationManager().getLegalDocumentsPopupText(
                        linkKey,
                        linkTextResourceId,
                        linkUrl)));
        itemLinkView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A hidden row is set to GONE and its text is left untouched, so the localization lookup runs
     * only for visible rows.
     */
    private void switchItemLinkVisibility(View rootView, int viewId, int linkTextResourceId, String linkUrl, boolean visible, String linkKey, CosmosApplication app) {
        if (visible) {
            rootView.findViewById(viewId).setVisibility(View.VISIBLE);
            initItemLink(rootView, viewId, linkTextResourceId, linkUrl, linkKey, app);
        } else {
            rootView.findViewById(viewId).setVisibility(View.GONE);
        }
    }

    public void buildInternalLegalDocuments(CosmosApplication app, Context currentContext) {
        LayoutInflater vi = (LayoutInflater) currentContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, since the view is passed to the message displayer at the end
        // rather than attached here.
        View legalDocumentsView = vi.inflate(
                R.layout.Jb,
                null);
        ((TextView) legalDocumentsView.findViewById(R.id.Wi))
                .setText(app.getLocalizationManager().getText(R.string.UD));

        // role: RiskDisclosureStatement
        initItemLink(
                legalDocumentsView,
                R.id.Zi,
                R.string.YD,
                app.getLinksProvider().getRiskDisclosureStatement(),
                "legal_documents_popup_risk_disclosure_statement",
                app);

        // role: ConflictInterestPolicy
        switchItemLinkVisibility(
                legalDocumentsView,
                R.id.Xi,
                R.string.VD,
                app.getLinksProvider().getConflictInterestPolicy(),
                !app.getProperties().isFeatureEnabled("support.legal_documents.conflict_of_interests_policy.hidden"),
                "legal_documents_popup_interest_conflict_policy",
                app);

        // role: PrivacyPolicyStatement
        initItemLink(
                legalDocumentsView,
                R.id.Yi,
                R.string.XD,
                app.getLinksProvider().getPrivacyPolicyStatement(),
                "legal_documents_popup_privacy_policy_statement",
                app);

        // Unlike the other rows, the terms row takes its text resource and its key from the brand
        // resource provider; the key is converted by toKey before use.
        initItemLink(
                legalDocumentsView,
                R.id.aj,
                app.getBrandResourceProvider().getTermsConditionsLinkText(),
                app.getLinksProvider().getTermsAndConditions(),
                app.getLocalizationManager().toKey(app.getBrandResourceProvider().getTermsConditionsLinkStringKey()),
                app);

        // As with the conflict-of-interest row, the feature flag names a hidden state, so its
        // value is negated: when the flag is enabled, the row is GONE.
        switchItemLinkVisibility(
                legalDocumentsView,
                R.id.bj,
                R.string.aE,
                app.getLinksProvider().getBonusTermsAndConditions(),
                !app.getProperties().isFeatureEnabled("support.legal_documents.bonus_terms_and_conditions.hidden"),
                "legal_documents_popup_terms_conditions_bonus",
                app);

        // The two texts come from string resources and the prepared view with all rows is passed
        // along with them; the other optional arguments are null.
        app.getVendorFactory().newDefaultMessageDisplayer(currentContext).showMessage(
                app.getLocalizationManager().getText(R.string.bE),
                null,
                app.getLocalizationManager().getText(R.string.HN),
                null,
                null,
                null,
                legalDocumentsView,
                true);
    }
}
