package app.text;

public class StreamDecompressor implements Decoder2
{

    public BlockDecoder decoder;
    public byte[] output;

    public StreamDecompressor()
    {
        output = new byte[0];
    }

    @Override
    public void decompress(byte[] data, int offset, int length, boolean isFinal) throws CryptoException2
    {
        if (isFinal)
        {
            byte[] tmpBuffer = new byte[length];
            decoder.decompress(data, offset, length);
            decoder.output = decoder.finish();
            System.arraycopy(data, offset, tmpBuffer, 0, tmpBuffer.length);
            output = decoder.output;
        } else
        {
            decoder.decompress(data, offset, length);
        }
    }

    @Override
    public void setMethod(String compressMethod, byte[] params) throws CryptoException2
    {
        String method = compressMethod.toLowerCase();
        if (method.equals(StringDecoder.xorString("", 0, 8, 51)))
        {
            decoder = new StoredDecoder(params);
        } else if (method.equals(StringDecoder.xorString("", 8, 7, 50)))
        {
            decoder = new FixedDecoder(params);
        } else if (method.equals(StringDecoder.xorString("", 15, 10, 7)))
        {
            decoder = new DeflateDecoder(params);
        } else if (method.equals(StringDecoder.xorString("", 25, 10, 41)))
        {
            decoder = new Format4Decoder(params);
        } else if (method.equals(StringDecoder.xorString("", 35, 10, 31)))
        {
            decoder = new Format5Decoder(params);
        } else if (method.equals(StringDecoder.xorString("", 45, 10, 127)))
        {
            decoder = new Format6Decoder(params);
        } else if (method.equals(StringDecoder.xorString("", 55, 13, 62)))
        {
            decoder = new DynamicDecoder(params);
        } else
        {
            throw new CryptoException2(StringDecoder.xorString("", 68, 40, 114) + compressMethod + StringDecoder.xorString("", 108, 16, 123));
        }
        decoder.initialize();
    }

    @Override
    public void finish() throws CryptoException2
    {
        decoder.initialize();
        output = new byte[0];
    }

    @Override
    public byte[] getOutput()
    {
        return output;
    }
}
