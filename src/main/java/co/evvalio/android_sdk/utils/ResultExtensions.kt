/*
 * Wraps any value, including null, in a successful Result.
 */
package co.evvalio.android_sdk.utils

import kotlin.Result

fun<T> T.toResult() = Result.success(this)
