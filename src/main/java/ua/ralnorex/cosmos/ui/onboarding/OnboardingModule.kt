/*
 * Wires the onboarding flow into Koin dependency injection by registering shared singletons and
 * one view model definition per onboarding step. The singletons are the repository, use cases,
 * network executors, item mappers and the phone number utility. Each definition hands its Scope
 * and DefinitionParameters to a private factory function, and that function builds the object from
 * scope.get lookups alone. Singletons are created lazily on first request and then reused, so the
 * one OnboardingRepository instance is the state that all step view models and use cases share.
 * Types requested here but not declared, such as CosmosApplication or LocalizationManager, must
 * come from other loaded modules, or resolution fails at runtime.
 */
package ua.ralnorex.cosmos.ui.onboarding

import com.fenvetro.dxmarket.client.auth.AuthManager
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.data.managers.common.user.SwitchPlatformManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.instruments.category.PreloadTradeManager
import ua.ralnorex.cosmos.ui.languageselection.LanguageChangeComponent
import ua.ralnorex.cosmos.ui.onboarding.data.OnboardingRepository
import ua.ralnorex.cosmos.ui.onboarding.steps.address.OnboardingAddressViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.address.data.GoogleApiManager
import ua.ralnorex.cosmos.ui.onboarding.steps.address.data.OnboardingAddressRepositoryImpl
import ua.ralnorex.cosmos.ui.onboarding.steps.address.domain.OnboardingAddressRepository
import ua.ralnorex.cosmos.ui.onboarding.steps.atm.OnboardingAtmViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.dateofbirth.OnboardingDateOfBirthViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.idNumber.OnboardingIDNumberViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.PersonalInformationViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.phone.OnboardingPhoneViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz.OnboardingQuizQuickViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz.OnboardingQuizSelectorViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.OnboardingResidenceViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.risknotification.RiskNotificationViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.selectcountry.SelectCountryViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.start.OnboardingStartViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.success.OnboardingSuccessViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.data.mapper.TaxItemMapper
import ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxNumberViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.data.mapper.TermsItemMapper
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.presentation.OnboardingTermsViewModel
import ua.ralnorex.cosmos.ui.onboarding.usecase.CompleteRiskAcceptUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingCompleteStepUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.AScoreLevelRecommendSymbolsCallExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.CheckCustomerNeedSpecifyCountryExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.CustomerUserExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetNativeOnboardingPropertiesCallExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingCountriesExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.RegistrationCompleteExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ResolveDefaultRegulationByCountryExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.SpecifyCustomerCountryExecutor
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.managers.CountryCodeManager
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.AuthorizedUserRepository
import ua.gartevan.cosmos.data.repositories.FunnelDataRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository

/**
 * Built by running declareDefinitions with the new Module as receiver, so loading this single
 * value registers every onboarding definition together.
 */
val onboardingModule = module {
    declareDefinitions()
}

/**
 * Declared as an extension on Module so that single and viewModel register into the receiver;
 * inside each lambda, this is the resolving Scope and it is the DefinitionParameters, and both are
 * forwarded unchanged to the factory.
 */
