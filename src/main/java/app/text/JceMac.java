package app.text;

import java.security.Key;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Class implementing the MAC interface using the JCE to create MACs.
 */
public class JceMac extends BlockDecoder {

    public Mac mac = null;
    public Key key = null;
    public String provider = "";
    public String algorithm;
    public boolean initialized;

    public void setKey(byte[] key) throws CryptoException2 {
        if (initialized) {
            throw new CryptoException2(StringDecoder.xorString("",0, 38, 82));
        }
        this.key = new SecretKeySpec(key, algorithm);
    }

    public byte[] doFinal() throws CryptoException2 {
        initialized = false;
        // -- possible exception here if update() was never called and the Mac object was not initialized
        return mac.doFinal();
    }

    public JceMac(String algorithm, String provider) throws CryptoException2 {
        this.algorithm = algorithm;
        this.initialized = false;

        if (!Strings.isNullOrEmpty(provider)) {
            this.provider = provider;
        }

        digestLength = digestLength(algorithm);

        createMac();
    }

    public static int digestLength(String name) {
        int length;

        if (Strings.isNullOrEmpty(name)) {
            length = -1;
        } else if (name.endsWith(StringDecoder.xorString("",38, 4, 25))) {
            length = 160;
        } else if (name.endsWith(StringDecoder.xorString("",42, 6, 71))) {
            length = 256;
        } else if (name.endsWith(StringDecoder.xorString("",48, 6, 63))) {
            length = 224;
        } else if (name.endsWith(StringDecoder.xorString("",54, 6, 74))) {
            length = 384;
        } else if (name.endsWith(StringDecoder.xorString("",60, 6, 35))) {
            length = 512;
        } else if (name.endsWith(StringDecoder.xorString("",66, 3, 83))) {
            length = 128;
        } else {
            length = -1;
        }

        return length;
    }

    public void createMac() throws CryptoException2 {
        try {
            if (provider.length() == 0) {
                mac = Mac.getInstance(algorithm);
            } else {
                mac = Mac.getInstance(algorithm, provider);
            }
        } catch (Exception e) {
            throw new CryptoException2(e.getMessage());
        }

        initialized = false;
    }

    public void update(byte[] m_data, int offset, int length) throws CryptoException2 {
        if (!initialized) {
            initialized = true;

            try {
                mac.init(key);
            } catch (Exception e) {
                throw new CryptoException2(e.getMessage());
            }
        }

        mac.update(m_data, offset, length);
    }
}
