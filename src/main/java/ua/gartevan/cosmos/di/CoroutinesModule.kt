/*
 * Provides three dispatchers and three application-wide CoroutineScopes as Koin singletons. String
 * qualifiers tell them apart because they share the types CoroutineDispatcher and CoroutineScope.
 * Each scope combines a SupervisorJob, its matching dispatcher and one shared
 * CoroutineExceptionHandler that logs uncaught failures.
 */
package ua.gartevan.cosmos.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ua.gartevan.cosmos.utils.logError

/**
 * Lookups must use these same qualifiers. An unqualified get<CoroutineDispatcher>() matches none
 * of the three definitions, because all of them are registered with a qualifier.
 */
private val mainImmediateDispatcherQualifier = named("MainImmediateDispatcher")
private val ioDispatcherQualifier = named("IoDispatcher")
private val defaultDispatcherQualifier = named("DefaultDispatcher")

private val mainImmediateScopeQualifier: StringQualifier = named("MainImmediateScope")

/**
 * Only the main-immediate scope qualifier has a public accessor, while the IO and default scope
 * qualifiers stay private to this file.
 */
fun getMainImmediateScopeQualifier(): StringQualifier = mainImmediateScopeQualifier
private val ioScopeQualifier = named("IoScope")
private val defaultScopeQualifier = named("DefaultScope")

val coroutinesModule = module {
    // Main.immediate runs a coroutine in place when it is already on the main thread, instead of
    // posting it to the main queue again.
    single<CoroutineDispatcher>(mainImmediateDispatcherQualifier) { Dispatchers.Main.immediate }
    single<CoroutineDispatcher>(ioDispatcherQualifier) { Dispatchers.IO }
    single<CoroutineDispatcher>(defaultDispatcherQualifier) { Dispatchers.Default }

    // This handler is called only for uncaught exceptions in root coroutines started with launch
    // in these scopes. Failures from async stay inside the Deferred until it is awaited.
    single<CoroutineExceptionHandler> {
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Logged on behalf of the Koin scope that created the handler
                this@single.logError(error = exception)
            }
        }
    }

    // SupervisorJob keeps one failed child from cancelling its siblings or the scope itself, so
    // the singleton scope stays usable after an error.
    single<CoroutineScope>(mainImmediateScopeQualifier) {
        CoroutineScope(
            SupervisorJob() +
                    get<CoroutineDispatcher>(mainImmediateDispatcherQualifier) +
                    get<CoroutineExceptionHandler>()
        )
    }

    single<CoroutineScope>(ioScopeQualifier) {
        CoroutineScope(
            SupervisorJob() +
                    get<CoroutineDispatcher>(ioDispatcherQualifier) +
                    get<CoroutineExceptionHandler>()
        )
    }

    single<CoroutineScope>(defaultScopeQualifier) {
        CoroutineScope(
            SupervisorJob() +
                    get<CoroutineDispatcher>(defaultDispatcherQualifier) +
                    get<CoroutineExceptionHandler>()
        )
    }
}
