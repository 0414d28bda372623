/*
 * Registers one Koin factory for each ViewModel listed. Koin creates a ViewModel through its entry
 * the first time a ViewModelStoreOwner asks, and the owner's store keeps that instance. Each get()
 * is resolved by the type of the constructor parameter at its position. Each getAll() receives a
 * list of every definition of that type. Entries with a destructured lambda place the screen's
 * values at fixed spots in the constructor. A few entries adapt values on the way: nulls become
 * empty values, a Number becomes a Double, and one dependency is read from the application's
 * shared preferences.
 */
package ua.gartevan.cosmos.di

import ua.ralnorex.cosmos.ui.account.history.presentation.HistoryFundViewModel
import ua.ralnorex.cosmos.core.fragment.FragmentStateViewModel
import ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel
import ua.ralnorex.cosmos.ui.account.MarketClubViewModel
import ua.ralnorex.cosmos.ui.message.model.MessageTab
import ua.ralnorex.cosmos.ui.message.MessageCenterViewModel
import ua.ralnorex.cosmos.ui.message.tab.MessageListViewModel
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileViewModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.ReferralCodeViewModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel
import ua.ralnorex.cosmos.ui.portfolio.ServerBasedPortfolioViewModel
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSdkViewModel
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.splash.SplashViewModel
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.StandaloneViewModel
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsDataViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ua.gartevan.cosmos.base.CosmosOldFeaturesPerformer
import ua.gartevan.cosmos.campaigns.CosmosInternalCampaignsViewModel
import ua.gartevan.cosmos.campaigns.InternalCampaignsHelper
import ua.gartevan.cosmos.dialog.DialogsController
import ua.gartevan.cosmos.events.CosmosUIEventListener
import ua.gartevan.cosmos.funnel.FunnelViewModel
import ua.gartevan.cosmos.ui.banner.BannerViewModel
import ua.gartevan.cosmos.ui.bet.alerts.AlertsListViewModel
import ua.gartevan.cosmos.ui.bet.orders.OrdersListViewModel
import ua.gartevan.cosmos.ui.bet.positions.PositionsListViewModel
import ua.gartevan.cosmos.ui.bet.proxy.BetProxyViewModel
import ua.gartevan.cosmos.ui.documents.VerificationCenterViewModel
import ua.gartevan.cosmos.ui.bet.alerts.editor.AlertEditorViewModel
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import ua.gartevan.cosmos.deeeplinks.CosmosDeeplinksViewModel
import ua.gartevan.cosmos.ui.login.authorized.OldAuthorizedUserViewModel
import ua.gartevan.cosmos.ui.bet.tour.PositionsTourViewModel
import ua.gartevan.cosmos.ui.bonuses.BonusesBannerViewModel
import ua.gartevan.cosmos.ui.categories.CategoriesViewModel
import ua.gartevan.cosmos.ui.categories.tabs.CategoryTabsViewModel
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbarViewModel
import ua.gartevan.cosmos.ui.documents.card.CreditCardVerificationViewModel
import ua.gartevan.cosmos.ui.documents.id.UploadIdViewModel
import ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel
import ua.gartevan.cosmos.ui.documents.residence.UploadResidenceIdViewModel
import ua.gartevan.cosmos.ui.documents.sample.DocumentSampleViewModel
import ua.gartevan.cosmos.ui.feeds.FeedsViewModel
import ua.gartevan.cosmos.ui.feeds.commentary.CommentaryViewModel
import ua.gartevan.cosmos.ui.feeds.news.OldNewsViewModel
import ua.gartevan.cosmos.ui.funnel.web.FunnelWebViewModel
import ua.gartevan.cosmos.ui.home.OldHomeViewModel
import ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsOldViewModel
import ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartViewModel
import ua.gartevan.cosmos.ui.instrument.details.orders.InstrumentOrdersViewModel
import ua.gartevan.cosmos.ui.instrument.details.positions.InstrumentPositionsViewModel
import ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsViewModel
import ua.gartevan.cosmos.ui.instrument.details.tradingchart.InstrumentTradingChartViewModel
import ua.gartevan.cosmos.ui.instrument.grid.list.InstrumentListViewModel
import ua.gartevan.cosmos.ui.menu.MenuViewModel
import ua.gartevan.cosmos.ui.order.BaseOrderFragment
import ua.gartevan.cosmos.ui.order.OrderViewModel
import ua.gartevan.cosmos.ui.order.details.OrderDetailsViewModel
import ua.gartevan.cosmos.ui.order.warning.OrderRiskWarningViewModel
import ua.gartevan.cosmos.ui.search.SearchViewModel
import ua.gartevan.cosmos.ui.unauthorized.UnauthorizedUserViewModel
import ua.gartevan.cosmos.ui.unauthorized.onboarding.OnboardingViewModel
import ua.gartevan.cosmos.ui.unauthorized.onboarding.bet.OnboardingPositionsListViewModel
import ua.gartevan.cosmos.ui.unauthorized.onboarding.home.OnboardingHomeViewModel
import ua.gartevan.cosmos.ui.unauthorized.onboarding.search.OnboardingCategoriesViewModel
import ua.ralnorex.cosmos.MainViewModel
import ua.ralnorex.cosmos.common.graph.nav.params.GuidedTourParams
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.ui.account.AccountViewModel
import ua.ralnorex.cosmos.ui.account.history.details.HistoryFundDetailsViewModel
import ua.ralnorex.cosmos.ui.account.settings.SubItemsViewModel
import ua.ralnorex.cosmos.ui.account.statement.AccountStatementViewModel
import ua.ralnorex.cosmos.ui.account.status.AccountStatusViewModel
import ua.ralnorex.cosmos.ui.account.status.sumsub.result.PoiResultViewModel
import ua.ralnorex.cosmos.ui.account.switchdialog.SwitchRealDemoViewModel
import ua.ralnorex.cosmos.ui.bonuses.completed.CompletedBonusesViewModel
import ua.ralnorex.cosmos.ui.bonuses.container.BonusesSharedViewModel
import ua.ralnorex.cosmos.ui.bonuses.live.LiveBonusesViewModel
import ua.ralnorex.cosmos.ui.bonuses.viewmodel.AwardCenterViewModel
import ua.ralnorex.cosmos.ui.categories.CategoryInstrumentsViewModel
import ua.ralnorex.cosmos.ui.common.TabsStateViewModel
import ua.ralnorex.cosmos.ui.documents.NewVerificationCenterViewModel
import ua.ralnorex.cosmos.ui.documents.id.NewUploadIdViewModel
import ua.ralnorex.cosmos.ui.documents.other.NewUploadOtherDocumentViewModel
import ua.ralnorex.cosmos.ui.documents.residence.NewUploadResidenceViewModel
import ua.ralnorex.cosmos.ui.experimental.localization_logs.DebugLogsViewModel
import ua.ralnorex.cosmos.ui.experimental.localization_logs.LocalizationLogsViewModel
import ua.ralnorex.cosmos.ui.favourites.FavouritesViewModel
import ua.ralnorex.cosmos.ui.favourites.edit.EditFavouritesViewModel
import ua.ralnorex.cosmos.ui.favourites.oldwatchlist.OldWatchlistViewModel
import ua.ralnorex.cosmos.ui.home.crypto_learning_center.CryptoLearningCenterDetailViewModel
import ua.ralnorex.cosmos.ui.home.crypto_learning_center.CryptoLearningCenterListViewModel
import ua.ralnorex.cosmos.ui.insights.calendar.CosmosNotificationViewModel
import ua.ralnorex.cosmos.ui.insights.calendar.TCEventsViewModel
import ua.ralnorex.cosmos.ui.insights.news.TCArticleViewModel
import ua.ralnorex.cosmos.ui.insights.news.TCNewsViewModel
import ua.ralnorex.cosmos.ui.insights.news.TradeViewComponent
import ua.ralnorex.cosmos.ui.instrument.details.InstrumentDetailsViewModel
import ua.ralnorex.cosmos.ui.instrument.details.chart.trading.TradingViewViewModel
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewStateController
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewViewState
import ua.ralnorex.cosmos.ui.instrument.trade.FragmentArgsViewModel
import ua.ralnorex.cosmos.ui.instruments.category.ServerBasedCategoryViewModel
import ua.ralnorex.cosmos.ui.instrument.trade.ServerBasedInstrumentDetailsViewModel
import ua.ralnorex.cosmos.ui.languageselection.LanguageSelectionDialogViewModel
import ua.ralnorex.cosmos.ui.login.authorized.AuthorizedUserViewModel
import ua.ralnorex.cosmos.ui.login.manage_password.ChangePasswordViewModel
import ua.ralnorex.cosmos.ui.login.manage_password.force_change_password_old.ForceChangePasswordViewModel
import ua.ralnorex.cosmos.ui.menu.customer.CustomerInfoViewModel
import ua.ralnorex.cosmos.ui.menu.language.LanguageListViewModel
import ua.ralnorex.cosmos.ui.menu.theme.ThemeViewModel
import ua.ralnorex.cosmos.ui.myaccounts.MyAccountsViewModel
import ua.ralnorex.cosmos.ui.myaccounts.bonus.details.BonusDetailsViewModel
import ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation.BonusHistoryViewModel
import ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation.BonusViewModel
import ua.ralnorex.cosmos.ui.myaccounts.fundtransfer.FundTransferViewModel
import ua.ralnorex.cosmos.ui.nav.params.OrderParams
import ua.ralnorex.cosmos.ui.notification.settings.NotificationSettingsViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.start.NativeOnboardingViewModel
import ua.ralnorex.cosmos.ui.order.OrderSharedViewModel
import ua.ralnorex.cosmos.ui.order.advanced.AdvancedOrderViewModel
import ua.ralnorex.cosmos.ui.order.bottomsheet.new_order.BottomDialogOrderViewModel
import ua.ralnorex.cosmos.ui.order.regulation.spanish.OrderSpanishRegulationViewModel
import ua.ralnorex.cosmos.ui.payment.wiretransfer.UploadTransferReceiptViewModel
import ua.ralnorex.cosmos.ui.portfolio.alerts.AlertsViewModel
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.AddAlertBottomDialogViewModel
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.EditAlertBottomDialogViewModel
import ua.ralnorex.cosmos.ui.portfolio.orders.OrdersViewModel
import ua.ralnorex.cosmos.ui.portfolio.trades.ServerBasedTradesViewModel
import ua.ralnorex.cosmos.ui.referral.myreferral.MyReferralViewModel
import ua.ralnorex.cosmos.ui.referral.referraldetails.ReferralDetailsViewModel
import ua.ralnorex.cosmos.ui.referral.referralrankings.ReferralRankingsViewModel
import ua.ralnorex.cosmos.ui.search.InstrumentSelectorViewModel
import ua.ralnorex.cosmos.ui.search.SearchInstrumentsViewModel
import ua.ralnorex.cosmos.ui.search.data.InstrumentSelectorParams
import ua.ralnorex.cosmos.ui.security.SecurityFeaturesViewModel
import ua.ralnorex.cosmos.ui.security.pin.PinState
import ua.ralnorex.cosmos.ui.security.pin.PinViewModel
import ua.ralnorex.cosmos.ui.task.MyRewardsViewModel
import ua.ralnorex.cosmos.ui.task.TaskCenterViewModel
import ua.ralnorex.cosmos.ui.task.TaskHistoryViewModel
import ua.ralnorex.cosmos.ui.task.coupon.presentation.CouponViewModel
import ua.ralnorex.cosmos.ui.tour.container.GuidedTourViewModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.TourInstrumentDetailsViewModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.trade.TourInstrumentDetailsTradeViewModel
import ua.ralnorex.cosmos.ui.tour.portfolio.TourPortfolioViewModel
import ua.ralnorex.cosmos.ui.tour.portfolio.trades.TourTradesViewModel
import ua.ralnorex.cosmos.ui.tour.trade.TourTradeViewModel
import ua.ralnorex.cosmos.ui.tour.trade.instruments.TourCategoryViewModel
import ua.ralnorex.cosmos.ui.trade.ServerBasedTradeViewModel
import ua.ralnorex.cosmos.ui.trade.TradeWarmupViewModel
import ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds.InsufficientFundsDialogViewModel
import ua.ralnorex.cosmos.ui.web.base.BaseWebViewModel
import ua.ralnorex.cosmos.ui.web.safecharge.SafechargeWebViewModel
import ua.ralnorex.cosmos.ui.web.tradingcentral.TradingCentralWebViewModel
import ua.ralnorex.cosmos.ui.withdraw.manage.viewmodel.AddPaymentMethodDetailViewModel
import ua.ralnorex.cosmos.ui.withdraw.manage.viewmodel.AddPaymentMethodListViewModel
import ua.ralnorex.cosmos.ui.withdraw.manage.viewmodel.ManagePaymentMethodsViewModel
import ua.ralnorex.cosmos.ui.withdraw.manage.viewmodel.RevokePaymentMethodDetailViewModel
import ua.ralnorex.cosmos.unauthorized.ui.login.ReactiveUserWelcomeViewModel
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.buildinfo.BuildInfoViewModel
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.CustomServerViewModel
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.ServerSelectorViewModel
import ua.ralnorex.cosmos.unauthorized.ui.recover.ForgetPasswordInputViewModel
import ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.RegisterListDiaglogViewModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.StartupViewModel

