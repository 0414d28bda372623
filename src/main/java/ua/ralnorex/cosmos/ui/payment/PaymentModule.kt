/*
 * Registers the payment, deposit and withdrawal dependencies with Koin. One module value is built
 * once and handed out by getPaymentModule, and declareDefinitions fills it with singleton request
 * executors and repositories plus view model factories. Each factory resolves its constructor
 * arguments through get, so the singletons declared here are shared by every screen that requests
 * them. Each view model instance belongs to its own ViewModelStore owner. Resolution happens when
 * a definition is first used, so declaration order inside the module does not matter, but every
 * type passed to get must be declared in some module loaded into the same Koin context by then.
 */
package ua.ralnorex.cosmos.ui.payment

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.WithdrawalFeeRequestExecutor
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ua.ralnorex.cosmos.api.http.rest.ApiManager
import ua.ralnorex.cosmos.data.managers.TradingAccountsDataManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.feedback.viewmodel.DepositFeedbackViewModel
import ua.ralnorex.cosmos.ui.payment.activities.ActivitiesViewModel
import ua.ralnorex.cosmos.ui.payment.aggregated.AggregatedMethodModel
import ua.ralnorex.cosmos.ui.payment.aggregated.AggregatedPaymentModel
import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel
import ua.ralnorex.cosmos.ui.payment.common.PaymentDepositAmountViewModel
import ua.ralnorex.cosmos.ui.payment.common.PaymentDepositItemMXViewModel
import ua.ralnorex.cosmos.ui.payment.coupon.CouponViewModel
import ua.ralnorex.cosmos.ui.payment.coupon.entity.CouponParam
import ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel
import ua.ralnorex.cosmos.ui.payment.credit.ScanViewModel
import ua.ralnorex.cosmos.ui.payment.crypto.CryptoPaymentViewModel
import ua.ralnorex.cosmos.ui.payment.data.ActivitiesRepository
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.CouponRepository
import ua.ralnorex.cosmos.ui.payment.data.FailedPaymentMethodExecutor
import ua.ralnorex.cosmos.ui.payment.data.GetMethodsDetailExecutor
import ua.ralnorex.cosmos.ui.payment.data.GetPaymentMethodsExecutor
import ua.ralnorex.cosmos.ui.payment.data.GetRateCallExecutor
import ua.ralnorex.cosmos.ui.payment.data.RateRepo
import ua.ralnorex.cosmos.ui.payment.data.RequestAggregateParam
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallExecutor2
import ua.ralnorex.cosmos.ui.payment.googlepay.GooglePaymentViewModel
import ua.ralnorex.cosmos.ui.payment.method.currency.SelectCurrencyViewModel
import ua.ralnorex.cosmos.ui.payment.nuveigooglepay.JalvenexGooglePayViewModel
import ua.ralnorex.cosmos.ui.payment.result.PaymentResultViewModel
import ua.ralnorex.cosmos.ui.payment.start.PaymentStartCommonViewModel
import ua.ralnorex.cosmos.ui.payment.start.PaymentVideoViewModel
import ua.ralnorex.cosmos.ui.payment.web.WebPaymentModel
import ua.ralnorex.cosmos.ui.payment.wiretransfer.UploadCommonViewModel
import ua.ralnorex.cosmos.ui.payment.wiretransfer.WireTransferIdentityViewModel
import ua.ralnorex.cosmos.ui.payment.wiretransfer.WireTransferInformationViewModel
import ua.ralnorex.cosmos.ui.payment.wiretransfer.WireTransferViewModel
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawalLimitExecutor
import ua.ralnorex.cosmos.ui.withdraw.data.request.WithdrawMethodParam
import ua.ralnorex.cosmos.ui.withdraw.fund.input.WithdrawInputViewModel
import ua.ralnorex.cosmos.ui.withdraw.fund.methods.WithdrawSelectMethodViewModel
import ua.ralnorex.cosmos.ui.withdraw.fund.start.WithdrawStartViewModel
import ua.ralnorex.cosmos.ui.withdraw.repo.WithdrawRepo
import ua.ralnorex.cosmos.ui.withdraw.result.WithdrawStateViewModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.CreditCardTokenDataExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.CustomerUserExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.DepositFeedbackQueryExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.DepositFeedbackSubmitExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.PaymentMethodDetailV4Executor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.PaymentMethodV4Executor
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository

