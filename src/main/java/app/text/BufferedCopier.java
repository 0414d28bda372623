package app.text;

public class BufferedCopier {
  public ChunkBuffer window = new ChunkBuffer();

  public int remaining;
  public int position;

  public void reset() {
    window.clear();

    remaining = 0;
    position = 0;
  }

  public void setRemaining(int value) {
    remaining = value;
  }

  public BufferedCopier() {
    reset();
  }

  public int process(byte[] data, int position, int length) {
    window.appendBytesPrefix(data, length);

    int offset = position;

    while (remaining > 0 && length > 0) {
      // the buffer does not yet hold a complete chunk
      if (remaining > (window.buffer.length() - this.position)) {
        offset += length;

        break;
      }

      int deliver = remaining + length + this.position - (window.buffer.length());

      offset += deliver;
      length -= deliver;

      // hand the complete chunk to emit
      int chunkLength = remaining;
      emit(window.getBytes(), this.position, chunkLength);

      this.position += chunkLength;
    }

    // number of input bytes consumed
    return offset - position;
  }

  // receives each complete chunk; does nothing by default
  public void emit(byte[] data, int position, int length) {
  }
}
