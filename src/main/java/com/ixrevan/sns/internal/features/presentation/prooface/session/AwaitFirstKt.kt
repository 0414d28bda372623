package com.ixrevan.sns.internal.features.presentation.prooface.session

import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.selects.select

/**
 * Runs both blocks concurrently and returns the result of whichever completes first.
 * The remaining block is cancelled once a result is selected.
 */
suspend fun awaitFirst(
    first: suspend () -> Any?,
    second: suspend () -> Any?,
): Any? = selectFirst(first, second)

suspend fun selectFirst(
    first: suspend () -> Any?,
    second: suspend () -> Any?,
): Any? = coroutineScope {
    // Both async blocks start as the clauses register. The slower one keeps running until
    // cancelChildren, and a failure in either fails the whole scope.
    select<Any?> {
        val f = async { first() }
        f.onAwait { it }
        val s = async { second() }
        s.onAwait { it }
    }.also { coroutineContext.cancelChildren() }
}
