package app.text;

public class AesSupport extends BaseNode
{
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
	//--------------------------------------------------------------------
}
//------------------------------------------------------------------------
