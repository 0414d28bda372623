/*
 * Declares the per-vendor hooks the client uses: resource ids and sizes for drawer, navigation,
 * lists and charts, the API version and server lists, analytics switches, event manager setup, and
 * the activity classes for tablet and smartphone. Most methods are factories that build a fresh
 * collaborator, such as chart drawers, portfolio providers, order helpers, login and logout
 * actions, view holders and adapters. Every method is abstract, so all behaviour and any state
 * come from the implementing class.
 */
package com.fenvetro.dxmarket.client.customization;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TabWidget;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.api.VendorEnum;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.LoginInfo;
import com.fenvetro.dxmarket.client.auth.AuthManager;
import com.fenvetro.dxmarket.client.auth.LoginAction;
import com.fenvetro.dxmarket.client.auth.LogoutAction;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.model.chart.PriceChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsListener;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsStringProvider;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItemDescriptionBuilder;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioProvider;
import com.fenvetro.dxmarket.client.model.event.EventManager;
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.OrderStringBuilderHelper;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptor;
import com.fenvetro.dxmarket.client.ui.generic.AnalyticsManager;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartCanvasWrapper;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;

public interface VendorFactory {

    int getDrawerThemeId();

    /**
     * Builds an adapter over the given strings for the action bar of the given activity.
     */
    BaseAdapter newActionbarAdapter(AppCompatActivity activity, List<String> values);

    BaseAnalyticsManager getBaseAnalyticsManager();

    VendorEnum getVendorEnumTO();

    /**
     * Returns a CharSequence rather than a String, so implementations may return styled text built
     * from the active account.
     */
    CharSequence getActionBarMarginValue(AccountTO activeAccount);

    int getNavigationListItemDivider();

    void customizeTabWidget(TabWidget tabWidget);

    int getNavigationHeaderViewId();

    String getApiVersion();

    /**
     * Setter for the value read by getApiVersion; getDefaultApiVersion is declared separately, so
     * the default can still be asked for after a change.
     */
    void setApiVersion(String apiVersion);

    String getDefaultApiVersion();

    /**
     * Keys are strings; the flag chooses between the production and non-production server sets.
     */
    Map<String, ServerDescriptor> getAvailableServers(boolean isProduction);

    EventManager initEventManager(Context context);

    AnalyticsManager getAnalyticsManager();

    /**
     * Sits next to getAnalyticsManager: one is an accessor and the other a factory method, both
     * for the same type.
     */
    AnalyticsManager createAnalyticsManager();

    Class<? extends Activity> getTabletActivity();

    /**
     * Works on class objects, not instances: it takes a smartphone DataHolder class and returns
     * the class to use on a tablet.
     */
    Class<? extends DataHolder> mapTabletHolderClass(Class<? extends DataHolder> smartphoneHolderClass);

    Class<? extends Activity> getSmartphoneActivity();

    PortfolioChartDrawer newPortfolioChartCore();

    PortfolioItemDescriptionBuilder newPortfolioDescriptionBuilder();

    OrderDataFactory newOrderFactory();

    float getListDividerHeight();

    ChartCanvasWrapper newChartCanvasWrapper(float screenWidth);

    PortfolioProvider newPortfolioProvider(PortfolioDataSource portfolio);

    ChartParams newChartParams(Context context, ChartParamsListener listener);

    ChartParamsStringProvider newChartParamsStringProvider(Context context);

    PriceChartDrawer newPriceChartDrawer();

    /**
     * Given as a ratio, not in pixels.
     */
    double chartFreeSpaceRatio();

    float getPortfolioTextSize(Context resources);

    float getChartTextSize(Context resources);

    /**
     * Takes the requested item size together with the chart metrics and returns the size to use,
     * which lets an implementation adjust the requested value.
     */
    int resolvePortfolioItemSize(int portfolioItemSize, ChartMetrics chartMetrics);

    boolean needLastLineOnChart();

    boolean needVerticalsOnChart();

    ChartMetrics newChartMetrics(Context context);

    LoginInfo newLoginInfo();

    /**
     * The flag tells the implementation whether the password is to be remembered in the
     * credentials it builds.
     */
    CredentialsTO newCredentialsTO(boolean rememberPassword);

    /**
     * Has the same parameter list as newAutoLoginAction, so manual and automatic login get the
     * same collaborators.
     */
    LoginAction newLoginAction(
            Context context,
            UIEventPerformer performer,
            AuthManager authManager,
            CredentialsTO credentials,
            PushAppTO pushApp
    );

    /**
     * Logout takes no context or credentials, only the performer and the auth manager.
     */
    LogoutAction newLogoutAction(
            UIEventPerformer performer,
            AuthManager authManager
    );

    LoginAction newAutoLoginAction(Context context, UIEventPerformer performer, AuthManager authManager, CredentialsTO credentials, PushAppTO pushApp);

    OrderStringBuilderHelper newOrderStringHelper(Context context);

    Collection<? extends ChartParamsPair> getDefaultFavorites(Context context);

    /**
     * This flag and the next one let each vendor turn an analytics integration on or off.
     */
    boolean isGoogleAnalyticsActive();

    boolean isAppsFlyerActive();

    /**
     * Takes the application object itself rather than a Context.
     */
    OrderErrorStringProvider newOrderErrorStringProvider(DXMarketApplication app);

    /**
     * Combines a context with two providers from IndicationManager to build the view provider used
     * by IndicationModel.
     */
    IndicationModel.IndicationViewProvider newIndicationProvider(Context context, IndicationManager.IndicationDataProvider dataProvider, IndicationManager.HideVisibilityProvider visibilityProvider);

    GenericViewHolder<? extends AccountTO> newAccountDetailsViewHolder(Context context, View root, UIEventListener uiEventListener);

    int getSpinnerPopupDrawableId();

    GenericViewHolder<? extends NavigationItem> newNavigationItemViewHolder(Context context, View rootView, UIEventListener listener);

    GenericListAdapter<NavigationItem> newNavigationAdapter(Context context, int layoutResId, UIEventListener clickListener);

    ModalProgressViewHolder newModalProgressViewHolder(Context context, ModalProgressViewHolder.OnModalProgressCanceledListener onModalProgressCanceledListener);

    /**
     * Overload that adds an isRefresh flag; the shorter form leaves that choice to the
     * implementation.
     */
    ModalProgressViewHolder newModalProgressViewHolder(Context view, ModalProgressViewHolder.OnModalProgressCanceledListener listener, boolean isRefresh);

    PriceTextHelper newPriceTextHelper(Context context);

    MessageDisplayer newDefaultMessageDisplayer(Context context);

}
