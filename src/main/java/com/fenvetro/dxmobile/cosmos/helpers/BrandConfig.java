package com.fenvetro.dxmobile.cosmos.helpers;

import android.app.Activity;
import android.util.SparseIntArray;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel;

import ua.ralnorex.cosmos.manager.ui.UIConfigManager;

/**
 * Brand switches and brand resources read by the shared screens: which menu items, deep links and
 * features a brand turns off, its names and texts, and the deposit page it opens.
 */
public interface BrandConfig {

    void applyActivityStyle(Activity activity, UIConfigManager uiConfigManager);

    String getBrandName();

    /**
     * Brand name that selects the server on the login screen. Empty means no preselection.
     */
    String getDeepLinkBrandName();

    /**
     * Fragment shown for a deposit. With no URL the amount screen opens with the given amount.
     */
    GenericFragment getDepositFragment(int titleId, String url, String amount);

    /**
     * Maps a string resource id to the brand's replacement id. A key that is not mapped reads 0.
     * Null means the brand has no aliases.
     */
    SparseIntArray getResourcesAliasMap();

    String getRiskWarningText();

    int getTermsConditionsLinkStringKey();

    int getTermsConditionsLinkText();

    boolean isBannerDisabled();

    boolean isBrokerEnabled();

    boolean isDeepLinkSkipped(CosmosDeepLinkingModel.LinkType linkType);

    boolean isDepositDisabled();

    boolean isForceSwitchAccount();

    boolean isFullRegistrationDisabled();

    boolean isMenuItemHidden(String menuItemId);

    boolean isRemoteConfigsEnabled();

    boolean isTrustpilotEnabled();

    boolean isUppercasedAccountType();

    void onLogout();

    boolean shouldHandleEmptyUserId();
}
