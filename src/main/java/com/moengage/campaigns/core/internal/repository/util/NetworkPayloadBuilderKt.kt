/*
 * Declares an empty internal class with no members or behaviour.
 */
package com.moengage.campaigns.core.internal.repository.util

internal class NetworkPayloadBuilderKt
