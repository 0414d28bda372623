/*
 * Provides default implementations for VendorFactory: factory methods that build chart, portfolio,
 * order, navigation, login/logout and message components, plus fixed settings such as text sizes,
 * flags and the default API version. A subclass overrides single methods to change one piece and
 * inherits the rest. Several defaults call other overridable methods: chart params and default
 * favorites both go through newChartParamsStringProvider, and the login disconnect message goes
 * through the application's vendor factory. An override therefore reaches every path built on it.
 * The only state is the two analytics managers and the current API version, which the constructor
 * seeds and setApiVersion replaces.
 */
package com.fenvetro.dxmarket.client.customization;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TabWidget;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.VendorEnum;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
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
import com.fenvetro.dxmarket.client.model.chart.data.ChartSettingsUtils;
import com.fenvetro.dxmarket.client.model.chart.impl.DefaultPriceChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.impl.portfolio.DefaultPortfolioDescriptionBuilder;
import com.fenvetro.dxmarket.client.model.chart.portfolio.DefaultPortfolioChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.portfolio.DefaultPortfolioProvider;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItemDescriptionBuilder;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioProvider;
import com.fenvetro.dxmarket.client.model.event.EventManager;
import com.fenvetro.dxmarket.client.model.event.builder.EventStringProvider;
import com.fenvetro.dxmarket.client.model.lo.EventLO;
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.OrderStringBuilderHelper;
import com.fenvetro.dxmarket.client.model.order.base.BaseOrderFactory;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.net.address.BalancerConfig;
import com.fenvetro.dxmarket.client.net.address.Demo;
import com.fenvetro.dxmarket.client.net.address.Live;
import com.fenvetro.dxmarket.client.net.address.PlatformType;
import com.fenvetro.dxmarket.client.net.address.ServerAddress;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptor;
import com.fenvetro.dxmarket.client.ui.account.details.AccountDetailsViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.AnalyticsManager;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.ProgressProviderImpl;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.navigation.ExtendedNavigationItemViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationAdapter;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmarket.client.ui.misc.ActionbarListAdapter;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.ui.order.BaseOrderErrorStringProvider;
import com.fenvetro.dxmarket.client.ui.order.OrderStringHelperBase;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartCanvasWrapper;
import com.fenvetro.dxmarket.client.ui.quote.details.DefaultChartMetrics;
import com.fenvetro.dxmarket.client.util.DefaultChartParamsStringProvider;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.ralmetro.android.R;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;

/**
 * Abstract, so only concrete subclasses are ever instantiated.
 */
public abstract class VendorFactoryBase implements VendorFactory {

    /**
     * Resolved from Koin lazily, so the container lookup happens on the first
     * getBaseAnalyticsManager call rather than at construction, and later calls get the value the
     * Lazy already holds.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);

    protected final CosmosApplication application;
    private final AnalyticsManager mAnalyticsManager;
    /**
     * Mutable API version: it starts as getDefaultApiVersion() and changes only through
     * setApiVersion.
     */
    private String currentApiVersion;

    /**
     * createAnalyticsManager and getDefaultApiVersion are overridable and run here, before any
     * subclass constructor body. Overrides may use the application field, which is assigned first,
     * but not fields of the subclass. The analytics manager is created once and reused by
     * getAnalyticsManager.
     */
    public VendorFactoryBase(CosmosApplication application) {
        this.application = application;
        mAnalyticsManager =  createAnalyticsManager();
        currentApiVersion = getDefaultApiVersion();
    }

    /**
     * Builds a bare instrument with only its symbol set; every other property stays at
     * InstrumentTO's defaults.
     */
    protected static InstrumentTO createInstrument(String symbol) {
        InstrumentTO instrument = new InstrumentTO();
        instrument.setSymbol(symbol);
        return instrument;
    }

    @Override
    public void customizeTabWidget(TabWidget tabWidget) {}

    @Override
    public AnalyticsManager createAnalyticsManager() {
        return new AnalyticsManager(application);
    }

    /**
     * Returns the instance built in the constructor, not a fresh one from createAnalyticsManager.
     */
    @Override
    @Deprecated
    public AnalyticsManager getAnalyticsManager() {
        return mAnalyticsManager;
    }

