/*
 * Registers the portfolio history object graph with Koin: the trade, order and details view
 * models, plus the mappers, storages and report request executors they need. View models use
 * viewModel, so each owning screen gets its own instance, while every other entry is a single that
 * is shared and created lazily on first request. Each get() is resolved by type when the instance
 * is built, so the order of declarations inside the module does not matter. Both history storages
 * are also bound to LogoutAware, so the same instance can be requested through that interface as
 * well as through its own class.
 */
package ua.ralnorex.cosmos.ui.portfolio.history

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.localization.LogoutAware
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.ralnorex.cosmos.ui.filter.CalendarFilterOffsetHandler
import ua.ralnorex.cosmos.ui.pagedlist.PagedItemsWithDateHeadersMapper
import ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsUiListItemsMapper
import ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsUiMapper
import ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsViewModel
import ua.ralnorex.cosmos.ui.portfolio.history.order.data.HistoryOrderMapper
import ua.ralnorex.cosmos.ui.portfolio.history.order.data.OrderHistoryStorage
import ua.ralnorex.cosmos.ui.portfolio.history.order.presentation.HistoryOrderUIMapper
import ua.ralnorex.cosmos.ui.portfolio.history.order.presentation.HistoryOrderViewModel
import ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeUiMapper
import ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeViewModel
import ua.ralnorex.cosmos.ui.portfolio.history.trade.TradeHistoryStorage
import ua.gartevan.cosmos.request.rest.history.order.HistoryOrdersReportRequestExecutor
import ua.gartevan.cosmos.request.rest.history.trade.HistoryReportRequestExecutor

val historyModule = module {
    viewModel<HistoryTradeViewModel> {
        HistoryTradeViewModel(
            app = get(),
            analyticsManager = get(),
            tradeHistoryStorage = get(),
            uiMapper = get(),
            localizationManager = get(),
            prerequisitesComponent = get(),
            authManager = get(),
            bonusManager = get(),
            accountsDataManager = get()
        )
    }
    // Its four positional get() calls take their types from the mapper's constructor parameters,
    // so changing that constructor's parameter types changes what is injected here.
    single { HistoryTradeUiMapper(get(), get(), get(), get()) }
    single { PagedItemsWithDateHeadersMapper() }
    // The bind adds LogoutAware as a second type for this one singleton rather than creating a
    // second instance.
    single { TradeHistoryStorage(get(), get(), get()) } bind LogoutAware::class
    viewModel<HistoryDetailsViewModel> {
        HistoryDetailsViewModel(
            favoritesDataManager = get(),
            brazeManager = get(),
            uiMapper = get(),
            multiQuoteRepository = get(),
            analyticsManager = get()
        )
    }
    single { HistoryDetailsUiMapper(get(), get()) }
    single { HistoryReportRequestExecutor(get()) }
    single { HistoryDetailsUiListItemsMapper(localizationManager = get(), app = get()) }
    // This one instance is injected as prerequisitesComponent into both the trade and the order
    // view models.
    single { HistoryPrerequisitesComponent(accountRepository = get()) }
    viewModel<HistoryOrderViewModel> {
        HistoryOrderViewModel(
            app = get(),
            analyticsManager = get(),
            orderHistoryStorage = get(),
            historyOrderUIMapper = get(),
            prerequisitesComponent = get(),
            localizationManager = get(),
            authManager = get(),
            bonusV2Manager = get(),
            accountsDataManager = get()
        )
    }
    // This is the executor that the OrderHistoryStorage definition below resolves as
    // requestExecutor.
    single { HistoryOrdersReportRequestExecutor(app = get()) }
    // Typed locals fix what each get() resolves to before the values are passed by position. The
    // order must match OrderHistoryStorage's constructor, which takes the mapper before the offset
    // handler and the localization manager last.
    single {
        val requestExecutor: HistoryOrdersReportRequestExecutor = get()
        val localizationManager: LocalizationManager = get()
        val offsetHandler: CalendarFilterOffsetHandler = get()
        val orderMapper: HistoryOrderMapper = get()
        OrderHistoryStorage(requestExecutor, orderMapper, offsetHandler, localizationManager)
    } bind LogoutAware::class
    single { HistoryOrderUIMapper(get(), get(), get()) }
    single { HistoryOrderMapper() }
}
