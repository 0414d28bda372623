/*
 * Provides the risk-warning texts for the login flow. Each method picks one of two localized
 * strings, depending on whether the primary option is selected, from the application's
 * localization manager.
 */
package com.fenvetro.dxmobile.cosmos.ui.risk.warning;

import android.text.Spanned;

import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.interfaces.RiskWarningResources;
import com.ralmetro.android.R;

public class LoginRiskWarningResources implements RiskWarningResources {

    private final CosmosApplication app;

    public LoginRiskWarningResources(CosmosApplication app) {
        this.app = app;
    }

    @Override
    public Spanned getRiskWarningDesc(boolean isPrimarySelected, String riskPercent) {
        // riskPercent is inserted into the formatted text first, and the result is then parsed as
        // HTML so that markup in the localized string becomes spans.
        if (isPrimarySelected) {
            return Utils.fromHtml(this.app.getLocalizationManager().getFormattedTextForKey(R.string.P70, riskPercent));
        } else {
            return Utils.fromHtml(this.app.getLocalizationManager().getFormattedTextForKey(R.string.Z70, riskPercent));
        }
    }

    @Override
    public String getRiskWarningRequirements(boolean isPrimarySelected) {
        // Nothing is cached; each call looks the string up again, so a change in the localization
        // manager shows up on the next call.
        return isPrimarySelected
                ? app.getLocalizationManager().getText(R.string.R70)
                : app.getLocalizationManager().getText(R.string.b80);

    }

    @Override
    public String getRiskWarningTypeStatement(boolean isPrimarySelected) {
        // Same flag rule as the other getters: true picks the first key, false picks the second.
        return isPrimarySelected ? app.getLocalizationManager().getText(R.string.Q70)
                : app.getLocalizationManager().getText(R.string.a80);
    }
}
