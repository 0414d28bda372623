/*
 * Encodes arbitrary values by their runtime type, recursing into lists and string-keyed maps, and
 * writes any unhandled type as null.
 */
package com.moengage.condition.evaluator.internal.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class AnySerializer : KSerializer<Any?> {
    /**
     * A new descriptor with no elements is built on every access.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("AnySerializer")

    override fun deserialize(decoder: Decoder): Any? {
        // Deserialization is not supported; always yields null.
        return null
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        // Types outside these branches, such as Float, Short or null itself, fall through to
        // encodeNull.
        when (value) {
            is String -> encoder.encodeString(value)
            is Int -> encoder.encodeInt(value)
            is Long -> encoder.encodeLong(value)
            is Double -> encoder.encodeDouble(value)
            is Boolean -> encoder.encodeBoolean(value)
            is List<*> -> encoder.encodeSerializableValue(ListSerializer(AnySerializer()), value.map { it })
            is Map<*, *> -> encoder.encodeSerializableValue(
                MapSerializer(String.serializer(), AnySerializer()),
                value.entries.associate { (it.key as String) to it.value },
            )
            else -> encoder.encodeNull()
        }
    }
}
