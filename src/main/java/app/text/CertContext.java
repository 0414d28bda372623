package app.text;

public class CertContext extends DerValue {

    public SequenceNode sequence = null;
    public Context0Parser context0 = null;
    public Context1Node context1 = null;
    public ByteArrayWriter encodedBuffer = new ByteArrayWriter(0);
    public boolean initialized = false;


    @Override
    public int readChunk(byte[] data, int offset) {
        if (aligned) return offset;

        if (sequence != null && sequence.aligned) sequence = null;
        if (context0 != null && context0.aligned) context0 = null;

        if (!initialized) {
            if (offset >= data.length) {
                encodedBuffer.append(data, offset, offset);
                return offset;
            }

            // The first tag byte decides which of the three forms is parsed
            int tag = data[offset] & 0xFF;
            if (tag == 0xA0) {
                context0 = new Context0Parser();
                initialized = true;
            } else if (tag == 0x30) {
                sequence = new SequenceNode();
                initialized = true;
            } else if (tag == 0xA1) {
                context1 = new Context1Node();
                initialized = true;
            } else {
                throw new ErrorException(null, 222, TextSource.get("", 535, 64, 64));
            }
        }

        int bytesParsed = offset;

        if (context0 != null) {
            bytesParsed = context0.readChunk(data, offset);
            headerLen = context0.headerLen;
            blockSize = context0.blockSize;
            aligned = context0.aligned;
        } else if (sequence != null) {
            bytesParsed = sequence.readChunk(data, offset);
            headerLen = sequence.headerLen;
            blockSize = sequence.blockSize;
            aligned = sequence.aligned;
        } else if (context1 != null) {
            bytesParsed = context1.readChunk(data, offset);
            headerLen = context1.headerLen;
            blockSize = context1.blockSize;
            aligned = context1.aligned;
        }

        encodedBuffer.append(data, offset, bytesParsed);
        return bytesParsed;
    }


    @Override
    public byte[] toBytes() {
        if (aligned && encodedBuffer.size > 0) return encodedBuffer.toByteArray();
        return super.toBytes();
    }


    @Override
    public void encode(BerDecoder dst) throws ErrorException {
        if (sequence == null && context0 == null) {
            throw new ErrorException(null, 226, TextSource.get("", 464, 71, 97));
        }

        if (sequence != null) {
            sequence.encode(dst);
        } else if (context0 != null) {
            context0.encode(dst);
        }
    }
}