/**
 * The ViewModels that screens request with viewModel, sharedViewModel, getViewModel or inject and
 * that no feature module defines. Each takes the dependencies its constructor lists; the values a
 * screen passes with parametersOf come first in the lambda, in the order the screen passes them.
 */
val viewModelModule = module {
    // All four dependencies come from the container by type; no screen values are taken.
    viewModel { AccountStatementViewModel(get(), get(), get(), get()) }
    viewModel {
        // The last argument is not resolved by type: it is the default shared preferences of the
        // CosmosApplication found in the container.
        AccountStatusViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get<CosmosApplication>().defaultSharedPreferences)
    }
    viewModel {
        // Sixteen dependencies, all by type. A new constructor parameter needs one more get()
        // here, at the matching position.
        AccountViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel { AddAlertBottomDialogViewModel(get(), get()) }
    // The Int the screen passes goes first; the other three come from the container.
    viewModel { (type: Int) ->
        AddPaymentMethodDetailViewModel(type, get(), get(), get())
    }
    viewModel { AddPaymentMethodListViewModel(get(), get()) }
    // The screen passes params and then the preview controller; they land fourth and sixth,
    // between container values.
    viewModel { (params: OrderParams, orderPreviewController: OrderCreationPreviewStateController) ->
        AdvancedOrderViewModel(get(), get(), get(), params, get(), orderPreviewController, get())
    }
    // alertTO may be null. Both screen values come before the two container values.
    viewModel { (symbol: String, alertTO: AlertTO?) ->
        AlertEditorViewModel(symbol, alertTO, get(), get())
    }
    viewModel { AlertsListViewModel(get(), get(), get(), get()) }
    viewModel { AlertsViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // oldFeaturesPerformer is the seventh argument. Each of the two getAll() calls near the end
    // receives a list of every registered definition of its parameter type, which is empty if
    // there are none.
    viewModel { (oldFeaturesPerformer: CosmosOldFeaturesPerformer) ->
        AuthorizedUserViewModel(get(), get(), get(), get(), get(), get(), oldFeaturesPerformer, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), getAll(), getAll(), get())
    }
    viewModel { AwardCenterViewModel(get(), get()) }
    // The listener may be null and sits fourth, before the last container value.
    viewModel { (uiEventListener: CosmosUIEventListener?) ->
        BannerViewModel(get(), get(), get(), uiEventListener, get())
    }
    viewModel { BaseWebViewModel(get(), get()) }
    viewModel { BetProxyViewModel(get()) }
    viewModel { BonusDetailsViewModel(get(), get(), get()) }
    viewModel { BonusHistoryViewModel(get(), get(), get(), get()) }
    viewModel { BonusViewModel(get(), get(), get(), get()) }
    viewModel { BonusesBannerViewModel(get(), get(), get(), get()) }
    viewModel { BonusesSharedViewModel(get(), get()) }
    // The view state from the screen is the third of six arguments.
    viewModel { (orderCreationPreviewViewState: OrderCreationPreviewViewState) ->
        BottomDialogOrderViewModel(get(), get(), orderCreationPreviewViewState, get(), get(), get())
    }
    viewModel { BuildInfoViewModel(get()) }
    viewModel { CategoriesViewModel(get(), get(), get(), get()) }
    // The three screen values lead the constructor in the order passed: id, name, then the
    // weight-sort flag.
    viewModel { (categoryId: String, categoryName: String, sortByWeight: Boolean) ->
        CategoryInstrumentsViewModel(categoryId, categoryName, sortByWeight, get(), get(), get(), get(), get(), get(), get(), get())
    }
    // Here the screen value comes after the container value.
    viewModel { (categoryName: String) ->
        CategoryTabsViewModel(get(), categoryName)
    }
    viewModel { ChangePasswordViewModel(get(), get(), get(), get()) }
    viewModel { ForceChangePasswordViewModel(get(), get(), get()) }
    viewModel { CommentaryViewModel(get(), get(), get()) }
    viewModel { CompletedBonusesViewModel(get()) }
    // dialogsController may be null here, but helper may not. Both follow the single container
    // value.
    viewModel { (dialogsController: DialogsController?, helper: InternalCampaignsHelper) ->
        CosmosInternalCampaignsViewModel(get(), dialogsController, helper)
    }
    // get() resolves the registered CosmosApplication, the only constructor parameter of
    // CosmosDeeplinksViewModel.
    viewModel { CosmosDeeplinksViewModel(get()) }
    viewModel { CosmosNotificationViewModel(get(), get()) }
    viewModel { CouponViewModel(get(), get(), get(), get()) }
    viewModel { CreditCardVerificationViewModel(get(), get(), get(), get()) }
    viewModel { CryptoLearningCenterDetailViewModel(get()) }
    viewModel { CryptoLearningCenterListViewModel(get(), get()) }
    viewModel { CustomServerViewModel(get()) }
    viewModel { CustomerInfoViewModel(get(), get(), get()) }
    viewModel { DebugLogsViewModel(get()) }
    // documentTag goes second, after the container value.
    viewModel { (documentTag: String) ->
        DocumentSampleViewModel(get(), documentTag)
    }
    // The screen passes the name and then the symbol, but the constructor receives the symbol and
    // then the name in its last two places. Changing the order here or in parametersOf swaps them.
    viewModel { (instrumentName: String, instrumentSymbol: String) ->
        EditAlertBottomDialogViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), instrumentSymbol, instrumentName)
    }
    viewModel { EditFavouritesViewModel(get()) }
    viewModel { ExpandableToolbarViewModel(get(), get(), get(), get(), get()) }
    viewModel { FavouritesViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { FeedsViewModel(get()) }
    viewModel { ForgetPasswordInputViewModel(get(), get(), get(), get(), get()) }
    // No dependencies; each owner gets a plain new instance.
    viewModel { FragmentArgsViewModel() }
    viewModel { FragmentStateViewModel(get()) }
    viewModel { FundTransferViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { FunnelViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { FunnelWebViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // The tour params lead, and three container values follow.
    viewModel { (params: GuidedTourParams) ->
        GuidedTourViewModel(params, get(), get(), get())
    }
    viewModel { HistoryFundDetailsViewModel(get(), get(), get(), get(), get()) }
    viewModel { HistoryFundViewModel(get(), get(), get()) }
    // The flag goes last, after six container values.
    viewModel { (showInstrumentName: Boolean) ->
        InstrumentChartViewModel(get(), get(), get(), get(), get(), get(), showInstrumentName)
    }
    viewModel { InstrumentDetailsOldViewModel(get(), get(), get(), get(), get()) }
    // symbol is the third argument in both this entry and the positions entry below.
    viewModel { (symbol: String) ->
        InstrumentOrdersViewModel(get(), get(), symbol, get(), get())
    }
    viewModel { (symbol: String) ->
        InstrumentPositionsViewModel(get(), get(), symbol, get(), get(), get())
    }
    // params may be null and is placed eleventh, after ten container values.
    viewModel { (params: InstrumentParams?) ->
        InstrumentDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), params)
    }
    // Nulls from the screen are replaced before construction. A null symbols collection becomes
    // empty and a null path becomes an empty string, so the constructor never receives null for
    // either; type goes fourth.
    viewModel { (type: TradingInstrumentsTypeEnum, instrumentSymbols: Collection<String>?, path: String?) ->
        InstrumentListViewModel(get(), get(), get(), type, instrumentSymbols.orEmpty(), path.orEmpty(), get(), get(), get(), get(), get(), get(), get())
    }
    // params goes last, after seven container values.
    viewModel { (params: InstrumentSelectorParams) ->
        InstrumentSelectorViewModel(get(), get(), get(), get(), get(), get(), get(), params)
    }
    viewModel { InstrumentTradingChartViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { (requiredMargin: Number) ->
        InsufficientFundsDialogViewModel(get(), get(), get(), get(), requiredMargin.toDouble())
    }
    viewModel { InternalCampaignsDataViewModel(get()) }
    viewModel { LanguageListViewModel(get()) }
    viewModel { LanguageSelectionDialogViewModel(get(), get(), get()) }
    viewModel { LiveBonusesViewModel(get()) }
    viewModel { LogInViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { LocalizationLogsViewModel(get()) }
    // Five container values and no screen parameters.
    viewModel { MainViewModel(get(), get(), get(), get(), get()) }
    viewModel { ManagePaymentMethodsViewModel(get(), get()) }
    viewModel { MarketClubViewModel(get()) }
    viewModel { MenuViewModel(get(), get(), get(), get(), get()) }
    viewModel {
        MyAccountsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // The message tab leads, and one container value follows.
    viewModel { (messageTab: MessageTab) ->
        MessageListViewModel(messageTab, get())
    }
    viewModel { MessageCenterViewModel(get(), get()) }
    viewModel { MyProfileViewModel(get(), get()) }
    viewModel { MyReferralViewModel(get(), get()) }
    viewModel { MyRewardsViewModel(get(), get(), get()) }
    viewModel { NativeOnboardingViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { NewUploadIdViewModel(get(), get(), get(), get()) }
    viewModel { NewUploadOtherDocumentViewModel(get(), get(), get(), get()) }
    viewModel { NewUploadResidenceViewModel(get(), get(), get(), get()) }
    viewModel { NewVerificationCenterViewModel(get(), get(), get(), get()) }
    viewModel { NotificationSettingsViewModel(get(), get(), get()) }
    // Unlike the campaigns entry, dialogsController is non-null here. It and oldFeaturesPerformer
    // take the fifth and sixth places.
    viewModel { (dialogsController: DialogsController, oldFeaturesPerformer: CosmosOldFeaturesPerformer) ->
        OldAuthorizedUserViewModel(get(), get(), get(), get(), dialogsController, oldFeaturesPerformer, get(), get(), get())
    }
    viewModel { OldHomeViewModel(get(), get(), get(), get(), get()) }
    viewModel { OldNewsViewModel(get(), get(), get()) }
    viewModel { OldWatchlistViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { OnboardingCategoriesViewModel(get(), get(), get(), get(), get()) }
    viewModel { OnboardingHomeViewModel(get(), get(), get(), get(), get()) }
    viewModel { OnboardingPositionsListViewModel(get(), get(), get(), get(), get()) }
    // Built without arguments.
    viewModel { OnboardingViewModel() }
    viewModel { OrderDetailsViewModel(get(), get(), get()) }
    // The order source goes last, after five container values.
    viewModel { (source: BaseOrderFragment.OrderSource) ->
        OrderViewModel(get(), get(), get(), get(), get(), source)
    }
    viewModel { OrderRiskWarningViewModel(get(), get(), get(), get(), get()) }
    // params leads, and nine container values follow.
    viewModel { (params: OrderParams) ->
        OrderSharedViewModel(params, get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel { OrderSpanishRegulationViewModel(get(), get(), get()) }
    viewModel { OrdersListViewModel(get(), get(), get(), get()) }
    viewModel {
        OrdersViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // pinState goes last, after four container values.
    viewModel { (pinState: PinState) ->
        PinViewModel(get(), get(), get(), get(), pinState)
    }
    viewModel { PoiResultViewModel(get(), get(), get(), get()) }
    viewModel { PositionsListViewModel(get(), get(), get(), get(), get()) }
    viewModel { PositionsTourViewModel(get(), get(), get()) }
    // Built without arguments.
    viewModel { ReactiveUserWelcomeViewModel() }
    viewModel { RecoverPasswordViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ReferralCodeViewModel(get()) }
    viewModel { ReferralDetailsViewModel(get(), get(), get()) }
    viewModel { ReferralRankingsViewModel(get(), get()) }
    viewModel { RegisterListDiaglogViewModel(get(), get(), get()) }
    // Eight container values and no screen parameters.
    viewModel { RegistrationViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { RevokePaymentMethodDetailViewModel(get()) }
    viewModel { SafechargeWebViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { SearchInstrumentsViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SearchViewModel(get(), get(), get()) }
    viewModel { SecurityFeaturesViewModel(get()) }
    // The three screen values take places ten to twelve, and the last of them may be null. One
    // more container value closes the argument list.
    viewModel { (params: InstrumentParams, symbolDetailsParams: SymbolDetailsParamsTO, orderPreviewStateController: OrderCreationPreviewStateController?) ->
        ServerBasedInstrumentDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), params, symbolDetailsParams, orderPreviewStateController, get())
    }
    viewModel {
        // Nineteen container values, each typed by the constructor parameter at its position.
        ServerBasedCategoryViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel {
        ServerBasedTradeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel {
        ServerBasedTradesViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel {
        // Eight container values and no screen parameters.
        ServerBasedPortfolioViewModel(get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel { ServerSelectorViewModel(get()) }
    // Five container values and no screen parameters.
    viewModel { SplashViewModel(get(), get(), get(), get(), get()) }
    viewModel { StandaloneViewModel(get(), get()) }
    viewModel { StartupViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { StatisticsViewModel(get(), get(), get()) }
    viewModel { SumsubSdkViewModel(get(), get()) }
    // Eleven container values, resolved by type.
    viewModel { SubItemsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SwitchRealDemoViewModel(get(), get(), get(), get(), get()) }
    viewModel { TCArticleViewModel(get(), get(), get(), get(), get()) }
    viewModel { TCEventsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { TCNewsViewModel(get(), get(), get(), get(), get(), get()) }
    // Two container values and no screen parameters.
    viewModel { TabsStateViewModel(get(), get()) }
    viewModel { TaskCenterViewModel(get(), get(), get(), get()) }
    viewModel { TaskHistoryViewModel(get(), get(), get(), get()) }
    viewModel { ThemeViewModel(get(), get(), get()) }
    viewModel { TourCategoryViewModel(get()) }
    viewModel { TourInstrumentDetailsTradeViewModel(get(), get(), get(), get()) }
    viewModel { TourInstrumentDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { TourPortfolioViewModel(get()) }
    viewModel { TourTradeViewModel(get()) }
    viewModel { TourTradesViewModel(get()) }
    // Registered as a ViewModel like the others, so it is created and kept per owner in the same
    // way.
    viewModel { TradeViewComponent(get(), get()) }
    viewModel { TradeWarmupViewModel(get(), get(), get(), get(), get()) }
    // The tool name and the symbol go last, in the order passed.
    viewModel { (toolName: String, instrumentSymbol: String) ->
        TradingCentralWebViewModel(get(), get(), get(), get(), toolName, instrumentSymbol)
    }
    // instrumentParams leads, and six container values follow.
    viewModel { (instrumentParams: InstrumentParams) ->
        TradingViewViewModel(instrumentParams, get(), get(), get(), get(), get(), get())
    }
    // The final getAll() supplies a list of every registered definition of that parameter type.
    viewModel { UnauthorizedUserViewModel(get(), get(), get(), get(), get(), get(), get(), get(), getAll()) }
    viewModel { UploadIdViewModel(get(), get(), get()) }
    viewModel { UploadOtherDocumentViewModel(get(), get(), get()) }
    viewModel { UploadResidenceIdViewModel(get(), get(), get()) }
    viewModel { UploadTransferReceiptViewModel(get(), get(), get(), get()) }
    // A single container value and no screen parameters.
    viewModel { VerificationCenterViewModel(get()) }
}
