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

	//--------------------------------------------------------------------
	public final void checkParams(byte[] bufferIn, CipherParams params, boolean bStreaming)
	{
		if (!bStreaming)
		{
			if (params.buffer.isFixed())
			{
				if (params.password.value.length() > 0)
				{
					throw new ErrorException(null, 101,
								StringDecoder.xorString("", 95, 102, 12));
				}
			}
			else
			{
				// If the buffer is not fixed and not empty, a password must be set
				if (!params.buffer.isEmpty())
				{
					if (params.password.value.length() <= 0)
					{
						throw new ErrorException(null, 101,
									StringDecoder.xorString("", 197, 66, 113));
					}
				}
			}
			if (params.salt.value.length() <= 0)
			{
				throw new ErrorException(null, 101,
							StringDecoder.xorString("", 263, 55, 21));
			}
			if (params.iv.value.length() <= 0)
			{
				throw new ErrorException(null, 101,
							StringDecoder.xorString("", 318, 64, 30));
			}
			if (params.key.value.length() <= 0)
			{
				throw new ErrorException(null, 101,
							StringDecoder.xorString("", 382, 71, 39));
			}
		}
		if ((bufferIn == null)
				|| params.buffer.length() != bufferIn.length)
		{
			// Make sure the buffer size matches the buffer contents
			throw new ErrorException(null, 101,
					StringDecoder.xorString("", 453, 82, 58));
		}
	}
	//--------------------------------------------------------------------
	static public byte[] encryptBlocks(byte[] result, byte[] iv, byte[] salt,
				byte[] passwd, byte[] bufferIn, int iterations)
	{
		CipherSession session = new CipherSession(null, new Object());
		if (iterations == 16)
		{
			session.setMode(13);
		}
		else if (iterations == 24)
		{
			session.setMode(14);
		}
		else
		{
			session.setMode(15);
		}
		session.isOpen = false;
		BufferSegment bufferSeg = session.keyBuffer;
		bufferSeg.setBytes(result);
		session.process(iv, false);
		session.process(salt, false);
		session.process(passwd, false);
		return session.process(bufferIn, true);
	}
	//--------------------------------------------------------------------
	// Writes the value big-endian into eight bytes starting at offset
	static public void writeLong(long value, byte[] buffer, int offset)
	{
		for (int index = 7; index >= 0; index--)
		{
			buffer[offset + index] = (byte)(value & 0xFF);
			value >>>= 8;
		}
	}

}