private fun Module.declareDefinitions() {
    // One shared repository instance is injected into the use cases and many step view models, so
    // whatever it holds carries from one onboarding step to the next.
    single { createOnboardingRepository(this, it) }

    single { createOnboardingNavigationUseCase(this, it) }

    // Declaration order among singles does not matter, because Koin resolves definitions on
    // demand; this use case can therefore depend on CompleteRiskAcceptUseCase and
    // RegistrationCompleteExecutor, which are declared further down.
    single { createOnboardingCompleteStepUseCase(this, it) }

    single { createCompleteRiskAcceptUseCase(this, it) }

    // Koin binds this definition under the factory's declared return type, the
    // OnboardingAddressRepository interface, so consumers must request the interface and not
    // OnboardingAddressRepositoryImpl.
    single { createOnboardingAddressRepository(this, it) }

    single { createCheckCustomerNeedSpecifyCountryExecutor(this, it) }

    single { createOnboardingCountriesExecutor(this, it) }

    single { createResolveDefaultRegulationByCountryExecutor(this, it) }

    single { createSpecifyCustomerCountryExecutor(this, it) }

    single { createGetNativeOnboardingPropertiesCallExecutor(this, it) }

    single { createAScoreLevelRecommendSymbolsCallExecutor(this, it) }

    // PhoneNumberUtil.getInstance returns the library's process-wide instance, and registering it
    // here lets OnboardingPhoneViewModel receive it through injection.
    single { createPhoneNumberUtil(this, it) }

    single { createTaxItemMapper(this, it) }

    single { createTermsItemMapper(this, it) }

    single { createRegistrationCompleteExecutor(this, it) }

    // Unlike the singles above, each viewModel definition yields an instance scoped to its
    // ViewModelStoreOwner, so two screens do not share one step view model, while the singletons
    // they receive are shared.
    viewModel { createOnboardingResidenceViewModel(this, it) }

    viewModel { createSelectCountryViewModel(this, it) }

    viewModel { createPersonalInformationViewModel(this, it) }

    viewModel { createOnboardingAddressViewModel(this, it) }

    viewModel { createOnboardingStartViewModel(this, it) }

    viewModel { createOnboardingPhoneViewModel(this, it) }

    viewModel { createOnboardingDateOfBirthViewModel(this, it) }

    viewModel { createOnboardingSuccessViewModel(this, it) }

    viewModel { createOnboardingAtmViewModel(this, it) }

    viewModel { createOnboardingTermsViewModel(this, it) }

    viewModel { createOnboardingIDNumberViewModel(this, it) }

    viewModel { createTaxNumberViewModel(this, it) }

    viewModel { createRiskNotificationViewModel(this, it) }

    viewModel { createOnboardingQuizSelectorViewModel(this, it) }

    viewModel { createOnboardingQuizQuickViewModel(this, it) }
}

/**
 * OnboardingRepository depends only on types supplied by other modules, including
 * CustomerUserExecutor, which this module requests but never declares.
 */
private fun createOnboardingRepository(scope: Scope, parameters: DefinitionParameters): OnboardingRepository {
    return OnboardingRepository(
        scope.get<CosmosApplication>(),
        scope.get<SharedPreferencesManager>(),
        scope.get<BaseAnalyticsManager>(),
        scope.get<CustomerUserExecutor>(),
        scope.get<TransportServiceManager>()
    )
}

/**
 * Navigation combines the shared repository with the onboarding-properties executor from this
 * module, and it is injected into every step view model except SelectCountryViewModel.
 */
private fun createOnboardingNavigationUseCase(scope: Scope, parameters: DefinitionParameters): OnboardingNavigationUseCase {
    return OnboardingNavigationUseCase(
        scope.get<CosmosApplication>(),
        scope.get<OnboardingRepository>(),
        scope.get<GetNativeOnboardingPropertiesCallExecutor>(),
        scope.get<CustomerUserExecutor>()
    )
}

/**
 * Resolving this use case also resolves CompleteRiskAcceptUseCase, which asks for
 * OnboardingRepository too, so both end up holding the same singleton repository.
 */
private fun createOnboardingCompleteStepUseCase(scope: Scope, parameters: DefinitionParameters): OnboardingCompleteStepUseCase {
    return OnboardingCompleteStepUseCase(
        scope.get<OnboardingRepository>(),
        scope.get<RegistrationCompleteExecutor>(),
        scope.get<CompleteRiskAcceptUseCase>()
    )
}

private fun createCompleteRiskAcceptUseCase(scope: Scope, parameters: DefinitionParameters): CompleteRiskAcceptUseCase {
    return CompleteRiskAcceptUseCase(scope.get<OnboardingRepository>())
}

/**
 * The only factory that returns an implementation class under its interface type; GoogleApiManager
 * has to be provided by another module.
 */
