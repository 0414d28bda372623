package co.evvalio.android_sdk.di.scopes

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Dagger scope for bindings shared within one Evvalio SDK component instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EvvalioSDKScope
