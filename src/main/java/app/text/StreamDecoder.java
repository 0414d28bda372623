package app.text;

public class StreamDecoder extends BaseFilter {
    public long bytesRead = 0;
    public long expectedLength = -2;
    public Asn1Input sink;
    public int totalWritten = 0;

    public StreamDecoder(Asn1Input outputStream) {
        this.headerSize = 4;
        this.sink = outputStream;
    }

    @Override
    public int tryPromote(byte[] data, int offset) throws ErrorException {
        if (this.done) {
            return offset;
        }
        ByteInput input = new ByteInput(data, offset);
        if (this.expectedLength == -2) {
            try {
                input.readTag();
                this.expectedLength = input.readLength();
            } catch (Exception e) {
                return offset;
            }
        }
        if (this.expectedLength == -1) {
            // Indefinite length: chunks run until two zero bytes.
            while (true) {
                if (input.length() >= 2 && input.data[input.offset] == 0 && input.data[input.offset + 1] == 0) {
                    this.done = true;
                    return input.offset + 2;
                }
                try {
                    offset = input.offset;
                    byte[] chunk = input.readIndefinite();
                    this.totalWritten += chunk.length;
                    this.sink.write(chunk, 0, chunk.length);
                } catch (Exception e2) {
                    return offset;
                }
            }
        } else {
            while (this.bytesRead < this.expectedLength) {
                try {
                    offset = input.offset;
                    byte[] chunk2 = input.readIndefinite();
                    this.bytesRead += input.offset - offset;
                    this.totalWritten += chunk2.length;
                    this.sink.write(chunk2, 0, chunk2.length);
                } catch (Exception e3) {
                    return offset;
                }
            }
            this.done = true;
            return input.offset;
        }
    }

    @Override
    public void applySettings(BerDecoder options) throws ErrorException {
        throw new ErrorException(null, 702, StringDecoder.xorString("", 298, 48, 63));
    }
}
