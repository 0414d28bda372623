package ua.ralnorex.cosmos.ui.account.status.di

import org.koin.dsl.module
import ua.ralnorex.cosmos.ui.account.status.data.NpiDocumentsMapper
import ua.ralnorex.cosmos.ui.account.status.data.NpiDocumentsRepositoryImpl
import ua.ralnorex.cosmos.ui.account.status.data.remote.LoadAllowedNpiDocumentsExecutor
import ua.ralnorex.cosmos.ui.account.status.data.remote.SaveNpiDocumentsExecutor
import ua.ralnorex.cosmos.ui.account.status.domain.NpiDocumentsRepository

/**
 * Executors and mapper are singletons, so every repository user shares one instance; each get()
 * resolves a dependency registered elsewhere in the Koin graph.
 */
val npiDocumentsModule = module {

    single { LoadAllowedNpiDocumentsExecutor(cosmosApp = get()) }
    single { SaveNpiDocumentsExecutor(cosmosApp = get()) }
    single { NpiDocumentsMapper(localizationManager = get()) }

    // Bound to the interface type, so consumers must inject NpiDocumentsRepository rather than the
    // implementation.
    single<NpiDocumentsRepository> {
        NpiDocumentsRepositoryImpl(
            loadAllowedNpiDocumentsExecutor = get(),
            saveNpiDocumentsExecutor = get(),
            mapper = get()
        )
    }
}
