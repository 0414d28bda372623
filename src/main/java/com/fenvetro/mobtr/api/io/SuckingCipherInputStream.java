package com.fenvetro.mobtr.api.io;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import com.fenvetro.mobtr.api.crypto.CipherInputStream;

import java.io.IOException;
import java.io.InputStream;

public class SuckingCipherInputStream extends CipherInputStream implements SuckingStream {

    /**
     * Create new input stream decrypted using cipher
     * @param is  stream with encrypted data
     * @param cipher cipher to use for decryption
     * @param keyparams encryption parameters.
     */
    public SuckingCipherInputStream(InputStream is, BufferedBlockCipher cipher, CipherParameters keyparams) {
        super(is, cipher, keyparams);
    }

    /**
     * Processes any pending data and then synchronizes the underlying stream
     * if it is a sucking stream.
     *<p> IllegalStateException:
     * If data is still pending after the buffer was filled.
     * @exception IOException  if an I/O error occurs.
     */
    public void suck() throws IOException {
        if (pending_data) {
            this.fillBuffer();
            if (pending_data)
                throw new IllegalStateException();
        }
        InputStream is = this.in;
        if (is instanceof SuckingStream)
            ((SuckingStream)is).suck();
    }
}