private fun createOnboardingAddressRepository(scope: Scope, parameters: DefinitionParameters): OnboardingAddressRepository {
    return OnboardingAddressRepositoryImpl(scope.get<GoogleApiManager>())
}

/**
 * This and the other registration executors below are each constructed from the application object
 * alone, and each becomes one shared instance.
 */
private fun createCheckCustomerNeedSpecifyCountryExecutor(scope: Scope, parameters: DefinitionParameters): CheckCustomerNeedSpecifyCountryExecutor {
    return CheckCustomerNeedSpecifyCountryExecutor(scope.get<CosmosApplication>())
}

private fun createOnboardingCountriesExecutor(scope: Scope, parameters: DefinitionParameters): OnboardingCountriesExecutor {
    return OnboardingCountriesExecutor(scope.get<CosmosApplication>())
}

private fun createResolveDefaultRegulationByCountryExecutor(scope: Scope, parameters: DefinitionParameters): ResolveDefaultRegulationByCountryExecutor {
    return ResolveDefaultRegulationByCountryExecutor(scope.get<CosmosApplication>())
}

private fun createSpecifyCustomerCountryExecutor(scope: Scope, parameters: DefinitionParameters): SpecifyCustomerCountryExecutor {
    return SpecifyCustomerCountryExecutor(scope.get<CosmosApplication>())
}

private fun createGetNativeOnboardingPropertiesCallExecutor(scope: Scope, parameters: DefinitionParameters): GetNativeOnboardingPropertiesCallExecutor {
    return GetNativeOnboardingPropertiesCallExecutor(scope.get<CosmosApplication>())
}

private fun createAScoreLevelRecommendSymbolsCallExecutor(scope: Scope, parameters: DefinitionParameters): AScoreLevelRecommendSymbolsCallExecutor {
    return AScoreLevelRecommendSymbolsCallExecutor(scope.get<CosmosApplication>())
}

/**
 * The scope is not consulted here, because the library supplies its own instance.
 */
private fun createPhoneNumberUtil(scope: Scope, parameters: DefinitionParameters): PhoneNumberUtil {
    return PhoneNumberUtil.getInstance()
}

/**
 * Both item mappers are built with no dependencies and are kept as singles, so the tax and terms
 * view models reuse one mapper each.
 */
private fun createTaxItemMapper(scope: Scope, parameters: DefinitionParameters): TaxItemMapper {
    return TaxItemMapper()
}

private fun createTermsItemMapper(scope: Scope, parameters: DefinitionParameters): TermsItemMapper {
    return TermsItemMapper()
}

private fun createRegistrationCompleteExecutor(scope: Scope, parameters: DefinitionParameters): RegistrationCompleteExecutor {
    return RegistrationCompleteExecutor(scope.get<CosmosApplication>())
}

/**
 * Constructor arguments are positional, so their order must match the OnboardingResidenceViewModel
 * constructor exactly; this step is the only consumer here of the countries, default-regulation
 * and specify-country executors.
 */
private fun createOnboardingResidenceViewModel(scope: Scope, parameters: DefinitionParameters): OnboardingResidenceViewModel {
    return OnboardingResidenceViewModel(
        scope.get<CosmosApplication>(),
        scope.get<OnboardingCountriesExecutor>(),
        scope.get<ResolveDefaultRegulationByCountryExecutor>(),
        scope.get<SpecifyCustomerCountryExecutor>(),
        scope.get<LanguageChangeComponent>(),
        scope.get<LocalizationManager>(),
        scope.get<OnboardingNavigationUseCase>(),
        scope.get<CosmosAccountsDataManager>(),
        scope.get<OnboardingRepository>(),
        scope.get<AuthManager>(),
        scope.get<BaseAnalyticsManager>(),
        scope.get<SharedPreferencesManager>(),
    )
}

/**
 * This view model draws none of the onboarding singletons from this module and relies only on
 * application, localization, country-code and language components.
 */
