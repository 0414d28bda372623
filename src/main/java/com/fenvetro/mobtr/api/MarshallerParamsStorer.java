/*
 * Stores the params as a field count followed by the serialization, encryption and key strings and
 * one trailing compact int.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MarshallerParamsStorer {

    /**
     * Reads stored MarshallerParams from stream.
     */
    public static void readParams(InputStream in, MarshallerParams params) throws IOException {
        CompactInputStream cin = new CompactInputStream(in);
        // Only counts 3 and 4 are accepted; a count above 4 is rejected only after the three
        // strings and the extra int have been read.
        int cnt = cin.readCompactInt();
        if (cnt < 3)
            throw new IllegalStateException("wrong params count " + cnt);
        params.setSerialization(cin.readString());
        params.setEncryption(cin.readString());
        params.setKey(cin.readString());
        if (cnt >= 4)
            cin.readCompactInt();
        if (cnt > 4)
            throw new IllegalStateException("wrong params count " + cnt);
    }

    /**
     * Writes MarshallerParams to the stream.
     */
    public static void writeParams(OutputStream out, MarshallerParams params) throws IOException {
        CompactOutputStream cout = new CompactOutputStream(out);
        cout.writeCompactInt(4);
        cout.writeString(params.getSerialization());
        cout.writeString(params.getEncryption());
        cout.writeString(params.getKey());
        // The count written is 4, so this extra int is what readParams reads and discards.
        cout.writeCompactInt(0); // fourth field, ignored on read
    }
}
