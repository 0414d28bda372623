/*
 * Maps FlowActionType values to and from plain strings. Encoding writes the value's getValue text,
 * and decoding hands the raw string to FlowActionType.Companion.get, so the round trip holds only
 * when get maps each value's text back to that value.
 */
package com.ixrevan.sns.internal.core.data.serializer;

import com.ixrevan.sns.core.data.model.FlowActionType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FlowActionTypeSerializer implements KSerializer {
    public static final FlowActionTypeSerializer INSTANCE = new FlowActionTypeSerializer();
    public static final SerialDescriptor descriptor;

    @Override
    public FlowActionType deserialize(Decoder decoder) {
        // Whatever FlowActionType.Companion.get returns for an unrecognised string is passed
        // through unchanged.
        return FlowActionType.Companion.get(decoder.decodeString());
    }

    public void encode(Encoder encoder, FlowActionType flowActionType) {
        encoder.encodeString(flowActionType.getValue());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Untyped interface entry point: it casts and delegates to encode, so a wrong argument type
     * fails with ClassCastException.
     */
    @Override
    public void serialize(Encoder encoder, Object obj) {
        encode(encoder, (FlowActionType) obj);
    }

    static {
        // The descriptor's serial name is this serializer's fully qualified class name, and its
        // kind is STRING.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("com.ixrevan.sns.internal.core.data.serializer.FlowActionTypeSerializer", PrimitiveKind.STRING.INSTANCE);
    }
}
