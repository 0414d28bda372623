/*
 * Builds compressing and decompressing stream wrappers for a numeric compression type; the jzlib
 * type (2) is the default and the only one accepted, and any other value throws
 * IllegalArgumentException. Input is wrapped in ZMessageInputStream, while output is deflated by
 * ZOutputStream at level 9.
 */
package com.fenvetro.mobtr.api.zip;

import com.jcraft.jzlib.ZInputStream;
import com.jcraft.jzlib.ZOutputStream;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class CompressFactory {

    public static final int JZLIB = 2;

    public static final int DEFAULT = JZLIB;

    public static InputStream createInputStream(InputStream in) {
        return createInputStream(DEFAULT, in);
    }

    public static OutputStream createOutputStream(OutputStream out) {
        return createOutputStream(DEFAULT, out);
    }

    public static InputStream createInputStream(int compress_type, InputStream in) {
        switch(compress_type) {
        case JZLIB:
            return new ZMessageInputStream(in);
        }
        throw new IllegalArgumentException("Unknown compression type");
    }

    public static OutputStream createOutputStream(int compress_type, OutputStream out) {
        switch(compress_type) {
        case JZLIB:
            ZOutputStream zos = new ZOutputStream(out, 9);
            zos.setFlushMode(1);
            // The 4096-byte buffer gathers small writes before they reach the deflater; flushing
            // the returned stream pushes buffered bytes into it.
            return new BufferedOutputStream(zos, 4096);
        }
        throw new IllegalArgumentException("Unknown compress_type!");
    }

    private CompressFactory() {} // cannot be constructed
}
