package app.text;

public class SegmentCodec extends Frame {
    public OptionalHeader header;
    public BaseFilter body;
    public Context1Node trailer;
    public boolean headerChecked;

    @Override
    public int decode(byte[] buffer, int offset) {
        int pos = offset;
        pos = this.version.readField(buffer, pos);

        if (!this.version.valid) {
            return pos;
        }

        pos = this.serial.readField(buffer, pos);

        if (!this.serial.valid) {
            return pos;
        }

        pos = this.checksum.readField(buffer, pos);

        if (!this.checksum.valid) {
            return pos;
        }

        // The optional elements are recognised once, by their leading tag byte
        if (!headerChecked) {
            if (pos < buffer.length) {
                int currentByte = buffer[pos] & 0xFF;

                if (currentByte == 0xA1) {
                    this.header.present = true;
                } else {
                    this.header.present = false;
                }
            } else {
                return pos;
            }

            headerChecked = true;
        }

        int optionStart = pos;

        if (this.header.present) {
            optionStart = this.header.readOptional(buffer, optionStart);
        }

        pos = this.body.decodeBody(buffer, optionStart);

        if (!this.body.valid) {
            return pos;
        }

        if (pos < buffer.length) {
            if (!trailerChecked) {
                int currentByte = buffer[pos] & 0xFF;

                if (currentByte == 0xA2) {
                    this.trailer.ready = true;
                } else {
                    this.trailer.ready = false;
                }

                trailerChecked = true;
            }

            if (this.trailer.ready) {
                pos = this.trailer.readPacket(buffer, pos);
            }

        }

        pos = finishDecode(buffer, pos);

        return pos;
    }

    @Override
    public void encode(BerDecoder encoder) throws ErrorException {
        BerDecoder content = new BerDecoder();

        content.writeVarInt(version.major, version.minor);

        serial.encode(content);
        checksum.encode(content);

        if (header.present) {
            header.tag = 0xA1;
            header.encode(content);
        }

        body.encode(content);

        if (trailer.ready) {
            trailer.expectedId = 0xA2;
            content.writeBytesAt(trailer.buffer, 0xA2);
        }

        content.tag = this.frameTag;
        encoder.writeRaw(content.encode());
    }

    public boolean trailerChecked;

    public SegmentCodec(Asn1Input args) {
        super(args);
        headerChecked = false;
        trailerChecked = false;
        header = new OptionalHeader();
        header.setPresent(false);
        header.tag = 0xA1;
        body = new BaseFilter();
        trailer = new Context1Node();
        trailer.setParsed(false);
        trailer.expectedId = 0xA2;
    }

}
