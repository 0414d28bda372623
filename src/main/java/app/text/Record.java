package app.text;

public class Record extends HeaderRecord {
   public byte[] data = BaseCertProcessor.EMPTY_BYTES;
   public Record(long timestamp) {
      int header = 192;
      if (timestamp == 1798521807L) header = 208;
      this.headerType = header;
      setTimestamp(timestamp);
   }
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(StringDecoder.xorString("", 109, 14, 123));
      appendTo(sb);
      sb.append(StringDecoder.xorString("", 123, 8, 30)).append(Hex2.toHex(data));
      sb.append(StringDecoder.xorString("", 131, 8, 2)).append(flags);
      appendDetails(sb);
      return sb.toString();
   }
   @Override
   public void readFields(VarIntSize b, TlsSession s) {
      int start = b.position;
      readFrom(b);
      long size = b.readVarLong((int[]) null);
      if (size < 0 || size > b.remaining()) {
         throw new IllegalArgumentException("record data length " + size + " exceeds remaining " + b.remaining());
      }
      data = b.readBytes((int) size);
      readPadding(b, start, s.cipherB);
      length = b.position - start;
   }
   @Override
   public int getPadding() { return 0; }
   @Override
   public void writeFields(VarIntSize b, TlsSession s) {
      int start = b.position;
      writeTo(b);
      b.countBytes(data);
      writePadding(b, start, s.cipherA);
      length = b.position - start;
   }
}
