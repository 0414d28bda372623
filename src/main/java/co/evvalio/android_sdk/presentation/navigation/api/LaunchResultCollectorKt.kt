/*
 * Reified shortcut that lets callers write collect<SomeResult>(collector) instead of passing the
 * KClass to LaunchResultCollector.collect.
 */
@file:JvmName("LaunchResultCollectorKt")

package co.evvalio.android_sdk.presentation.navigation.api

import co.evvalio.android_sdk.presentation.navigation.impl.LaunchResultEvent
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <reified T : LaunchResultEvent> LaunchResultCollector.collect(collector: FlowCollector<T>) =
    collect(T::class, collector)
