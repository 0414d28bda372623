/*
 * Registers with Koin the objects behind loading and saving NPI documents and behind the Sumsub
 * flow. The two request executors and the mapper are singletons that the repository binding pulls
 * back in through get(), so NpiDocumentsRepository resolves to one shared
 * NpiDocumentsRepositoryImpl. SumsubRepository works differently: each injection gets a new
 * SumsubRepositoryImpl whose executors and mapper are created inline rather than taken from the
 * container.
 */
package ua.ralnorex.cosmos.ui.account.status.di

import org.koin.dsl.module
import ua.ralnorex.cosmos.ui.account.status.data.NpiDocumentsMapper
import ua.ralnorex.cosmos.ui.account.status.data.NpiDocumentsRepositoryImpl
import ua.ralnorex.cosmos.ui.account.status.data.remote.LoadAllowedNpiDocumentsExecutor
import ua.ralnorex.cosmos.ui.account.status.data.remote.SaveNpiDocumentsExecutor
import ua.ralnorex.cosmos.ui.account.status.domain.NpiDocumentsRepository
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubRepository
import ua.ralnorex.cosmos.ui.account.status.sumsub.data.SumsubMapper
import ua.ralnorex.cosmos.ui.account.status.sumsub.data.SumsubRepositoryImpl
import ua.ralnorex.cosmos.ui.account.status.sumsub.data.remote.SumsubTokenExecutor
import ua.ralnorex.cosmos.request.base.boolean_.RestBooleanRequestExecutor

val npiDocumentsModule = module {

    single { LoadAllowedNpiDocumentsExecutor(app = get()) }
    single { SaveNpiDocumentsExecutor(app = get()) }
    single { NpiDocumentsMapper(localizationManager = get()) }

    single<NpiDocumentsRepository> {
        NpiDocumentsRepositoryImpl(
            loadAllowedNpiDocumentsExecutor = get(),
            saveNpiDocumentsExecutor = get(),
            mapper = get()
        )
    }

    // The brand-support call answers whether the brand verifies identity through the SDK; when
    // it fails, SumsubSdkViewModel falls back to the app's own upload screens.
    factory<SumsubRepository> {
        // The endpoint path is fixed here instead of being registered, so this
        // RestBooleanRequestExecutor is built per repository and not shared with other bindings.
        SumsubRepositoryImpl(
            sumsubSupportExecutor = RestBooleanRequestExecutor(get(), "/dxmobile/sumSubSupportBrandCall"),
            sumsubTokenExecutor = SumsubTokenExecutor(get()),
            mapper = SumsubMapper()
        )
    }
}
