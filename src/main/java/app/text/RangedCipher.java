package app.text;

public abstract class RangedCipher extends CipherSpecBase {
    public byte[] padding   = new byte[0];
    public byte[] salt      = new byte[0];
    public KeySizeRange[] ranges = null;
    public int position;

    static {
        /* Decodes this class's strings ahead of use. */
        StringDecoder.decode("",
                0, 7, 75);
        StringDecoder.decode("",
                7, 17, 105);
        StringDecoder.decode("",
                24, 7, 52);
    }

    public void setPosition(int position) throws CryptoException2 {
        /* A non-zero position must land on a step of one of ranges[]. */
        if (position != 0) {
            boolean valid = false;
            RangeLoop:
            for (KeySizeRange r : ranges)
                for (int p = r.min; p <= r.max; p += r.step)
                    if (p != position)
                        continue;
                    else { valid = true; break RangeLoop; }

            if (!valid)
                throw new CryptoException2(

                        StringDecoder.decode("", 31, 24, 31));
        }
        this.position = position;
    }

    @Override
    public CipherInstance getCipher() throws CryptoException2 {
        if (iv == null) { ensureInitialized(); }
        return transform(iv, key, salt);
    }

    /* Keeps a private copy of the passed buffer. */
    @Override
    public void setKey(byte[] k) {
        key = k.clone();
    }

    @Override
    public CipherInstance createPadded() throws CryptoException2 {
        return transformPadded(iv, key, salt, padding);
    }

    @Override
    public CipherInstance createKeyed(byte[] iv, byte[] k)
            throws CryptoException2 {
        return transformPadded(iv, k, salt, padding);
    }

    @Override
    public CipherInstance createSalted(byte[] iv, byte[] k)
            throws CryptoException2 {
        return transform(iv, k, salt);
    }

    public abstract CipherImpl transform(byte[] iv, byte[] key, byte[] salt)
            throws CryptoException2;

    public abstract CipherImpl transformPadded(byte[] iv, byte[] key, byte[] salt,
                                               byte[] padding) throws CryptoException2;
}
