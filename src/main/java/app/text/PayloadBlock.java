package app.text;

public class PayloadBlock extends Packet2 {
  public byte[] payload;
  
  public PayloadBlock() {
    this.payload = BaseCertProcessor.EMPTY_BYTES;
    this.flags = 64;
  }
  
  @Override
  public String toString() {
    StringBuilder buf = new StringBuilder();
    buf.append(StringDecoder.xorString("", 267, 14, 0));
    buf.append(StringDecoder.xorString("", 281, 6, 41) + this.result + "");
    buf.append(StringDecoder.xorString("", 287, 12, 68) + ((this.flags & 4) >> 2) + "");
    appendFields(buf);
    return buf.toString();
  }
  
  @Override
  public void read(VarIntSize buf, TlsSession tls) {
    int start = buf.offset;
    this.flags = buf.readByte() & 255;
    this.payload = buf.readBytes(8);
    try {
      tls.initCiphers();
    } catch (Exception error) {
      String msg = StringDecoder.xorString("", 239, 28, 109) + ErrorException.messageOf(error);
      throw new ErrorException(null, 0, msg);
    } 
    TlsRecordLayer keys = tls.serverKeys;
    int size = buf.remaining();
    try {
      this.result = decryptBody(buf, start, keys);
      if (tls.started) {
        if (System.currentTimeMillis() >= tls.startTime) {
          if (!tls.started) {
            String msg = StringDecoder.xorString("", 227, 38, 109);
            throw new ErrorException(null, 0, msg);
          } 
          tls.started = false;
          tls.startTime = 0L;
          tls.expiryTime = -1L;
          tls.pendingKeys = null;
          tls.connection.notify(StringDecoder.xorString("", 265, 13, 113));
        } else if (this.result < tls.expiryTime) {
          keys = tls.pendingKeys;
        } 
      } else if ((this.flags & 4) >> 2 != tls.epoch) {
        // bit 2 of the flags carries the key epoch; a change means the peer rotated its keys
        tls.clientKeys = TlsRecordLayer.rekey(tls.clientKeys);
        tls.pendingKeys = tls.serverKeys;
        tls.serverKeys = TlsRecordLayer.rekey(tls.pendingKeys);
        tls.startSession(this.result, (this.flags & 4) >> 2);
        keys = tls.serverKeys;
      } 
      checkBody(buf, start, size, keys);
    } catch (Exception error) {
      String msg = ErrorException.describe(error);
      int code = ErrorException.codeOf(error);
      throw new ErrorException(error, code, msg);
    } 
    this.length = buf.offset - start;
  }
  
  @Override
  public int getVersion() {
    return 2;
  }
  
  @Override
  public void write(VarIntSize buf, TlsSession tls) {
    int start = buf.offset;
    this.flags |= tls.epoch << 2;
    buf.writeByte((byte)this.flags);
    buf.writeBytes(this.payload);
    try {
      tls.initCiphers();
    } catch (Exception error) {}
    TlsRecordLayer keys = tls.clientKeys;
    byte[] content = encodeBody();
    int size = content.length;
    try {
      writeBody(buf, start, content, keys);
    } catch (Exception error) {
      String msg = ErrorException.describe(error);
      int code = ErrorException.codeOf(error);
      throw new ErrorException(error, code, msg);
    } 
    this.length = buf.offset - start;
  }
}
