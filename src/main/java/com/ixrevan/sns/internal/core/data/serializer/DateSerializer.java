/*
 * Converts Date values to and from strings in one fixed millisecond-precision pattern with a
 * trailing literal Z. One formatter is shared by all calls and guarded by synchronizing on it,
 * because SimpleDateFormat keeps mutable state. Decoding never throws: bad input produces the
 * current time instead.
 */
package com.ixrevan.sns.internal.core.data.serializer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DateSerializer implements KSerializer {
    public static final SerialDescriptor descriptor;
    public static final DateSerializer INSTANCE = new DateSerializer();
    /**
     * Locale.US keeps digits and the pattern stable whatever the device locale is. Any use of this
     * shared instance has to lock it as serialize and deserialize do.
     */
    public static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    public void serialize(Encoder encoder, Date date) {
        String text;
        synchronized (formatter) {
            text = formatter.format(date);
        }
        encoder.encodeString(text);
    }

    @Override
    public Date deserialize(Decoder decoder) {
        Date date;
        String text = decoder.decodeString();
        try {
            synchronized (formatter) {
                date = formatter.parse(text);
            }
            // A null parse result is handled like unparseable text and replaced with the time of
            // decoding.
            if (date == null) {
                date = new Date();
            }
        } catch (Throwable th) {
            // Unparseable input falls back to the current date
            date = new Date();
        }
        return date;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Entry point through the untyped KSerializer interface. A non-Date argument fails with
     * ClassCastException before anything is encoded.
     */
    @Override
    public void serialize(Encoder encoder, Object o) {
        serialize(encoder, (Date) o);
    }

    static {
        // Declaring a primitive STRING kind tells formats to expect a plain string rather than a
        // structured object.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING.INSTANCE);
    }
}
