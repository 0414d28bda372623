/*
 * Provides the sign-up flow's risk-warning texts through the same interface as the login version,
 * but with its own set of string ids. Each method chooses between two localized entries by the
 * primary-selected flag.
 */
package com.fenvetro.dxmobile.cosmos.ui.risk.warning;

import android.text.Spanned;

import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.interfaces.RiskWarningResources;
import com.ralmetro.android.R;

public class SignUpRiskWarningResources implements RiskWarningResources {

    private final CosmosApplication app;

    public SignUpRiskWarningResources(CosmosApplication app) {
        this.app = app;
    }

    @Override
    public Spanned getRiskWarningDesc(boolean isPrimarySelected, String riskPercent) {
        if (isPrimarySelected) {
            // The localized template gets riskPercent filled in before HTML parsing, so the
            // percentage appears inside the formatted markup.
            return Utils.fromHtml(this.app.getLocalizationManager().getFormattedTextForKey(R.string.V70, riskPercent));
        } else {
            return Utils.fromHtml(this.app.getLocalizationManager().getFormattedTextForKey(R.string.f80, riskPercent));
        }

    }


    @Override
    public String getRiskWarningRequirements(boolean isPrimarySelected) {
        // Plain text with no HTML parsing, unlike the description; the flag alone picks the key.
        return isPrimarySelected ? this.app.getLocalizationManager().getText(R.string.T70)
                : this.app.getLocalizationManager().getText(R.string.d80);

    }


    @Override
    public String getRiskWarningTypeStatement(boolean isPrimarySelected) {
        // Looked up fresh on each call with no caching, exactly like the other two getters.
        return isPrimarySelected ? this.app.getLocalizationManager().getText(R.string.S70)
                : this.app.getLocalizationManager().getText(R.string.c80);

    }
}
