package app.text;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public class StreamDecoder2 extends CipherInputStream {
  public StreamDecoder2(InputStream istream) throws IOException {
    super(wrapPushback(istream, 4096), new Codec(), 4096);

    setCloseUnderlying(true);
  }

  public static PushbackInputStream wrapPushback(InputStream istream, int size) {
    PushbackInputStream pushback = null;

    // already a pushback stream then use it
    if (istream instanceof PushbackInputStream) {
      pushback = (PushbackInputStream) istream;
    } else {
      pushback = new PushbackInputStream(istream, size);
    }

    return pushback;
  }

  @Override
  public void close() throws IOException {
    if (closed) {
      return;
    }

    if (closeUnderlying) {
      source.close();
    }

    closed = true;
  }

  @Override
  public void finish() throws IOException {
    byte[] header = readBytes(2 * 4);

    // decode the two 4-byte header values
    decodeInt(header, 0, 4);
    decodeInt(header, 4, 4);

    throw new NullPointerException();
  }
}
