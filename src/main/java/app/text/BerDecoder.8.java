package app.text;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BerDecoder {
    public byte[] data = BaseCertProcessor.EMPTY_BYTES;
    public int length = 0;
    public int tag = 0;
    public ByteArrayOutputStream out = null;
    public BerDecoder parent = null;
    public boolean definiteLength = true;
    public int chunkEnd = 0;

    // Returns the content without its leading unused-bits byte, which must be at most 7.
    public byte[] getPayload() throws ErrorException {
        byte[] payload = this.readBytes();

        if (this.length == 0 || payload[0] > 0x07)
            throw new ErrorException(null, 446, StringDecoder.xorString("", 0x74, 0x0F, 0x32));

        if (payload.length == 1)
            return BaseCertProcessor.EMPTY_BYTES;

        byte[] trimmed = new byte[payload.length - 1];
        System.arraycopy(payload, 1, trimmed, 0, trimmed.length);
        return trimmed;
    }

    public Encoding encode() throws ErrorException {
        Encoding value = new Encoding();
        if (this.tag != 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                if (this.chunkEnd > 0 || !this.definiteLength) {
                    // indefinite size
                    out.write(this.tag);
                    out.write(0x80);
                    value.endOffset = this.chunkEnd + 2;
                } else
                    this.writeTagAndLength(out, this.tag, this.out.size());

                out.write(this.out.toByteArray());
                if (value.endOffset != 0)
                    out.write(new byte[2]); // add closure tags

                value.bytes = out.toByteArray();
            } catch (IOException e) {
                throw new ErrorException(e, ErrorException.describe(e));
            }
        } else {
            value.bytes = this.out.toByteArray();
            value.endOffset = this.chunkEnd;
        }

        return value;
    }
}
