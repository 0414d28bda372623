package app.text;

import java.io.ByteArrayOutputStream;

public class BerDecoder {

    public int readerLimit = 0;

    public int tag2 = 0;

    public int length = 0;

    public boolean finished = false;

    public boolean closed = false;

    public ByteArrayOutputStream out = null;

    public BerDecoder parent = null;

    public void readHeader() throws ErrorException {
        tag2 = readUnsignedByte();

        int tagVal = tag2 & 0x1f;

        // Multi-byte tag numbers are not supported
        if (tagVal == 0x1f) {
            throw new ErrorException(null, 305, StringDecoder.xorString("", 252, 20, 37));
        }

        int lengthSize = readUnsignedByte();

        // If tag value and length size are zero then stop
        if ((tag2 & ~0x20) == 0
                && (lengthSize & ~0x20) == 0) {
            closed = true;
        } else {
            closed = false;
            int size;
            if ((lengthSize & 0x80) > 0) {
                // Long form: low bits give the number of length bytes, zero means indefinite length
                size = (byte) (lengthSize & ~0x80);

                finished = size == 0;
                if (finished) {
                    return;
                }

                if (size > 4) {
                    throw new ErrorException(null, 446, StringDecoder.xorString("", 272, 15, 18));
                }

                length = 0;

                for (int i = 0; i < size; i++) {
                    length = (length << 8) | readUnsignedByte();
                }

            } else {
                // Short form: the byte itself is the length
                length = lengthSize;
            }

            if (length < 0) {
                throw new ErrorException(null, 446, StringDecoder.xorString("", 287, 15, 18));
            }
        }
    }

    public BerDecoder nestedReader() throws ErrorException {
        return new BerDecoder(readBytes(), tag2);
    }

}
