// Stand-in for the MoEngage SDK's identifier helpers in com.moengage.core.internal.data: the JSON
// of a user's unique id and identities that the feature modules send with their requests.
package com.moengage.core.internal.data

import com.moengage.core.internal.notifier.state.UserStateData
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun createIdentifiersJson(uid: String?, identities: Map<String, Any?>?, extra: Map<String, Any?>?): JsonObject {
    val content = LinkedHashMap<String, kotlinx.serialization.json.JsonElement>()
    uid?.let { content["uid"] = JsonPrimitive(it) }
    identities?.takeIf { it.isNotEmpty() }?.let { values ->
        content["user_identities"] = JsonObject(values.mapValues { JsonPrimitive(it.value?.toString()) })
    }
    return JsonObject(content)
}

fun UserStateData.toIdentifiersJson(): JsonObject =
    createIdentifiersJson(getState().getString("uid"), getState().getMap("identities"), null)
