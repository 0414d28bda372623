package app.text;

public class AesSupport extends BaseNode {

    public void process(byte[] key, byte[] input, CipherParams cipherParams) {

        checkParams(key, cipherParams, true);

        String modeName = cipherParams.mode.getName();

        // A named mode must be GCM; the input is run through the stream transform first
        if (!Strings.isEmpty(modeName)) {
            if (!modeName.equals(Modes.GCM)) {
                throw new ErrorException(
                        null, 102,
                        StringDecoder.xorString("", 0x261, 34, 0x5F));
            }
            CipherStream eaes = new CipherStream(null, new Object());
            eaes.index = 0x0;
            eaes.payload = input;
            try {
                eaes.busy = true;
                eaes.engine.reset();
                eaes.run(true);
            } finally {
                eaes.busy = false;
            }
            input = eaes.engine.result();
        }

        byte[] output;
        ChunkBuffer auth = new ChunkBuffer();
        cipherParams.mode.readInto(auth);

        byte[] tag = null;

        int ivLen = cipherParams.mode.isGcm() ? 12 : 16;

        if (cipherParams.iv.buffer.length() > 0) {
            if (ivLen != cipherParams.iv.buffer.length()) {
                throw new ErrorException(null, 117,
                        StringDecoder.xorString("", 0x0, 0xB, 0x7C));
            }
        } else {
            byte[] iv = CipherEngine.createBytes(ivLen);
            cipherParams.iv.setIv(iv);
        }

        if (cipherParams.mode.isGcm()) {

            AesContext gcm = new AesContext(this, this);
            gcm.algorithm = 6;
            gcm.blockLen = 0x0;
            gcm.inputBuffer.hexDump(key);

            byte[] iv = cipherParams.iv.getIv();

            gcm.blockLen = 0x0;
            gcm.inputBuffer2.hexDump(iv);

            byte[] add = auth.getBytes();
            gcm.headerBuffer.setBytes(add);

            gcm.tagBits = 128;

            gcm.setData(input);
            gcm.process( true );

            output = gcm.getData();
            cipherParams.output.setData(output);
            tag = gcm.headerBuffer2.getBytes();
            cipherParams.tag.setData(tag);

        } else {

            if (!cipherParams.mode.isSupported()) {
                throw new ErrorException(null, 103,
                        StringDecoder.xorString("", 0xB, 0x21, 0x6D));
            }

            int ks = key.length;
            if (ks != 32 && ks != 48 && ks != 64) {
                throw new ErrorException(null, 106,
                        StringDecoder.xorString("", 0x217, 17, 0x6A));
            }

            byte[] iv = cipherParams.iv.getIv();

            byte[] lenAuth = new byte[8];
            writeLong(auth.buffer.length() * 8, lenAuth, 0x0);

            // First half of the key is the AES key, second half the MAC key
            byte[] aeskey = new byte[key.length / 2];
            System.arraycopy(key, 0x0, aeskey, 0x0, aeskey.length);
            byte[] hmackey = new byte[key.length / 2];
            System.arraycopy(key, key.length / 2, hmackey, 0x0, hmackey.length);

            AesContext eaes = new AesContext(null, new Object());
            eaes.false_adapter = 0;
            eaes.algorithm = 0x0;
            eaes.blockLen = 0;
            eaes.inputBuffer2.hexDump(iv);

            eaes.blockLen = 0;
            eaes.inputBuffer.hexDump(hmackey);

            eaes.blockLen = 0;
            eaes.inputBuffer3.hexDump(input);

            eaes.process(true );
            output = eaes.getData();

            int keyLen = ks / 2;
            tag = encryptBlocks(aeskey, auth.getBytes(), iv, output, lenAuth, keyLen);
            cipherParams.tag.setBytes(tag, keyLen);
            cipherParams.output.setData(output);
        }
    }

}
