/*
 * Lets a Navigation route carry a kotlinx-serializable value. put and serializeAsValue encode the
 * value to JSON and then percent-encode it; get and parseValue reverse both steps in the opposite
 * order.
 */
@file:JvmName("MockThreeDSParameterTypeKt")

package co.evvalio.android_sdk.presentation.navigation.impl

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Builds a [NavType] that passes a serializable [T] as a URI-encoded JSON string.
 */
inline fun <reified T : Any> navType(): NavType<T> = object : NavType<T>(isNullableAllowed = false) {
    private val json = Json

    override val name: String = T::class.java.name

    // A missing key gives null. A stored string goes through parseValue, so it must be in the
    // encoded form that put writes.
    override fun get(bundle: Bundle, key: String): T? =
        bundle.getString(key)?.let(::parseValue)

    override fun parseValue(value: String): T =
        json.decodeFromString<T>(Uri.decode(value))

    override fun put(bundle: Bundle, key: String, value: T) {
        bundle.putString(key, serializeAsValue(value))
    }

    // For example, a value serializing to {"a":1} becomes %7B%22a%22%3A1%7D, which can be embedded
    // in a route string.
    override fun serializeAsValue(value: T): String =
        Uri.encode(json.encodeToString(value))
}
