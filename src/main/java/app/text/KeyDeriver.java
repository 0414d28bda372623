package app.text;

public class KeyDeriver {
    public String algorithm = StringTable.lookup(0, 3, 125);
    public String password = "";
    public byte[] key = new byte[0];

    public byte[] deriveKey(int iterations, int length) throws Exception {
        byte[] seed = new byte[64];
        for (int i = 0; i < seed.length; i++) {
            seed[i] = 2;
        }
        return deriveKeyBytes(iterations, seed, length);
    }

    public final byte[] deriveKeyBytes(int iterations, byte[] seed, int length) throws Exception {
        int hashLen;
        if (BaseCertProcessor.debug) {
            throw new ErrorException(null, 9999, StringDecoder.xorString("", 3, 40, 51));
        }
        switch (CipherEngine.idOf(this.algorithm)) {
            case 23:
            case 31:
                hashLen = 20;
                break;
            case 24:
            case 32:
            case 33:
                hashLen = 16;
                break;
            case 25:
            case 29:
            case 36:
            case 39:
            case 42:
                hashLen = 32;
                break;
            case 26:
            case 28:
            case 35:
            case 41:
                hashLen = 28;
                break;
            case 27:
            case 38:
            case 40:
            case 44:
            case 45:
                hashLen = 64;
                break;
            case 30:
            case 37:
            case 43:
                hashLen = 48;
                break;
            case 34:
                hashLen = 36;
                break;
            default:
                hashLen = -1;
                break;
        }
        byte[] keyBytes;
        if (this.key == null || this.key.length == 0) {
            keyBytes = BaseCertProcessor.EMPTY_BYTES;
        } else {
            keyBytes = new byte[(((int) Math.ceil(((double) this.key.length) / 64.0d)) * 64)];
            for (int i = 0; i < keyBytes.length; i++) {
                keyBytes[i] = this.key[i % this.key.length];
            }
        }
        byte[] passBytes;
        if (this.password.length() == 0) {
            passBytes = BaseCertProcessor.EMPTY_BYTES;
        } else {
            passBytes = new byte[((this.password.length() + 1) * 2)];
            byte[] temp = this.password.getBytes(StringDecoder.xorString("", 43, 8, 29));
            System.arraycopy(temp, 0, passBytes, 0, temp.length);
        }
        if (passBytes.length == 0) {
            passBytes = BaseCertProcessor.EMPTY_BYTES;
        } else {
            byte[] newPass = new byte[(((int) Math.ceil(((double) passBytes.length) / 64.0d)) * 64)];
            for (int i2 = 0; i2 < newPass.length; i2++) {
                newPass[i2] = passBytes[i2 % passBytes.length];
            }
            passBytes = newPass;
        }
        ByteArrayWriter prependBuffer = new ByteArrayWriter(256);
        prependBuffer.append(keyBytes);
        prependBuffer.append(passBytes);
        byte[] temp2 = prependBuffer.toByteArray();
        int n = (int) Math.ceil(((double) length) / ((double) hashLen));
        byte[] v = BaseCertProcessor.EMPTY_BYTES;
        CipherEngine digest = new CipherEngine();
        digest.setAlgorithm(this.algorithm);
        for (int i3 = 0; i3 < n; i3++) {
            digest.reset();
            digest.update(seed, false);
            digest.update(temp2, true);
            byte[] a = digest.doFinal();
            int iter = 1;
            while (iter < iterations) {
                a = digest.transform(a);
                iter++;
            }
            byte[] dk = new byte[64];
            for (int j = 0; j < 64; j++) {
                dk[j] = a[j % a.length];
            }
            // Adds the digest block plus one to every 64-byte block of the input.
            for (int block = 0; block < temp2.length / 64; block++) {
                int carry = 1;
                for (int j2 = 63; j2 >= 0; j2--) {
                    int index = (block * 64) + j2;
                    int sum = (temp2[index] & 255) + (dk[j2] & 255) + carry;
                    temp2[index] = (byte) sum;
                    carry = sum >> 8;
                }
            }
            byte[] oldv = Strings.copyBytes(v);
            v = new byte[(oldv.length + a.length)];
            System.arraycopy(oldv, 0, v, 0, oldv.length);
            System.arraycopy(a, 0, v, oldv.length, a.length);
        }
        ByteArrayWriter vbuffer = new ByteArrayWriter(256);
        vbuffer.append(v);
        return vbuffer.copyRange(0, length);
    }

    public byte[] deriveKeyAlt(int iterations, int length) throws Exception {
        byte[] seed = new byte[64];
        for (int i = 0; i < seed.length; i++) {
            seed[i] = 1;
        }
        return deriveKeyBytes(iterations, seed, length);
    }
}
