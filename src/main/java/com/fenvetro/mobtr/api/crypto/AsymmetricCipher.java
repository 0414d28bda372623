package com.fenvetro.mobtr.api.crypto;

/**
 * Public-key cipher that protects the session key: the client encrypts it with the public key,
 * the holder of the private key decrypts it.
 */
public interface AsymmetricCipher {

    byte[] encrypt(byte[] data);

    byte[] decrypt(byte[] data);
}