private fun createSelectCountryViewModel(scope: Scope, parameters: DefinitionParameters): SelectCountryViewModel {
    return SelectCountryViewModel(
        scope.get<CosmosApplication>(),
        scope.get<LocalizationManager>(),
        scope.get<CountryCodeManager>(),
        scope.get<LanguageChangeComponent>()
    )
}

/**
 * Receives only the navigation and step-completion use cases, the same minimal pair given to the
 * quiz selector step.
 */
private fun createPersonalInformationViewModel(scope: Scope, parameters: DefinitionParameters): PersonalInformationViewModel {
    return PersonalInformationViewModel(
        scope.get<OnboardingNavigationUseCase>(),
        scope.get<OnboardingCompleteStepUseCase>()
    )
}

/**
 * Gets the address repository by its interface, along with the shared OnboardingRepository used by
 * the other steps.
 */
private fun createOnboardingAddressViewModel(scope: Scope, parameters: DefinitionParameters): OnboardingAddressViewModel {
    return OnboardingAddressViewModel(
        scope.get<OnboardingNavigationUseCase>(),
        scope.get<OnboardingCompleteStepUseCase>(),
        scope.get<OnboardingAddressRepository>(),
        scope.get<OnboardingRepository>()
    )
}

/**
 * The only view model here that receives CheckCustomerNeedSpecifyCountryExecutor.
 */
private fun createOnboardingStartViewModel(scope: Scope, parameters: DefinitionParameters): OnboardingStartViewModel {
    return OnboardingStartViewModel(
        scope.get<CosmosApplication>(),
        scope.get<CheckCustomerNeedSpecifyCountryExecutor>(),
        scope.get<OnboardingNavigationUseCase>(),
        scope.get<LocalizationManager>()
    )
}

/**
 * The only consumer of the PhoneNumberUtil single declared in this module.
 */
private fun createOnboardingPhoneViewModel(scope: Scope, parameters: DefinitionParameters): OnboardingPhoneViewModel {
    return OnboardingPhoneViewModel(
        scope.get<CosmosApplication>(),
        scope.get<OnboardingNavigationUseCase>(),
        scope.get<OnboardingCompleteStepUseCase>(),
        scope.get<OnboardingRepository>(),
        scope.get<LocalizationManager>(),
        scope.get<PhoneNumberUtil>(),
        scope.get<BaseAnalyticsManager>(),
        scope.get<SharedPreferencesManager>()
    )
}

/**
 * Besides the two onboarding use cases, this step gets only LocalizationManager, the same set of
 * dependencies that OnboardingIDNumberViewModel receives.
 */
private fun createOnboardingDateOfBirthViewModel(scope: Scope, parameters: DefinitionParameters): OnboardingDateOfBirthViewModel {
    return OnboardingDateOfBirthViewModel(
        scope.get<LocalizationManager>(),
        scope.get<OnboardingNavigationUseCase>(),
        scope.get<OnboardingCompleteStepUseCase>()
    )
}

/**
 * Has the widest set of dependencies from outside onboarding (accounts, trading instruments,
 * categories, UI config, favorites, trade preloading) and shares the recommended-symbols executor
 * single with OnboardingTermsViewModel.
 */
private fun createOnboardingSuccessViewModel(scope: Scope, parameters: DefinitionParameters): OnboardingSuccessViewModel {
    return OnboardingSuccessViewModel(
        scope.get<OnboardingNavigationUseCase>(),
        scope.get<OnboardingCompleteStepUseCase>(),
        scope.get<CosmosApplication>(),
        scope.get<AccountRepository>(),
        scope.get<SharedPreferencesManager>(),
        scope.get<AScoreLevelRecommendSymbolsCallExecutor>(),
        scope.get<TradingInstrumentsRepository>(),
        scope.get<CategoriesTreeDataManager>(),
        scope.get<UIConfigManager>(),
        scope.get<FavoritesDataManager>(),
        scope.get<PreloadTradeManager>()
    )
}

/**
 * Gets the authorized user, funnel data and account repositories, which this module requests but
 * does not declare.
 */
