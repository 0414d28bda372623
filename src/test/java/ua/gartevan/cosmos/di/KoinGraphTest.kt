/*
 * Checks that every ViewModel definition registered in the running Koin container can be
 * instantiated. It resolves one OrderSharedViewModel first to borrow its preview controller, then
 * builds a parameter list for each ViewModel class name. It walks all scope definitions and
 * resolves each ViewModel with its list, or with no parameters. Failures are collected with their
 * root cause and reported together in one assertion rather than stopping at the first.
 */
package ua.gartevan.cosmos.di

import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.isViewModel
import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.annotation.LooperMode
import ua.gartevan.cosmos.dialog.DialogsController
import ua.gartevan.cosmos.events.CosmosUIEventListener
import ua.gartevan.cosmos.ui.order.BaseOrderFragment
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.common.graph.nav.params.GuidedTourParams
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.ui.home.HomeTabType
import ua.ralnorex.cosmos.ui.home.details.CategoryDetailPageType
import ua.ralnorex.cosmos.ui.message.model.MessageTab
import ua.ralnorex.cosmos.ui.nav.params.OrderParams
import ua.ralnorex.cosmos.ui.order.OrderSharedViewModel
import ua.ralnorex.cosmos.ui.payment.coupon.entity.CouponParam
import ua.ralnorex.cosmos.ui.payment.data.RequestAggregateParam
import ua.ralnorex.cosmos.ui.payment.data.param.CouponCondition
import ua.ralnorex.cosmos.ui.search.data.InstrumentSelectorParams
import ua.ralnorex.cosmos.ui.security.pin.PinState
import ua.ralnorex.cosmos.ui.tour.base.GuidedTourType
import ua.ralnorex.cosmos.ui.withdraw.data.request.WithdrawMethodParam

/**
 * The application starts Koin in its onCreate; each ViewModel definition that its modules register resolves. Those that
 * take parametersOf values get values of the kinds that their screens pass (keyed by class name; where a screen passes
 * itself or its DialogsController, a MainActivity that is built but not created, and a DialogsController made as the
 * activity makes it). A definition that needs parameters and has none here fails, so a new one must be added.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class KoinGraphTest {

    /**
     * The KoinInternal opt-in is needed for scopeRegistry and its scopeDefinitions, which the
     * definition walk below reads.
     */
    @OptIn(KoinInternal::class)
    @Test
    fun everyViewModelResolves() {
        val koin = GlobalContext.get()
        val symbol = "EUR/USD"
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val order = OrderParams(symbol, source = "trade")
        // The preview controller comes from a resolved OrderSharedViewModel, so the ViewModels
        // that receive it get a real instance; if OrderSharedViewModel itself cannot resolve, the
        // test fails here, before the report.
        val preview = koin.get<OrderSharedViewModel> { parametersOf(order) }.previewStateController
        val instrument = InstrumentParams(symbol, source = "trade")
        val coupon = CouponParam(CouponCondition.Trade, symbol)
        val dialogs = DialogsController(activity, CosmosUIEventListener(activity, koin.get()))
        // Keys are simple class names and each list is passed positionally to parametersOf, nulls
        // included; two ViewModels sharing a simple name in different packages would receive the
        // same list.
        val parameters = mapOf(
            "ActivitiesViewModel" to listOf(coupon), "CouponViewModel" to listOf(coupon), "AddPaymentMethodDetailViewModel" to listOf(0),
            "AdvancedOrderViewModel" to listOf(order, preview), "OrderSharedViewModel" to listOf(order),
            "AggregatedMethodModel" to listOf(RequestAggregateParam("1", "1", "USD", "deposit")),
            "AlertEditorViewModel" to listOf(symbol, null), "EditAlertBottomDialogViewModel" to listOf("name", symbol),
            "AuthorizedUserViewModel" to listOf(activity), "BannerViewModel" to listOf(null), "BottomDialogOrderViewModel" to listOf(preview),
            "CategoryDetailViewModel" to listOf(CategoryDetailPageType.values()[0], 0), "CategoryTabsViewModel" to listOf("path"),
            "CategoryInstrumentsViewModel" to listOf("path", "name", false), "DocumentSampleViewModel" to listOf("upload_id_document"),
            "CosmosInternalCampaignsViewModel" to listOf(dialogs, activity), "OldAuthorizedUserViewModel" to listOf(dialogs, activity),
            "GuidedTourViewModel" to listOf(GuidedTourParams(GuidedTourType.values()[0], false)), "HomeViewModel" to listOf(HomeTabType.DEFAULT),
            "InstrumentChartViewModel" to listOf(true), "InstrumentDetailsViewModel" to listOf(instrument), "TradingViewViewModel" to listOf(instrument),
            "InstrumentListViewModel" to listOf(TradingInstrumentsTypeEnum.CUSTOM, listOf(symbol), "path"),
            "InstrumentOrdersViewModel" to listOf(symbol), "InstrumentPositionsViewModel" to listOf(symbol),
            "InstrumentSelectorViewModel" to listOf(InstrumentSelectorParams(listOf(symbol))), "InsufficientFundsDialogViewModel" to listOf(0),
            "MessageListViewModel" to listOf(MessageTab.values()[0]), "OrderViewModel" to listOf(BaseOrderFragment.OrderSource.DEFAULT),
            "PinViewModel" to listOf(PinState.VERIFY), "TradingCentralWebViewModel" to listOf("tool", symbol),
            "ServerBasedInstrumentDetailsViewModel" to listOf(instrument, SymbolDetailsParamsTO(), preview),
            "WithdrawSelectMethodViewModel" to listOf(WithdrawMethodParam("1", "10", "USD", "platform")),
        )
        // Definitions of every scope are gathered, not only the root's, and filtered to those Koin
        // marks as ViewModels.
        val definitions = koin.scopeRegistry.scopeDefinitions.values.flatMap { it.definitions }.filter { it.isViewModel() }
        // Each definition maps to null when it resolves and to a message when it throws, so
        // failures holds only the broken ones.
        val failures = definitions.mapNotNull { definition ->
            val values = parameters[definition.primaryType.simpleName].orEmpty()
            try {
                // Resolution uses the primary type with no qualifier; a class missing from the map
                // gets an empty parametersOf, which succeeds only when its definition takes no
                // parameters.
                koin.get(definition.primaryType, null) { parametersOf(*values.toTypedArray()) }
                null
            } catch (e: Throwable) {
                // Koin wraps constructor failures, so the chain is followed to its deepest cause;
                // the identity check stops on an exception that names itself as its cause.
                var cause: Throwable = e
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                "${definition.primaryType.qualifiedName}: $cause"
            }
        }
        // For example, 40 definitions with 2 failures prints "resolved 38 of 40 ViewModels".
        println("resolved ${definitions.size - failures.size} of ${definitions.size} ViewModels")
        // The message is a heading with the failure count, followed by one failing type and its
        // cause per line.
        assertTrue(failures.joinToString("\n", "${failures.size} ViewModels do not resolve:\n"), failures.isEmpty())
    }
}