    @Override
    public BaseAnalyticsManager getBaseAnalyticsManager() {
        return baseAnalyticsManager.getValue();
    }

    /**
     * The base supplies no smartphone activity class, so callers receive null unless a subclass
     * overrides this.
     */
    @Override
    public Class<? extends AppCompatActivity> getSmartphoneActivity() {
        return null;
    }

    /**
     * demoId/demoUrl form the Demo entry and liveId/liveUrl the Live entry. BalancerConfig takes
     * url before id, the reverse of this method's parameter order. An existing entry with the same
     * name is replaced.
     */
    public void putBalancedServer(String name, Map<String, ServerDescriptor> serversMap, String demoId, String demoUrl, String liveId, String liveUrl) {
        Map<PlatformType, BalancerConfig> configs = new HashMap<>();
        configs.put(Demo.INSTANCE, new BalancerConfig(demoUrl, demoId));
        configs.put(Live.INSTANCE, new BalancerConfig(liveUrl, liveId));

        serversMap.put(name, ServerDescriptor.newBalancedServerDescriptor(
                name,
                configs
        ));
    }

    /**
     * Single-platform variant: only a Live balancer entry is registered, so the descriptor has no
     * Demo configuration. BalancerConfig again receives url before id, and an entry with the same
     * name is replaced.
     */
    public void putBalancedServer(String name, Map<String, ServerDescriptor> serversMap, String id, String url) {
        Map<PlatformType, BalancerConfig> configs = new HashMap<>();
        configs.put(Live.INSTANCE, new BalancerConfig(url, id));
        serversMap.put(name, ServerDescriptor.newBalancedServerDescriptor(
                name,
                configs
        ));
    }

    /**
     * Registers fixed, non-balanced addresses for both Demo and Live, each ServerAddress getting
     * null as its second argument; an existing entry under name is replaced.
     */
    protected void putDemoLive(String name, Map<String, ServerDescriptor> serversMap, String demo, String live) {
        Map<PlatformType, ServerAddress> addressMap = new HashMap<>();
        addressMap.put(Demo.INSTANCE, new ServerAddress(demo, null));
        addressMap.put(Live.INSTANCE, new ServerAddress(live, null));

        serversMap.put(name, ServerDescriptor.newFixedServerDescriptor(
                name,
                addressMap
        ));
    }

    @Override
    public EventManager initEventManager(Context context) {
        // The processor and manager reference each other. The processor is created first because
        // EventManager's constructor needs it, and setManager closes the loop afterwards, so the
        // processor has no manager until that call.
        EventProcessorBase eventProcessorBase = new EventProcessorBase(context);
        DXMarketApplication app = AndroidActionData.getApp(context);
        // Event strings come from EventStringProviderImpl, bound to the application object
        // resolved from the context rather than to the context itself.
        EventManager eventManager = new EventManager(eventProcessorBase,
                EventLO.getInstance(app.getRegistry()),
                app.getState(),
                new EventStringProviderImpl(app));
        eventProcessorBase.setManager(eventManager);
        return eventManager;
    }

    @Override
    public boolean needLastLineOnChart() {
        return false;
    }

    @Override
    public boolean needVerticalsOnChart() {
        return false;
    }

    /**
     * Goes through newChartParamsStringProvider, so a subclass that overrides the string provider
     * also changes the strings used for the default favorites.
     */
    @Override
    public Collection<? extends ChartParamsPair> getDefaultFavorites(Context context) {
        return ChartSettingsUtils.getDefaultFavorites(newChartParamsStringProvider(context));
    }

    @Override
    public Map<String, ServerDescriptor> getAvailableServers(boolean customServerSupport) {
        // With custom servers disabled the result is Collections.emptyMap(), which is immutable,
        // so callers cannot add entries to it.
        if (!customServerSupport) {
            return Collections.emptyMap();
        }

        // LinkedHashMap preserves insertion order for callers that iterate the servers; here it
        // holds a single entry.
        LinkedHashMap<String, ServerDescriptor> serversMap = new LinkedHashMap<>();
        putDemoLive("Not existing server", serversMap, "1.1.1.1:1111", "1.1.1.1:1111");
        return serversMap;
    }

