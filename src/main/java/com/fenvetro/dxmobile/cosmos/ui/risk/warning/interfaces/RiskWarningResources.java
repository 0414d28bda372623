/*
 * Contract for the risk-warning texts, each varying by a primary-selected flag and implemented
 * separately for login and sign-up.
 */
package com.fenvetro.dxmobile.cosmos.ui.risk.warning.interfaces;

import android.text.Spanned;

public interface RiskWarningResources {
    Spanned getRiskWarningDesc(boolean isPrimarySelected, String riskPercent);

    String getRiskWarningRequirements(boolean isPrimarySelected);

    String getRiskWarningTypeStatement(boolean isPrimarySelected);
}
