/*
 * Supplies a CustomJsonParser for reified type T that decodes JSON text into T with Gson.
 */
package com.fenvetro.dxmobile.cosmos.rest.parsers

import com.google.gson.Gson

inline fun <reified T> provideDefaultJsonParser() = object : CustomJsonParser<T>() {
    override fun parse(content: String): T {
        val gson = Gson()
        return gson.fromJson(content, T::class.java)
    }
}