    /**
     * Seeds currentApiVersion in the constructor; after setApiVersion has been called, this value
     * is no longer consulted.
     */
    @Override
    public String getDefaultApiVersion() {
        return "43";
    }

    /**
     * Final, so every caller sees either the constructor default or the last value given to
     * setApiVersion.
     */
    @Override
    public final String getApiVersion() {
        return currentApiVersion;
    }

    /**
     * No validation: any string, including null, replaces the current version and is what
     * getApiVersion returns next.
     */
    @Override
    public void setApiVersion(String version) {
        currentApiVersion = version;
    }

    /**
     * Convenience overload that always builds a cancellable holder by passing true.
     */
    @Override
    public ModalProgressViewHolder newModalProgressViewHolder(Context context, ModalProgressViewHolder.OnModalProgressCanceledListener onModalProgressCanceledListener) {
        return newModalProgressViewHolder(context, onModalProgressCanceledListener, true);
    }

    @Override
    public ModalProgressViewHolder newModalProgressViewHolder(Context context, ModalProgressViewHolder.OnModalProgressCanceledListener onModalProgressCanceledListener, boolean cancellable) {
        return new ModalProgressViewHolder(context, onModalProgressCanceledListener, cancellable);
    }

    @Override
    public PriceTextHelper newPriceTextHelper(Context context){
        return new PriceTextHelper(context);
    }

    /**
     * 12 dp converted to pixels through UIUtils.dipToPixels with the given context.
     */
    @Override
    public float getChartTextSize(Context context) {
        return UIUtils.dipToPixels(context, 12);
    }

    /**
     * Portfolio text uses 14 dp, two more than chart text, converted the same way.
     */
    @Override
    public float getPortfolioTextSize(Context context) {
        return UIUtils.dipToPixels(context, 14);
    }

    @Override
    public OrderDataFactory newOrderFactory() {
        return new BaseOrderFactory();
    }

    @Override
    public float getListDividerHeight() {
        return 1.0f;
    }

    @Override
    public IndicationModel.IndicationViewProvider newIndicationProvider(Context context, IndicationManager.IndicationDataProvider dataProvider, IndicationManager.HideVisibilityProvider visibilityProvider) {
        return new ProgressProviderImpl(context, dataProvider, visibilityProvider);
    }

    @Override
    public double chartFreeSpaceRatio() {
        return 0.05;
    }

    /**
     * Shares its string provider factory with getDefaultFavorites, so both reflect the same
     * provider override; each call creates a new provider instance.
     */
    @Override
    public ChartParams newChartParams(Context context, ChartParamsListener listener) {
        return new ChartParams(listener,  newChartParamsStringProvider(context));
    }

    @Override
    public ChartParamsStringProvider newChartParamsStringProvider(Context context) {
        return new DefaultChartParamsStringProvider(context);
    }

    @Override
    public PriceChartDrawer newPriceChartDrawer() {
        return new DefaultPriceChartDrawer();
    }

    @Override
    public PortfolioChartDrawer newPortfolioChartCore() {
        return new DefaultPortfolioChartDrawer();
    }

    @Override
    public PortfolioProvider newPortfolioProvider(PortfolioDataSource dataSource) {
        return new DefaultPortfolioProvider(dataSource);
    }

    @Override
    public PortfolioItemDescriptionBuilder newPortfolioDescriptionBuilder() {
        return new DefaultPortfolioDescriptionBuilder();
    }

    @Override
    public LoginAction newLoginAction(final Context contextDelegate, UIEventPerformer performer, AuthManager authManager, CredentialsTO credentialsTO, PushAppTO pushAppTO) {
        // The anonymous subclass adds a disconnect handler; newAutoLoginAction builds a plain
        // LoginAction without it.
        return new LoginAction(new AndroidActionData(contextDelegate, performer), authManager, credentialsTO, pushAppTO) {
            @Override
            protected void onDisconnectDetection(boolean isDemo) {
                // Looks up the vendor factory through the application at call time instead of
                // calling this factory directly, so whichever factory the application holds
                // supplies the displayer. isDemo is ignored, and the same message is shown for
                // both platforms.
                AndroidActionData.getApp(contextDelegate).getVendorFactory().newDefaultMessageDisplayer(contextDelegate)
                        .showMessage(R.string.vF);
            }
        };
    }

