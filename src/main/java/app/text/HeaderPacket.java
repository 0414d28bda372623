package app.text;

public class HeaderPacket extends RsaParams {
    public byte[] header = null;


    @Override
    public int readPrefix(byte[] data, int offset) {
        if (prefixLength > 0) {
            header = Strings.slice(data, offset, prefixLength);
        }
        return super.readPrefix(data, offset);
    }

    @Override
    public void writeTo(BerDecoder writer) throws ErrorException {
        byte[] raw = header;
        if (raw != null) {
            writer.writeBytesAt(raw, tag);
        } else {
            writer.writeBytes(payload, tag);
        }
    }
}
