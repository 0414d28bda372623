package app.text;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

public class FilterStream extends BaseFilter {
  public Asn1Input sink = null;
  public int pending = 0;

  public FilterStream() {
    super();
    tag = 0x04;
  }

  public FilterStream(Asn1Input is) {
    tag = 0x04;
    sink = is;
    pending = 0;
  }

  @Override
  public int processBytes(byte[] source, int position) {
    if (started) {
      while (!done) {

        waiting = false;
        int i = readLength(source, position);
        started = true;

        if (done) {
          break;
        } else {
          if (waiting) {

            if (done) {
              break;
            }

            if (flags > 0) {
              if (i + chunkSize < source.length) {
                if (sink != null) {
                  sink.write(source, i, chunkSize);
                } else {
                  byte[] temp = ByteArrays.copyOf(buffer);
                  buffer = new byte[temp.length + chunkSize];
                  System.arraycopy(temp, 0, buffer, 0, temp.length);
                  System.arraycopy(source, i, buffer, temp.length, chunkSize);
                }
                position = i + chunkSize;
              } else {
                return position;
              }
            } else {
              return position;
            }
          } else {
            waiting = true;
            return position;
          }
        }
      }
    } else {
      if (waiting) {

        if (position + chunkSize <= source.length) {
          if ((flags & 0x20) == 0x20) {
            int z = position + chunkSize;
            while (!done && position < z) {
              waiting = false;
              int l = readLength(source, position);

              if (done) {
                break;
              }

              if (l > z) {
                break;
              } else {
                if (waiting) {
                  if (flags > 0) {
                    if (l + chunkSize <= source.length) {
                      //write to stream
                      if (sink != null) {
                        sink.write(source, l, chunkSize);
                      } else {
                        byte[] temp = ByteArrays.copyOf(buffer);
                        buffer = new byte[temp.length + chunkSize];
                        System.arraycopy(temp, 0, buffer, 0, temp.length);
                        System.arraycopy(source, l, buffer, temp.length, chunkSize);
                      }
                      position = l + chunkSize;
                    } else {
                      break;
                    }
                  } else {
                    break;
                  }
                } else {
                  waiting = true;
                  break;
                }
              }
            }
            done = true;
            return z;
          } else {
            if (sink != null) {
              sink.write(source, position, chunkSize);
            } else {
              buffer = ByteArrays.copyOfRange(source, position, chunkSize);
            }
            position = position + chunkSize;
            return emit(source, position);
          }
        }
      }

      if (!waiting || sink == null) {
        return position;
      }

      int toWrite = chunkSize - pending;

      if (source.length - position < toWrite) {
        toWrite = source.length - position;
      }

      sink.write(source, position, toWrite);
      position += toWrite;
      pending += toWrite;

      //finished
      if (pending >= chunkSize) {
        return emit(source, position);
      } else {
        return position;
      }
    }

    return emit(source, position);
  }

  @Override
  public void writeTo(BerDecoder output) throws ErrorException {
    if (buffer.length != 0) {
      output.writeBytesAt(buffer, tag);
    } else {
      boolean alternate = EncoderOptions.alternateMode;
      Vector data = new Vector();

      Encoding encoding = new Encoding();
      ByteArrayOutputStream temp = new ByteArrayOutputStream();
      int t = tag | 0x20;
      if (t == 0) {
        encoding.data = temp.toByteArray();
        encoding.mode = 0;
      } else {
        ByteArrayOutputStream data2 = new ByteArrayOutputStream();

        try {
          data2.write(t);

          data2.write(0x80);

          encoding.mode = 2;

          data2.write(temp.toByteArray());

          if (encoding.mode != 0) {
            data2.write(new byte[2]);
          }

          encoding.data = data2.toByteArray();
        } catch (IOException e) {
          throw new ErrorException(e, ErrorException.describe(e));
        }
      }

      output.appendChunk(encoding);    
    }
  }
}