    @Override
    public LoginAction newAutoLoginAction(Context contextDelegate, UIEventPerformer performer, AuthManager authManager, CredentialsTO credentialsTO, PushAppTO pushAppTO) {
        // Unlike newLoginAction, this has no onDisconnectDetection override, so disconnects during
        // auto-login use LoginAction's own handling.
        return new LoginAction(new AndroidActionData(contextDelegate, performer), authManager, credentialsTO, pushAppTO);
    }

    @Override
    public LogoutAction newLogoutAction(UIEventPerformer performer, AuthManager authManager) {
        // Built on the application object because no context parameter is passed in, unlike the
        // login actions, which wrap the caller's context.
        return new LogoutAction(new AndroidActionData(application, performer), authManager);
    }

    @Override
    public CharSequence getActionBarMarginValue(AccountTO accountTO) {
        // Formats the account's margin with the account's own currency formatting; a null account
        // throws NullPointerException.
        return accountTO.formatCurrency(accountTO.getMargin());
    }

    @Override
    public GenericViewHolder<? extends AccountTO> newAccountDetailsViewHolder(Context contextDelegate, View itemView, UIEventListener eventListener) {
        return new AccountDetailsViewHolder(contextDelegate, itemView, eventListener);
    }

    @Override
    public BaseAdapter newActionbarAdapter(AppCompatActivity activity, List<String> items) {
        return new ActionbarListAdapter(activity, items);
    }

    @Override
    public ChartMetrics newChartMetrics(Context context) {
        return new DefaultChartMetrics(context);
    }

    @Override
    public int getNavigationHeaderViewId() {
        return R.id.ac;
    }

    @Override
    public ChartCanvasWrapper newChartCanvasWrapper(float chartFreeSpaceRatio) {
        return new ChartCanvasWrapper(chartFreeSpaceRatio);
    }

    @Override
    public GenericListAdapter<NavigationItem> newNavigationAdapter(Context contextDelegate, int itemViewType, UIEventListener eventListener) {
        return new NavigationAdapter(contextDelegate, itemViewType, eventListener);
    }

    @Override
    public GenericViewHolder<? extends NavigationItem> newNavigationItemViewHolder(Context contextDelegate, View itemView, UIEventListener eventListener) {
        return new ExtendedNavigationItemViewHolder(contextDelegate, itemView, eventListener);
    }

    @Override
    public int getSpinnerPopupDrawableId() {
        return R.drawable.b;
    }

    @Override
    public int getDrawerThemeId() {
        return -1;
    }

    @Override
    public OrderStringBuilderHelper newOrderStringHelper(Context context) {
        return new OrderStringHelperBase(context);
    }

    @Override
    public OrderErrorStringProvider newOrderErrorStringProvider(DXMarketApplication application) {
        return new BaseOrderErrorStringProvider(application);
    }

    @Override
    public CredentialsTO newCredentialsTO(boolean demo) {
        // The demo flag is ignored: both platforms get a new, empty CredentialsTO.
        return new CredentialsTO();
    }

    @Override
    public Class<? extends DataHolder> mapTabletHolderClass(Class<? extends DataHolder> holderClass) {
        // Identity mapping: the tablet holder class is the one passed in unless a subclass
        // substitutes another.
        return holderClass;
    }

    @Override
    public VendorEnum getVendorEnumTO() {
        return VendorEnum.DX;
    }

    @Override
    public int resolvePortfolioItemSize(int textSize, ChartMetrics metrics) {
        // Ignores metrics and returns the text size unchanged; for example, 14 in gives 14 out.
        return textSize;
    }

    @Override
    public boolean isGoogleAnalyticsActive() {
        return true;
    }

    @Override
    public boolean isAppsFlyerActive() {
        return true;
    }

    @Override
    public int getNavigationListItemDivider() {
        return -1;
    }

