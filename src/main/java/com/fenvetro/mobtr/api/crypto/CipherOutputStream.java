package com.fenvetro.mobtr.api.crypto;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Encrypts what is written to it. {@link #flush()} ends a message: the cipher is finished, which
 * pads and writes the last block, and starts over for the next message. {@link CipherInputStream}
 * reads the messages back.
 */
public class CipherOutputStream extends FilterOutputStream {

    private final BufferedBlockCipher cipher;
    private final byte[] oneByte = new byte[1];
    private byte[] buf = new byte[0];

    /** True while bytes went into the cipher since the last finished message. */
    private boolean pending_data;

    /**
     * Create new output stream encrypted using cipher
     * @param os  stream that receives the encrypted data
     * @param cipher cipher to use for encryption
     * @param keyparams encryption parameters.
     */
    public CipherOutputStream(OutputStream os, BufferedBlockCipher cipher, CipherParameters keyparams) {
        super(os);
        this.cipher = cipher;
        cipher.init(true, keyparams);
    }

    public void write(int b) throws IOException {
        oneByte[0] = (byte) b;
        write(oneByte, 0, 1);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        if (len == 0)
            return;
        int size = cipher.getUpdateOutputSize(len);
        if (buf.length < size)
            buf = new byte[size];
        int n = cipher.processBytes(b, off, len, buf, 0);
        pending_data = true;
        if (n > 0)
            out.write(buf, 0, n);
    }

    /**
     * Ends the current message, if anything was written since the last one, and flushes the
     * underlying stream.
     */
    public void flush() throws IOException {
        if (pending_data) {
            int size = cipher.getOutputSize(0);
            if (buf.length < size)
                buf = new byte[size];
            int n;
            try {
                n = cipher.doFinal(buf, 0);
            } catch (InvalidCipherTextException e) {
                throw new IOException("Cannot encrypt: " + e.getMessage());
            }
            pending_data = false;
            if (n > 0)
                out.write(buf, 0, n);
        }
        out.flush();
    }
}
