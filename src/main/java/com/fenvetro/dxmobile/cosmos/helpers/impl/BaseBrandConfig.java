package com.fenvetro.dxmobile.cosmos.helpers.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.helpers.BrandConfig;
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosDepositAmountFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.DepositWebFragment;

import ua.ralnorex.cosmos.manager.ui.UIConfigManager;

/**
 * Defaults shared by the brands: every menu item, deep link and feature is on, there are no
 * resource aliases, and deposits open in the web deposit page. A brand only overrides what differs
 * and names its terms and conditions link.
 */
public abstract class BaseBrandConfig implements BrandConfig {

    protected final CosmosApplication application;

    public BaseBrandConfig(CosmosApplication application) {
        this.application = application;
    }

    /**
     * Must run before the activity inflates its views, so the theme of the chosen design applies.
     */
    @Override
    public void applyActivityStyle(Activity activity, UIConfigManager uiConfigManager) {
        activity.setTheme(uiConfigManager.getThemeStyleRes());
    }

    @Override
    public String getBrandName() {
        return application.getLinksProvider().getBrandName();
    }

    @Override
    public String getDeepLinkBrandName() {
        return "";
    }

    /**
     * With a URL the web deposit page opens it. Without one the amount screen opens, prefilled with
     * the amount, and asks for the URL itself.
     */
    @Override
    public GenericFragment getDepositFragment(int titleId, String url, String amount) {
        if (TextUtils.isEmpty(url)) {
            CosmosDepositAmountFragment fragment = new CosmosDepositAmountFragment();
            fragment.setActionBarTitleId(titleId);
            fragment.setAmount(amount);
            return fragment;
        }
        DepositWebFragment fragment = new DepositWebFragment();
        fragment.setArguments(DefaultWebFragment.prepareArguments(titleId, url));
        return fragment;
    }

    @Override
    public SparseIntArray getResourcesAliasMap() {
        return null;
    }

    /**
     * The server's localized text; empty until the localization has it.
     */
    @Override
    public String getRiskWarningText() {
        return application.getLocalizationManager().getTextWithDefault("risk_warning_text", "");
    }

    @Override
    public boolean isBannerDisabled() {
        return false;
    }

    @Override
    public boolean isBrokerEnabled() {
        return false;
    }

    @Override
    public boolean isDeepLinkSkipped(CosmosDeepLinkingModel.LinkType linkType) {
        return false;
    }

    @Override
    public boolean isDepositDisabled() {
        return false;
    }

    @Override
    public boolean isForceSwitchAccount() {
        return false;
    }

    @Override
    public boolean isFullRegistrationDisabled() {
        return false;
    }

    @Override
    public boolean isMenuItemHidden(String menuItemId) {
        return false;
    }

    @Override
    public boolean isRemoteConfigsEnabled() {
        return false;
    }

    @Override
    public boolean isTrustpilotEnabled() {
        return false;
    }

    @Override
    public boolean isUppercasedAccountType() {
        return false;
    }

    @Override
    public void onLogout() {
    }

    @Override
    public boolean shouldHandleEmptyUserId() {
        return false;
    }
}
