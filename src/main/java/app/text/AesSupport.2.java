package app.text;

public class AesSupport extends BaseNode {

    public byte[] process(byte[] input, CipherParams params) {
        ChunkBuffer chunk = new ChunkBuffer();
        checkParams(input, params, false);
        params.mode.appendBuffer(chunk);

        byte[] result;
        if (params.mode.isPending()) {
            try {
                AesContext aes = new AesContext(this, this);
                aes.algorithm = 6;
                aes.count = 0;
                aes.scratchBuffer.hexDump(input);
                byte[] nonce = params.nonce.getBytes();
                aes.count = 0;
                aes.headerBuffer.hexDump(nonce);
                byte[] data = chunk.getBytes();
                aes.stageA.setBytes(data);
                byte[] tag = params.tag.getBytes();
                aes.stageB.setBytes(tag);
                byte[] encrypted = params.payload.getBytes();
                aes.count = 0;
                aes.inputBuffer2.hexDump(encrypted);
                aes.process(false);
                result = aes.getData();
            } catch (Exception e) {
                throw new ErrorException(null, 115, StringDecoder.xorString("", 44, 18, 62) + ErrorException.messageOf(e));
            }
        } else {
            if (!params.mode.isAuthenticated()) {
                throw new ErrorException(null, 103, StringDecoder.xorString("", 62, 33, 87));
            }
            byte[] iv = params.nonce.getBytes();
            byte[] encrypted = params.payload.getBytes();
            byte[] tag = params.tag.getBytes();
            int inputLength = input.length;
            if (inputLength == 32 || inputLength == 48 || inputLength == 64) {
                // The input holds two halves: the first for the tag check, the second for the cipher
                byte[] key = new byte[input.length / 2];
                System.arraycopy(input, 0, key, 0, input.length / 2);
                byte[] addData = new byte[input.length / 2];
                System.arraycopy(input, input.length / 2, addData, 0, input.length / 2);
                byte[] size = new byte[8];
                writeLong(chunk.buffer.length() * 8, size, 0);
                AesContext aes = new AesContext(null, new Object());
                aes.flags2 = 0;
                aes.algorithm = 0;
                aes.count = 0;
                aes.headerBuffer.hexDump(iv);
                aes.count = 0;
                aes.scratchBuffer.hexDump(addData);
                aes.count = 0;
                aes.inputBuffer2.hexDump(encrypted);
                boolean match = true;
                try {
                    aes.process(false);
                } catch (ErrorException e) {
                    match = false;
                }

                int length = inputLength / 2;
                if (tag.length != length) {
                    match = false;
                }

                // Compare the computed tag with the received one
                byte[] check = encryptBlocks(key, chunk.getBytes(), iv, encrypted, size, length);
                for (int i = 0; i < length; i++) {
                    if (check[i] != tag[i]) {
                        match = false;
                    }
                }

                if (!match) {
                    throw new ErrorException(null, 115, StringDecoder.xorString("", 569, 40, 13));
                }

                result = aes.getData();
            } else {
                throw new ErrorException(null, 106, StringDecoder.xorString("", 552, 17, 17));
            }
        }

        String compression = params.mode.getAlgorithm();
        if (compression.length() > 0) {
            if (!compression.equals(Modes.ALGORITHM)) {
                throw new ErrorException(null, 102, StringDecoder.xorString("", 643, 34, 40));
            }

            try {
                CipherStream stream = new CipherStream(null, new Object());
                stream.position = 0;
                stream.input = result;
                try {
                    stream.decrypting = true;
                    stream.output.rewind();
                    stream.run();
                } finally {
                    stream.decrypting = false;
                }
                result = stream.output.readAll();
            } catch (ErrorException e) {
                throw new ErrorException(null, 102, StringDecoder.xorString("", 677, 30, 72) + e.getMessage());
            }
        }
        return result;
    }
}
