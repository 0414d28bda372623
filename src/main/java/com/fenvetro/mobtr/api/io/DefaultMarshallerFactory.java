/*
 * Builds a marshaller from MarshallerParams by stacking stream layers. Missing encryption and
 * serialization settings are filled in from system properties or defaults. An optional AES256
 * layer sits directly over the base flyweight streams, and an optional JZLIB compression layer
 * sits over it. The serialization setting then picks an object or custom marshaller. Each layer is
 * a Chained stream holding the layer below, so later calls to set the stream pass down to the base
 * flyweight stream.
 */
package com.fenvetro.mobtr.api.io;

import org.bouncycastle.crypto.CipherKeyGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.engines.AESFastEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerFactory;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.UnsupportedMarshallerParamsException;
import com.fenvetro.mobtr.api.crypto.AsymmetricCipher;
import com.fenvetro.mobtr.api.crypto.AsymmetricCipherFactory;
import com.fenvetro.mobtr.api.crypto.CipherOutputStream;
import com.fenvetro.mobtr.api.zip.CompressFactory;

import java.security.SecureRandom;

/**
 * Default marshaller factory implementation.
 */
public class DefaultMarshallerFactory extends MarshallerFactory {

    /**
     * AES in CBC mode with block padding. A separate instance is created for each direction
     * because the input and output streams each get their own cipher.
     */
    private static PaddedBufferedBlockCipher createAESBlockCipher() {
        return new PaddedBufferedBlockCipher(new CBCBlockCipher(
                new AESFastEngine()));
    }

    /**
     * Falls back to def only when the property is unset; an empty value is returned unchanged.
     */
    private static String getSystemPropertyWithDefault(String name, String def) {
        String value = System.getProperty(name);
        if (value == null)
            return def;
        else
            return value;
    }

    /**
     * Creates chains of streams for request and response messages.
     */
    public Marshaller createMarshaller(MarshallerParams params) throws UnsupportedMarshallerParamsException {
        // The params object itself is changed, so callers see the defaults that were chosen.
        if (params.getEncryption() == null)
            params.setEncryption(getSystemPropertyWithDefault("marshaller.encryption",
                    "RSA/AES256"));
        if (params.getSerialization() == null)
            params.setSerialization(getSystemPropertyWithDefault("marshaller.serialization",
                    "OBJECT"));

        FlyweightInputStream fis = new FlyweightInputStream();
        FlyweightOutputStream fos = new FlyweightOutputStream();

        String encryption = params.getEncryption();
        String blockEncryption = params.getBlockEncryption();
        String serialization = params.getSerializationFramework();
        String compression = params.getSerializationCompression();

        // Any encryption value other than "NONE" requires the block cipher to be AES256.
        if (!"NONE".equals(encryption)) {
            if (!"AES256".equals(blockEncryption))
                throw new UnsupportedMarshallerParamsException("encryption=" + encryption);

            AsymmetricCipher keyEncryption = AsymmetricCipherFactory.createAsymmetricCipher(
                    params.getKeyEncryption());
            byte[] key;
            // With no key, a fresh 256-bit key is generated, encrypted with the asymmetric cipher
            // and stored hex-encoded in params. Otherwise the stored hex key is decoded and
            // decrypted, so both sides end up using the same AES key.
            if (params.getKey() == null) {
                CipherKeyGenerator generator = new CipherKeyGenerator();
                generator.init(new KeyGenerationParameters(new SecureRandom(), 256));
                key = generator.generateKey();
                byte[] ekey = keyEncryption.encrypt(key);
                params.setKey(new String(Hex.encode(ekey)));
            } else
                key = keyEncryption.decrypt(Hex.decode(params.getKey()));

            KeyParameter cp = new KeyParameter(key);
            // The cipher layer wraps the base stream directly, so on output data is encrypted
            // last, and on input it is decrypted first.
            fis = new ChainedInputStream(new SuckingCipherInputStream(fis, createAESBlockCipher(), cp), fis);
            fos = new ChainedOutputStream(new CipherOutputStream(fos, createAESBlockCipher(), cp), fos);
        }

        // A null compression setting means no compression layer is added; any value other than
        // "JZLIB" is rejected.
        if (compression != null) {
            if (!"JZLIB".equals(compression))
                throw new UnsupportedMarshallerParamsException("compression=" + compression);
            // Compression wraps the cipher chain, so writes are compressed before they are
            // encrypted.
            fis = new ChainedInputStream(CompressFactory.createInputStream(2, fis), fis);
            fos = new ChainedOutputStream(CompressFactory.createOutputStream(2, fos), fos);
        }

        // "OBJECT" must match exactly, while the custom framework needs only the "CUSTOM" prefix;
        // any other value throws.
        if ("OBJECT".equals(serialization))
            return new ObjectMarshaller(params, fis, fos);
        if (serialization.startsWith("CUSTOM"))
            return new CustomMarshaller(params, fis, fos);
        throw new UnsupportedMarshallerParamsException("serialialization=" + serialization);
    }

}
