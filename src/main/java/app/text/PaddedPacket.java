/*
 * Wraps a payload with optional zero padding on top of the parent message: serialize writes the
 * body into data and then delegates to the parent, while deserialize lets the parent parse first
 * and then reads the pad-length byte, the payload and the trailing pad from data.
 */
package app.text;

public class PaddedPacket extends Message2 {
    public int padding = 0;
    public byte[] payload = null;

    @Override
    public byte[] serialize() {
        DataBuffer buffer = new DataBuffer();

        // flag 0x08 marks a leading pad-length byte and trailing zero padding
        if (padding > 0) {
            buffer.writeByte((byte)padding);
            flags |= 0b00001000;
        }

        buffer.writeRawBytes(payload);

        if (padding > 0) {
            byte[] b_padding = new byte[padding];
            buffer.writeRawBytes(b_padding);
        }

        size = 0;
        data = buffer.toArray();

        return super.serialize();
    }

    @Override
    public void deserialize(byte[] content) {
        super.deserialize(content);
        DataBuffer buffer = new DataBuffer(data);
        int len = length;

        if ((flags & 0b00001000) == 0b00001000) {
            // The mask turns the signed byte into a pad count from 0 to 255.
            padding = buffer.readByte() & 0xFF;
            len -= 1;
            // For example, a length of 10 with padding 3 leaves a len of 6: one pad-length byte,
            // six payload bytes and three zero bytes.
            len -= padding;

            if (padding >= length) {
                throw new ErrorException(null, 1,
                    StringCipher.decode("", 24, 50, 70) + padding
                    + StringCipher.decode("", 74, 19, 12) + len + "");
            }
        }

        payload = buffer.readBytes(len);
    }

    public boolean hasPayload () {
        return (flags & 0b00000001) == 0b00000001;
    }
}
