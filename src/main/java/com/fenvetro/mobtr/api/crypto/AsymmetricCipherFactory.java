package com.fenvetro.mobtr.api.crypto;

import com.fenvetro.mobtr.api.UnsupportedMarshallerParamsException;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.bouncycastle.util.encoders.Base64;

import java.io.IOException;

/**
 * Holds the RSA keys of the process and creates the key-encryption cipher named in
 * {@link com.fenvetro.mobtr.api.MarshallerParams#getKeyEncryption()}. Keys are loaded from PEM
 * text: a "PUBLIC KEY" block (X.509 SubjectPublicKeyInfo) allows encryption, a "PRIVATE KEY" block
 * (PKCS#8) allows decryption. RSA uses PKCS#1 v1.5 padding.
 */
public final class AsymmetricCipherFactory {

    public static final String RSA = "RSA";

    private static AsymmetricKeyParameter publicKey;
    private static AsymmetricKeyParameter privateKey;

    private AsymmetricCipherFactory() {
    }

    /**
     * Loads an RSA key from PEM text, replacing a loaded key of the same kind.
     *
     * @throws IllegalArgumentException if the text holds no readable key.
     */
    public static synchronized void loadRSAKey(String pem) {
        boolean isPrivate = pem.indexOf("PRIVATE KEY") >= 0;
        StringBuffer body = new StringBuffer();
        int start = 0;
        while (start < pem.length()) {
            int end = pem.indexOf('\n', start);
            if (end < 0)
                end = pem.length();
            String line = pem.substring(start, end).trim();
            if (line.length() > 0 && !line.startsWith("-----"))
                body.append(line);
            start = end + 1;
        }
        try {
            byte[] der = Base64.decode(body.toString());
            if (isPrivate)
                privateKey = PrivateKeyFactory.createKey(der);
            else
                publicKey = PublicKeyFactory.createKey(der);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read RSA key: " + e.getMessage());
        }
    }

    /**
     * Forgets the loaded keys.
     */
    public static synchronized void dropRSAKey() {
        publicKey = null;
        privateKey = null;
    }

    /**
     * @param name key encryption name, "RSA"
     * @throws UnsupportedMarshallerParamsException for any other name, or when no RSA key is loaded.
     */
    public static synchronized AsymmetricCipher createAsymmetricCipher(String name) throws UnsupportedMarshallerParamsException {
        if (!RSA.equals(name))
            throw new UnsupportedMarshallerParamsException("key encryption=" + name);
        if (publicKey == null && privateKey == null)
            throw new UnsupportedMarshallerParamsException("No RSA key loaded");
        return new RSACipher(publicKey, privateKey);
    }

    private static final class RSACipher implements AsymmetricCipher {
        private final AsymmetricKeyParameter publicKey;
        private final AsymmetricKeyParameter privateKey;

        RSACipher(AsymmetricKeyParameter publicKey, AsymmetricKeyParameter privateKey) {
            this.publicKey = publicKey;
            this.privateKey = privateKey;
        }

        public byte[] encrypt(byte[] data) {
            if (publicKey == null)
                throw new IllegalStateException("No RSA public key loaded");
            return process(true, publicKey, data);
        }

        public byte[] decrypt(byte[] data) {
            if (privateKey == null)
                throw new IllegalStateException("No RSA private key loaded");
            return process(false, privateKey, data);
        }

        private static byte[] process(boolean forEncryption, AsymmetricKeyParameter key, byte[] data) {
            AsymmetricBlockCipher rsa = new PKCS1Encoding(new RSAEngine());
            rsa.init(forEncryption, key);
            try {
                return rsa.processBlock(data, 0, data.length);
            } catch (InvalidCipherTextException e) {
                throw new IllegalArgumentException("RSA failed: " + e.getMessage());
            }
        }
    }
}
