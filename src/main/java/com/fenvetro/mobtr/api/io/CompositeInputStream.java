/*
 * Reads several input streams one after another as a single stream. It moves to the next source
 * each time the current one reports end of stream, and it reports -1 only once every source is
 * exhausted.
 */
package com.fenvetro.mobtr.api.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Composition of InputStreams
 */
public class CompositeInputStream extends InputStream {

    /**
     * Position of the current source stream; it only grows, and once it reaches streams.length
     * every read returns -1.
     */
    private int index = 0;
    private final InputStream[] streams;

    public CompositeInputStream(InputStream in1, InputStream in2) {
        if (in1 == null || in2 == null) throw new NullPointerException();
        streams = new InputStream[2];
        streams[0] = in1;
        streams[1] = in2;
    }

    public CompositeInputStream(InputStream[] streams) {
        this.streams = new InputStream[streams.length];
        for (int i = 0; i < streams.length; i++)
            this.streams[i] = streams[i].getClass() == null ? null : streams[i];
    }

    public int read() throws IOException {
        if (index >= streams.length)
            return -1;

        int b;
        // Skips over exhausted sources. For example, with sources of 0 and 2 bytes, the first read
        // gets -1 from source 0, advances index to 1 and returns that stream's first byte.
        do b = streams[index].read(); while (b == -1 && ++index < streams.length);
        return b;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if (index >= streams.length)
            return -1;

        int nbytes;
        // A single call never spans two sources, so the count can be below len even when later
        // sources still hold data.
        do nbytes = streams[index].read(b, off, len);
        while (nbytes == -1 && ++index < streams.length);
        return nbytes;
    }

    public void close() throws IOException {
        IOException first = null;
        // Every stream is closed even if an earlier close fails; the first failure is rethrown
        // afterwards.
        for (InputStream s : streams) {
            try {
                s.close();
            } catch (IOException e) {
                if (first == null) first = e;
            }
        }
        super.close();
        if (first != null) throw first;
    }

    public int available() throws IOException {
        int total = 0;
        // Counts only the current and later sources, since earlier ones are already drained.
        for (int i = index; i < streams.length; i++)
            total += streams[i].available();
        return total;
    }
}
