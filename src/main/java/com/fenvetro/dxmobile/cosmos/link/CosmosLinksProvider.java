/*
 * Supplies the URLs and brand texts behind help, legal and contact screens. Most getters read a
 * link string resource and pass it through getFilteredLink. That method leaves plain URLs
 * untouched but rebuilds any URL containing the mk0 marker on top of the current server's balancer
 * address. getContactUs picks one of two contact links from the user's first-deposit flag. The
 * brand name, the brand text and the support email come from the localization manager without any
 * filtering.
 */
package com.fenvetro.dxmobile.cosmos.link;

import android.content.Context;

import com.fenvetro.dxmarket.client.link.LinksProvider;
import com.fenvetro.dxmarket.client.net.address.PlatformType;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptor;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptorManager;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.ralmetro.android.R;

public class CosmosLinksProvider implements LinksProvider {

    protected final Context context;
    private final CosmosApplication application;

    public CosmosLinksProvider(CosmosApplication application) {
        this.application = application;
        context = application.getApplicationContext();
    }

    @Override
    public String getFaq() {
        return getFilteredLink(R.string.RE);
    }

    @Override
    public String getContactUs() {
        // When isFirstDeposit() is true, the user gets the funded-client link; otherwise the NE
        // link is used.
        UserInfoLO userInfoLO = UserInfoLO.getInstance(application.getRegistry());

        if (userInfoLO.getUserInfo().isFirstDeposit()) {
            return getContactUsFundedClient();
        } else {
            return getFilteredLink(R.string.NE);
        }
    }

    @Override
    public String getContactUsFundedClient() {
        return getFilteredLink(R.string.OE);
    }

    @Override
    public String getCRS() {
        return getFilteredLink(R.string.QE);
    }

    @Override
    public String getClientsCategorization() {
        return getFilteredLink(R.string.LE);
    }

    @Override
    public String getConflictInterestPolicy() {
        return getFilteredLink(R.string.ME);
    }

    @Override
    public String getFatca() {
        return getFilteredLink(R.string.SE);
    }

    @Override
    public String getHttpBrand() {
        return getFilteredLink(R.string.KE);
    }

    @Override
    public String getInvestmentServicesAgreement() {
        return getFilteredLink(R.string.TE);
    }

    @Override
    public String getLegalDocuments() {
        return getFilteredLink(R.string.UE);
    }

    @Override
    public String getLeverageBenefitsAndRisk() {
        return getFilteredLink(R.string.VE);
    }

    @Override
    public String getLeverageProfilesPerInstrument() {
        return getFilteredLink(R.string.WE);
    }

    @Override
    public String getPoliticallyExposedPersonInfo() {
        return getFilteredLink(R.string.YE);
    }

    @Override
    public String getPrivacyPolicyStatement() {
        return getFilteredLink(R.string.aF);
    }

    @Override
    public String getRiskDisclosureStatement() {
        return getFilteredLink(R.string.cF);
    }

    @Override
    public String getTermsAndConditions() {
        return getFilteredLink(R.string.dF);
    }

    @Override
    public String getTinInfo() {
        return getFilteredLink(R.string.eF);
    }

    @Override
    public String getTradeGuard() {
        return getFilteredLink(R.string.fF);
    }

    @Override
    public String getTradingAnnouncement() {
        return getFilteredLink(R.string.gF);
    }

    @Override
    public String getBonusTermsAndConditions() {
        return getFilteredLink(R.string.JE);
    }

    @Override
    public String getGDPRCookies() {
        return getFilteredLink(R.string.PE);
    }

    @Override
    public String getGDPRPrivacy() {
        return getFilteredLink(R.string.ZE);
    }

    @Override
    public String getNoHttpBrand() {
        return application.getLocalizationManager().getText(R.string.ok0);
    }

    @Override
    public String getBrandName() {
        return application.getLocalizationManager().getText(R.string.x8);
    }

    @Override
    public String getSupportEmail() {
        return application.getLocalizationManager().getText(R.string.y8);
    }

    /**
     * For a marker URL, the balancer comes from the current server's descriptor for the resolved
     * platform type. It falls back to the cc string when there is no descriptor, or no balancer
     * for that platform. Every match of the Lu pattern in the balancer is replaced with Yy, then
     * the Xy prefix and the URL without its marker are appended. For example, a resource
     * "<marker>/faq" with balancer B becomes B' + Xy + "/faq", where B' is B after the
     * replacement.
     */
    private String getFilteredLink(int linkIdRes) {
        final String providerIdKey = context.getString(R.string.mk0);
        String url = context.getString(linkIdRes);
        if (url.contains(providerIdKey)) {
            String oldBalancerNameRegex = context.getString(R.string.Lu);
            String newBalancerName = context.getString(R.string.Yy);
            String endpointPrefix = context.getString(R.string.Xy);
            ServerDescriptorManager serverDescriptorManager = application.getServerDescriptorManager();
            PlatformType platformType = serverDescriptorManager.resolvePlatformType();
            ServerDescriptor serverDescriptor = serverDescriptorManager
                .getServerDescriptor(serverDescriptorManager.resolveServerName());
            String balancerUrl = (serverDescriptor != null && serverDescriptor.getBalancerConfig(platformType) != null)
                    ? serverDescriptor.getBalancerConfig(platformType)
                    : context.getString(R.string.cc);
            // Lu is read as a regular expression and Yy as a replacement string, so backslashes
            // and dollar signs in Yy are treated specially.
            balancerUrl = balancerUrl.replaceAll(oldBalancerNameRegex, newBalancerName);
            // replace removes every occurrence of the marker, not just the first.
            url = balancerUrl + endpointPrefix + url.replace(providerIdKey, "");
        }
        return url;
    }
}