    @Override
    public MessageDisplayer newDefaultMessageDisplayer(final Context displayContext) { // For default dialogs
        // Every overload below funnels into the single-argument showMessage, which shows a long
        // toast. Titles, button texts, listeners, content views and the cancelable flag are all
        // dropped.
        return new MessageDisplayer(application, displayContext) { // TODO: check appContext correctness.
            @Override public void showMessage(CharSequence message) {
                // uses the displayer's own context field
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }

            @Override public void showMessage(CharSequence title, CharSequence message) {
                showMessage(message);
            }

            @Override public void showMessage(CharSequence title, CharSequence message,
                                              boolean cancelable, final DialogInterface.OnClickListener onClickListener) {
                showMessage(message);
            }

            @Override
            public AlertDialog showMessage(CharSequence title,
                                           CharSequence message,
                                           CharSequence yesText,
                                           CharSequence noText,
                                           final DialogInterface.OnClickListener onYesListener,
                                           final DialogInterface.OnClickListener onNoListener,
                                           View contentView,
                                           boolean cancelable) {
                // A toast is shown instead of a dialog, so this returns null. Callers must handle
                // a null AlertDialog, and neither the yes nor the no listener is ever invoked.
                showMessage(message);
                return null;
            }

            @Override
            public void showErrorMessage(CharSequence message) {
                // Error messages look the same as ordinary ones: a long toast with the message
                // text.
                showMessage(message);
            }
        };
    }

    /**
     * Maps event enums to strings from the application's resources; initEventManager creates one
     * instance per EventManager.
     */
    private class EventStringProviderImpl implements EventStringProvider {

        private final DXMarketApplication app;

        private EventStringProviderImpl(DXMarketApplication app) {
            this.app = app;
        }

        @Override
        public CharSequence getEventType(EventTypeEnum eventType) {
            // Compares ordinals, which within one enum type is equivalent to comparing the
            // constants themselves; a null eventType throws NullPointerException. Four order event
            // types get their own strings.
            if (eventType.ordinal() == EventTypeEnum.CANCELLED_ORDER_EVENT.ordinal()) {
                return app.getString(R.string.ww);
            }
            else if (eventType.ordinal() == EventTypeEnum.REJECTED_ORDER_EVENT.ordinal()) {
                return app.getString(R.string.zw);
            }
            else if (eventType.ordinal() == EventTypeEnum.FILLED_ORDER_EVENT.ordinal()) {
                return app.getString(R.string.xw);
            }
            else if (eventType.ordinal() == EventTypeEnum.PLACED_ORDER_EVENT.ordinal()) {
                return app.getString(R.string.yw);
            }
            // Fallback for every event type not matched above.
            return app.getString(R.string.Qw);
        }

        @Override
        public CharSequence getOrderType(OrderTO orderTO) {
            // Returns an empty string for every order, whatever its type.
            return "";
        }

        @Override
        public CharSequence getOrderBuy() {
            // app.getResources().getString resolves the same resource that app.getString would;
            // the two forms are used interchangeably in this class.
            return app.getResources().getString(R.string.w8);
        }

        @Override
        public CharSequence getOrderSell() {
            return app.getResources().getString(R.string.I70);
        }

        @Override
        public CharSequence getUnits() {
            return app.getResources().getString(R.string.ef0);
        }

        @Override
        public CharSequence getPopupTitle(NotificationEventEnum notificationEventEnum) {
            // Only POSITION_OPEN_EVENT has a title; every other notification gets an empty string.
            if (notificationEventEnum.ordinal() == NotificationEventEnum.POSITION_OPEN_EVENT.ordinal()) {
                return app.getResources().getString(R.string.MV);
            }
            return "";
        }

        @Override
        public CharSequence getTradeGuardOpen() {
            // Each trade-guard outcome maps to one fixed resource string with no format arguments:
            // open, open error, and the three close outcomes (profit, loss, expired).
            return app.getResources().getString(R.string.zV);
        }

        @Override
        public CharSequence getTradeGuardOpenError() {
            return app.getResources().getString(R.string.AV);
        }

        @Override
        public CharSequence getTradeGuardCloseWithProfit() {
            return app.getResources().getString(R.string.nb);
        }

        @Override
        public CharSequence getTradeGuardCloseWithLoss() {
            return app.getResources().getString(R.string.lb);
        }

        @Override
        public CharSequence getTradeGuardCloseExpired() {
            return app.getResources().getString(R.string.mb);
        }
    }
}
