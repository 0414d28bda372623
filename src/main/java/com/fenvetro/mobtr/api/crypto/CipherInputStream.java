package com.fenvetro.mobtr.api.crypto;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts what {@link CipherOutputStream} wrote. Each message (each stretch of the underlying
 * stream up to the point where it reports the end of its data) was finished with its own padding,
 * so the cipher is finished at that point and starts over for the next message. Decrypted bytes
 * not yet read are kept across messages, because the data above (a zlib stream) runs on from one
 * message into the next.
 */
public class CipherInputStream extends FilterInputStream {

    private static final int INPUT_BUF_SIZE = 2048;

    private final BufferedBlockCipher cipher;
    private final byte[] inBuf = new byte[INPUT_BUF_SIZE];

    /** Decrypted bytes; the ones from bufOff up to maxBuf are not read yet. */
    private byte[] buf = new byte[INPUT_BUF_SIZE];
    private int bufOff;
    private int maxBuf;

    /**
     * True while bytes of the current message have gone into the cipher and the message has not
     * been finished yet.
     */
    protected boolean pending_data;

    /**
     * Create new input stream decrypted using cipher
     * @param is  stream with encrypted data
     * @param cipher cipher to use for decryption
     * @param keyparams encryption parameters.
     */
    public CipherInputStream(InputStream is, BufferedBlockCipher cipher, CipherParameters keyparams) {
        super(is);
        this.cipher = cipher;
        cipher.init(false, keyparams);
    }

    /**
     * Decrypts the rest of the current message: reads the underlying stream until it reports the
     * end of its data, then finishes the cipher. The decrypted bytes are added after the ones not
     * read yet.
     *
     * @return <code>false</code> if the underlying stream had nothing for the current message.
     * @exception IOException  if an I/O error occurs or the data does not decrypt.
     */
    protected boolean fillBuffer() throws IOException {
        boolean any = false;
        int n;
        while ((n = in.read(inBuf, 0, inBuf.length)) >= 0) {
            if (n == 0)
                continue;
            ensureSpace(cipher.getUpdateOutputSize(n));
            maxBuf += cipher.processBytes(inBuf, 0, n, buf, maxBuf);
            pending_data = true;
            any = true;
        }
        if (pending_data) {
            ensureSpace(cipher.getOutputSize(0));
            try {
                maxBuf += cipher.doFinal(buf, maxBuf);
            } catch (InvalidCipherTextException e) {
                throw new IOException("Cannot decrypt: " + e.getMessage());
            }
            pending_data = false;
        }
        return any;
    }

    /** Moves the unread bytes to the start of the buffer and makes room for len more. */
    private void ensureSpace(int len) {
        int unread = maxBuf - bufOff;
        byte[] dst = buf;
        if (unread + len > buf.length)
            dst = new byte[Math.max(buf.length * 2, unread + len)];
        System.arraycopy(buf, bufOff, dst, 0, unread);
        buf = dst;
        bufOff = 0;
        maxBuf = unread;
    }

    public int read() throws IOException {
        if (bufOff >= maxBuf)
            fillBuffer();
        if (bufOff >= maxBuf)
            return -1;
        return buf[bufOff++] & 0xff;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0)
            return 0;
        if (bufOff >= maxBuf)
            fillBuffer();
        int available = maxBuf - bufOff;
        if (available <= 0)
            return -1;
        int n = Math.min(len, available);
        System.arraycopy(buf, bufOff, b, off, n);
        bufOff += n;
        return n;
    }

    public long skip(long n) throws IOException {
        if (n <= 0)
            return 0;
        if (bufOff >= maxBuf)
            fillBuffer();
        int skip = (int) Math.min(n, maxBuf - bufOff);
        bufOff += skip;
        return skip;
    }

    public int available() throws IOException {
        return maxBuf - bufOff;
    }

    public boolean markSupported() {
        return false;
    }
}