private fun createOnboardingAtmViewModel(scope: Scope, parameters: DefinitionParameters): OnboardingAtmViewModel {
    return OnboardingAtmViewModel(
        scope.get<CosmosApplication>(),
        scope.get<OnboardingNavigationUseCase>(),
        scope.get<OnboardingCompleteStepUseCase>(),
        scope.get<AuthorizedUserRepository>(),
        scope.get<FunnelDataRepository>(),
        scope.get<BaseAnalyticsManager>(),
        scope.get<AccountRepository>()
    )
}

/**
 * Pairs TermsItemMapper with the shared repository and the recommended-symbols executor; the
 * trailing comma in the argument list is valid Kotlin and changes nothing.
 */
private fun createOnboardingTermsViewModel(scope: Scope, parameters: DefinitionParameters): OnboardingTermsViewModel {
    return OnboardingTermsViewModel(
        scope.get<BaseAnalyticsManager>(),
        scope.get<TermsItemMapper>(),
        scope.get<LocalizationManager>(),
        scope.get<OnboardingRepository>(),
        scope.get<OnboardingNavigationUseCase>(),
        scope.get<FavoritesDataManager>(),
        scope.get<AScoreLevelRecommendSymbolsCallExecutor>(),
        scope.get<OnboardingCompleteStepUseCase>(),
        scope.get<SharedPreferencesManager>(),
    )
}

/**
 * Gets the same dependencies, in the same order, as OnboardingDateOfBirthViewModel.
 */
private fun createOnboardingIDNumberViewModel(scope: Scope, parameters: DefinitionParameters): OnboardingIDNumberViewModel {
    return OnboardingIDNumberViewModel(
        scope.get<LocalizationManager>(),
        scope.get<OnboardingNavigationUseCase>(),
        scope.get<OnboardingCompleteStepUseCase>()
    )
}

/**
 * The only consumer of TaxItemMapper, combined with the shared repository and both onboarding use
 * cases.
 */
private fun createTaxNumberViewModel(scope: Scope, parameters: DefinitionParameters): TaxNumberViewModel {
    return TaxNumberViewModel(
        scope.get<LocalizationManager>(),
        scope.get<TaxItemMapper>(),
        scope.get<OnboardingRepository>(),
        scope.get<OnboardingNavigationUseCase>(),
        scope.get<OnboardingCompleteStepUseCase>(),
        scope.get<BaseAnalyticsManager>(),
        scope.get<SharedPreferencesManager>()
    )
}

/**
 * Receives CompleteRiskAcceptUseCase only indirectly, inside OnboardingCompleteStepUseCase, and it
 * also gets SwitchPlatformManager from another module.
 */
private fun createRiskNotificationViewModel(scope: Scope, parameters: DefinitionParameters): RiskNotificationViewModel {
    return RiskNotificationViewModel(
        scope.get<CosmosApplication>(),
        scope.get<LocalizationManager>(),
        scope.get<OnboardingNavigationUseCase>(),
        scope.get<OnboardingCompleteStepUseCase>(),
        scope.get<SwitchPlatformManager>(),
        scope.get<OnboardingRepository>()
    )
}

private fun createOnboardingQuizSelectorViewModel(scope: Scope, parameters: DefinitionParameters): OnboardingQuizSelectorViewModel {
    return OnboardingQuizSelectorViewModel(
        scope.get<OnboardingNavigationUseCase>(),
        scope.get<OnboardingCompleteStepUseCase>()
    )
}

/**
 * Unlike the quiz selector, this quiz step also gets the application, analytics, the shared
 * repository and preferences.
 */
private fun createOnboardingQuizQuickViewModel(scope: Scope, parameters: DefinitionParameters): OnboardingQuizQuickViewModel {
    return OnboardingQuizQuickViewModel(
        scope.get<CosmosApplication>(),
        scope.get<OnboardingNavigationUseCase>(),
        scope.get<OnboardingCompleteStepUseCase>(),
        scope.get<BaseAnalyticsManager>(),
        scope.get<OnboardingRepository>(),
        scope.get<SharedPreferencesManager>()
    )
}
