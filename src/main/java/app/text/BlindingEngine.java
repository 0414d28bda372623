package app.text;

import java.math.BigInteger;

/**
 * Signature helper producing DSA-style (r, s) signatures
 * and verifying them.
 */

public class BlindingEngine implements BlindingApi {

    public BlindingState state = new BlindingState();

    /**
     * Input params for initialize this blind transformer.
     */
    public BlindingParams params = new BlindingParams();

    /**
     * Initialize this transform with the given params.
     *
     * @param params params for this transform
     * @throws CryptoException2 if config failed
     */
    @Override
    public void initFromParams(BlindingParams params)
            throws CryptoException2 {
        this.state = new BlindingState();
        if (params.modulus == null || new BigInteger(1, params.modulus).intValue() == 0
                || params.prime == null || new BigInteger(1, params.prime).intValue() == 0
                || params.base1 == null
                || (params.base2 == null && params.exponent == null)) {
            throw new CryptoException2(StringDecoder.decode("",
                    88, 37, 68));
        }
        state.bitLength = new BigInteger(1, params.modulus).bitLength();
        state.modulus = new BigInteger(1, params.modulus);
        state.prime = new BigInteger(1, params.prime);
        state.base1 = new BigInteger(1, params.base1);
        if (params.base2 != null) {
            state.base2 = new BigInteger(1, params.base2);
        }
        if (params.exponent != null) {
            state.exponent = new BigInteger(1, params.exponent);
        }
        this.params = params;
    }

    @Override
    public void clearState() {
        state.clear();
    }

    @Override
    public byte[] transform(byte[] hash, String signType, int type)
            throws CryptoException2 {
        state.counter = type;
        if (hash == null) {
            throw new NullInputException(StringDecoder.decode("",
                    125, 7, 20));
        }
        if (signType == null
                || !signType.equals(StringDecoder.decode("",
                132, 4, 77))
                && !signType.equals(StringDecoder.decode("",
                136, 13, 61))
                && !signType.equals(StringDecoder.decode("",
                149, 6, 107))
                && !signType.equals(StringDecoder.decode("",
                155, 22, 102))
                && !signType.equals(StringDecoder.decode("",
                177, 6, 24))
                && !signType.equals(StringDecoder.decode("",
                183, 22, 3))
                && !signType.equals(StringDecoder.decode("",
                205, 6, 107))
                && !signType.equals(StringDecoder.decode("",
                211, 22, 31))
                && !signType.equals(StringDecoder.decode("",
                233, 6, 13))
                && !signType.equals(StringDecoder.decode("",
                239, 22, 86))
                && !signType.equals(StringDecoder.decode("",
                261, 9, 84))
        ) {
            throw new CryptoException2(
                    StringDecoder.decode("", 270, 74, 75));
        } else {
            if (state.base1 == null) {
                throw new CryptoException2(StringDecoder
                        .decode("", 7, 23, 117));
            }
            if (state.exponent == null) {
                throw new CryptoException2(StringDecoder
                        .decode("", 30, 34, 102));
            }
            int nLeo = state.prime.bitLength() / 8;

            do {
                byte[] nonce = BigIntUtil.randomBytes(nLeo);
                BigInteger nonceInteger = new BigInteger(1, nonce);
                if (nonceInteger.equals(BigInteger.ZERO)
                        || nonceInteger.compareTo(state.prime) >= 0) continue;
                BigInteger messageInteger = new BigInteger(1, hash);
                BigInteger hGxk = state.base1.modPow(nonceInteger, state.modulus)
                        .mod(state.prime);
                BigInteger xgxRsm = messageInteger.add(
                        state.exponent.multiply(hGxk));
                BigInteger inverseK = nonceInteger.modInverse(state.prime);
                BigInteger hGxgxRsm = inverseK.multiply(xgxRsm);
                hGxgxRsm = hGxgxRsm.mod(state.prime);
                byte[] hGxkBytes = hGxk.toByteArray();
                byte[] hGxgxRsmBytes = hGxgxRsm.toByteArray();
                hGxkBytes = BigIntUtil.stripLeadingZeros(hGxkBytes);
                hGxgxRsmBytes = BigIntUtil.stripLeadingZeros(hGxgxRsmBytes);
                if (hGxkBytes.length == nLeo && hGxgxRsmBytes.length == nLeo) {
                    if (state.counter == 0) {
                        byte[] heehaw = new byte[hGxkBytes.length + hGxgxRsmBytes
                                .length];
                        System.arraycopy(hGxkBytes, 0, heehaw, 0, hGxkBytes.length);
                        System.arraycopy(hGxgxRsmBytes, 0, heehaw, hGxkBytes.length,
                                hGxgxRsmBytes.length);
                        return heehaw;
                    } else if (state.counter == 1) {
                        return BigIntUtil.concatenate(
                                hGxkBytes, hGxgxRsmBytes);
                    } else {
                        throw new CryptoException2(StringDecoder
                                .decode("", 64, 24, 78));
                    }
                }
            } while (true);
        }
    }

    @Override
    public boolean verify(byte[] blindSignature,
                          byte[] derivationHash, String digestName)
            throws CryptoException2 {
        return state.verifySignature(derivationHash,
                digestName, blindSignature);
    }

    @Override
    public BlindingParams getParams() {
        return params;
    }
}