/**
 * Initialized once with the file, so every call to getPaymentModule returns the same Module
 * instance rather than a fresh copy of the definitions.
 */
private val paymentModule = module { declareDefinitions() }

/**
 * Exposes the private module so it can be passed to Koin's module loading; none of these
 * definitions can be resolved until that happens.
 */
fun getPaymentModule(): Module {
    return paymentModule
}

/**
 * Written as a Module extension so the single and viewModel calls below register into the module
 * being built by the module builder lambda.
 */
private fun Module.declareDefinitions() {
    // Executors are singletons that depend only on the application; each is created on first
    // request and then reused.
    single { GetPaymentMethodsExecutor(get<CosmosApplication>()) }
    single { GetMethodsDetailExecutor(get<CosmosApplication>()) }
    single { GetRateCallExecutor(get<CosmosApplication>()) }
    single { WithdrawalFeeRequestExecutor(get<CosmosApplication>()) }

    // One shared CashierRepository serves most of the deposit and result view models below, so any
    // state it keeps is visible across those screens; all seven of its constructor arguments are
    // resolved from other modules.
    single {
        CashierRepository(
            get<CosmosApplication>(),
            get<CustomerUserExecutor>(),
            get<PaymentMethodV4Executor>(),
            get<PaymentMethodDetailV4Executor>(),
            get<SharedPreferencesManager>(),
            get<ApiManager>(),
            get<TransportServiceManager>()
        )
    }
    // CouponRepository and RateRepo both take the account repository; RateRepo is consumed by the
    // coupon and activities view models.
    single { CouponRepository(get<CosmosApplication>(), get<AccountRepository>()) }
    single { RateRepo(get<CosmosApplication>(), get<AccountRepository>(), get<SharedPreferencesManager>()) }

    // Shared by several view models below, including the result, credit, wire transfer information
    // and deposit amount screens.
    single { ActivitiesRepository(get<CosmosApplication>()) }

    // From here on each definition is a view model factory, producing a new instance per
    // ViewModelStore owner with the singletons above injected.
    viewModel { PaymentStartCommonViewModel(get<CosmosApplication>(), get<LocalizationManager>()) }
    viewModel { PaymentVideoViewModel(get<CosmosApplication>(), get<LocalizationManager>()) }
    // Combines the three payment repositories: cashier, coupon and activities.
    viewModel {
        CashierShareViewModel(
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<CashierRepository>(),
            get<CouponRepository>(),
            get<ActivitiesRepository>()
        )
    }
    // Takes no dependencies, so each owner gets an instance that starts from its own defaults.
    viewModel { SelectCurrencyViewModel() }

    viewModel { PaymentCommonDialogViewModel() }
    // Besides the shared repositories, this needs FailedPaymentMethodExecutor and
    // RequestDepositCallExecutor2, both resolved from other modules.
    viewModel {
        PaymentResultViewModel(
            get<CosmosApplication>(),
            get<AccountRepository>(),
            get<CashierRepository>(),
            get<ActivitiesRepository>(),
            get<FailedPaymentMethodExecutor>(),
            get<RequestDepositCallExecutor2>()
        )
    }

    // Has the widest dependency set in this module, adding the user data repository, API manager
    // and card token executor to the usual deposit dependencies.
    viewModel {
        CreditViewModel(
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<AccountRepository>(),
            get<CashierRepository>(),
            get<UserDataRepository>(),
            get<ApiManager>(),
            get<CreditCardTokenDataExecutor>(),
            get<ActivitiesRepository>(),
            get<RequestDepositCallExecutor2>()
        )
    }
    // Needs only the application.
    viewModel { ScanViewModel(get<CosmosApplication>()) }
    // Crypto, Google Pay, web, aggregated and Jalvenex Google Pay view models share one
    // constructor shape: application, localization, account repository, cashier repository and
    // deposit call executor; changing that shape means updating all five definitions.
    viewModel {
        CryptoPaymentViewModel(
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<AccountRepository>(),
            get<CashierRepository>(),
            get<RequestDepositCallExecutor2>()
        )
    }
    viewModel {
        GooglePaymentViewModel(
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<AccountRepository>(),
            get<CashierRepository>(),
            get<RequestDepositCallExecutor2>()
        )
    }
    viewModel {
        WebPaymentModel(
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<AccountRepository>(),
            get<CashierRepository>(),
            get<RequestDepositCallExecutor2>()
        )
    }
    viewModel {
        AggregatedPaymentModel(
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<AccountRepository>(),
            get<CashierRepository>(),
            get<RequestDepositCallExecutor2>()
        )
    }
    viewModel {
        JalvenexGooglePayViewModel(
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<AccountRepository>(),
            get<CashierRepository>(),
            get<RequestDepositCallExecutor2>()
        )
    }
    // The aggregate request is passed in as the first definition parameter
    viewModel { (param: RequestAggregateParam) ->
        AggregatedMethodModel(
            param,
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<AccountRepository>(),
            get<CashierRepository>(),
            get<RequestDepositCallExecutor2>()
        )
    }

    // Uses the same five dependencies as the deposit view models above.
    viewModel {
        WireTransferViewModel(
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<AccountRepository>(),
            get<CashierRepository>(),
            get<RequestDepositCallExecutor2>()
        )
    }
    // Same as the wire transfer view model, plus ActivitiesRepository.
    viewModel {
        WireTransferInformationViewModel(
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<AccountRepository>(),
            get<CashierRepository>(),
            get<ActivitiesRepository>(),
            get<RequestDepositCallExecutor2>()
        )
    }
    // Both upload-related view models take no dependencies.
    viewModel { WireTransferIdentityViewModel() }
    viewModel { UploadCommonViewModel() }

    // Callers must pass a CouponParam through parametersOf; if it is absent, destructuring the
    // definition parameters throws when the view model is created.
    viewModel { (param: CouponParam) ->
        CouponViewModel(
            param,
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<CouponRepository>(),
            get<RateRepo>()
        )
    }
    // Takes the same CouponParam type as CouponViewModel, but is paired with ActivitiesRepository
    // instead of CouponRepository.
    viewModel { (param: CouponParam) ->
        ActivitiesViewModel(
            param,
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<ActivitiesRepository>(),
            get<RateRepo>()
        )
    }

    // The start, input, method and state withdrawal view models all resolve WithdrawRepo through
    // get.
    viewModel { WithdrawStartViewModel(get<CosmosApplication>(), get<LocalizationManager>(), get<WithdrawRepo>()) }
    // Adds the withdrawal limit executor, resolved from another module.
    viewModel {
        WithdrawInputViewModel(
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<WithdrawRepo>(),
            get<WithdrawalLimitExecutor>()
        )
    }
    // The WithdrawMethodParam is the first definition parameter, yet it is the fourth constructor
    // argument; the fee executor is the singleton declared at the top of this module.
    viewModel { (param: WithdrawMethodParam) ->
        WithdrawSelectMethodViewModel(
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<WithdrawRepo>(),
            param,
            get<WithdrawalFeeRequestExecutor>(),
            get<TradingAccountsDataManager>()
        )
    }
    viewModel { WithdrawStateViewModel(get<CosmosApplication>(), get<LocalizationManager>(), get<WithdrawRepo>()) }

    // Same as the MX item view model, plus CouponRepository.
    viewModel {
        PaymentDepositAmountViewModel(
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<CashierRepository>(),
            get<ActivitiesRepository>(),
            get<CouponRepository>()
        )
    }
    viewModel {
        PaymentDepositItemMXViewModel(
            get<CosmosApplication>(),
            get<LocalizationManager>(),
            get<CashierRepository>(),
            get<ActivitiesRepository>()
        )
    }

    // Needs neither localization nor any repository, only the application and the two feedback
    // executors, both resolved from another module.
    viewModel {
        DepositFeedbackViewModel(
            get<CosmosApplication>(),
            get<DepositFeedbackQueryExecutor>(),
            get<DepositFeedbackSubmitExecutor>()
        )
    }
}
