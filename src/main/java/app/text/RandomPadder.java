package app.text;

import java.security.SecureRandom;

public class RandomPadder extends ByteProcessor {
    public String algorithm = "";
    public boolean useStrong;
    public byte[] seed;
    public SecureRandom random = null;

    // Fills the array with random bytes, none of which is zero.
    @Override
    public void process(byte[] data) {
        if (data.length == 0) {
            return;
        }
        fillRandom(data);
        int endIndex = data.length - 1;
        int i = 0;
        while (true) {
            if (i >= data.length) {
                break;
            } else if (data[i] == 0) {
                while (endIndex > i && data[endIndex] == 0) {
                    endIndex--;
                }
                if (endIndex > i) {
                    data[i] = data[endIndex];
                    data[endIndex] = 0;
                } else {
                    break;
                }
            } else {
                i++;
            }
        }
        if (endIndex != data.length - 1 || data[endIndex] == 0) {
            byte[] tail = new byte[(data.length - endIndex)];
            process(tail);
            System.arraycopy(tail, 0, data, endIndex, tail.length);
        }
    }

    public final SecureRandom createRandom() {
        try {
            SecureRandom secureRandom = null;
            if (this.algorithm.equals(StringDecoder.xorString("", 0, 6, 127))) {
                if (this.useStrong) {
                    secureRandom = SecureRandom.getInstance(StringDecoder.xorString("", 6, 10, 63), StringDecoder.xorString("", 16, 6, 52));
                } else {
                    secureRandom = SecureRandom.getInstance(StringDecoder.xorString("", 22, 7, 82), StringDecoder.xorString("", 29, 6, 32));
                }
            } else if (this.algorithm.length() > 0) {
                StringDecoder.xorString("", 35, 21, 25);
                StringDecoder.xorString("", 56, 12, 3);
                StringDecoder.xorString("", 68, 8, 84);
                Exception lastEx = null;
                int attempt = 0;
                while (true) {
                    if (attempt >= 3) {
                        break;
                    }
                    try {
                        secureRandom = SecureRandom.getInstance(this.algorithm);
                        lastEx = null;
                        break;
                    } catch (Exception e) {
                        lastEx = e;
                        attempt++;
                    }
                }
                if (lastEx != null) {
                    throw new ErrorException(lastEx, ErrorException.describe(lastEx));
                }
            } else {
                secureRandom = new SecureRandom();
            }
            if (secureRandom == null) {
                throw new ErrorException(0, StringDecoder.xorString("", 76, 27, 11));
            } else {
                if (this.seed != null && this.seed.length > 0) {
                    secureRandom.setSeed(this.seed);
                }
                return secureRandom;
            }
        } catch (Exception ex) {
            throw new ErrorException(ex, ErrorException.describe(ex));
        }
    }

    public void fillRandom(byte[] data) {
        synchronized (this) {
            if (this.random == null) {
                this.random = createRandom();
            }
        }
        this.random.nextBytes(data);
    }

    public RandomPadder(boolean useStrong, String algorithm, byte[] seed) {
        this.useStrong = useStrong;
        this.seed = seed;
        this.algorithm = algorithm == null ? "" : algorithm;
    }
}
