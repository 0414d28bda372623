package app.text;

public class FilterStage extends DerValue {
   public DerValue next = null;
   @Override
   public void encode(BerDecoder d) throws ErrorException {
      BerDecoder c = new BerDecoder();
      next.encode(c);
      c.tag = expectedId;
      d.writeRaw(c.encode());
   }
   public int decodeWith(byte[] data, int offset, DerValue candidate) throws ErrorException {
      offset = super.readPacket(data, offset);
      if (next == null) next = candidate;
      if (!next.aligned) {
         offset = next.readPacket(data, offset);
         if (!next.aligned) return offset;
      }
      return expectTerminator(data, offset);
   }
   public FilterStage(int expectedTag) { this.expectedId = expectedTag; }
   @Override
   public int readPacket(byte[] data, int offset) throws ErrorException {
      if (aligned) return offset;
      offset = super.readPacket(data, offset);
      if (next == null) next = new DerValue();
      offset = next.readPacket(data, offset);
      if (!next.aligned) return offset;
      return expectTerminator(data, offset);
   }
   @Override
   public int readChunk(byte[] data, int offset) { return offset; }
}
