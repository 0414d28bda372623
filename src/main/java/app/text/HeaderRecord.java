package app.text;

public class HeaderRecord extends Packet2 {
  public long timestamp = 0;

  public byte[] prefixBytes = BaseCertProcessor.EMPTY_BYTES;
  public byte[] suffixBytes = BaseCertProcessor.EMPTY_BYTES;

  public void setTimestamp(long value) {
    timestamp = value;
  }

  public void writeTo(VarIntSize ch) {
    ch.writeByte((byte) type);

    ch.writeVarLong(timestamp, 4);

    ch.writeByte((byte) prefixBytes.length);
    ch.writeBytes(prefixBytes);

    ch.writeByte((byte) suffixBytes.length);
    ch.writeBytes(suffixBytes);
  }

  public void readFrom(VarIntSize ch) {
    // start with packet type
    type = (((int) ch.readByte()) & 0xff);

    timestamp = (((long) ch.readUnsignedInt()) & 0xffffffffL);

    int length = (((int) ch.readByte()) & 0xff);

    if (length == 0) {
      this.prefixBytes = BaseCertProcessor.EMPTY_BYTES;
    } else {
      this.prefixBytes = ch.readBytes(length);
    }

    length = (((int) ch.readByte()) & 0xff);

    if (length == 0) {
      this.suffixBytes = BaseCertProcessor.EMPTY_BYTES;
    } else {
      this.suffixBytes = ch.readBytes(length);
    }
  }

  public void appendTo(StringBuilder builder) {
    builder.append(StringDecoder.xorString("",
        58, 6, 9) + Strings.toHexFixed(timestamp, 4) +
        StringDecoder.xorString("", 64,
            7, 63) +
        Hex2.toHex(suffixBytes) +
        StringDecoder.xorString("",
            71, 8, 29) +
        Hex2.toHex(
            prefixBytes) +
        "");
  }
}
