package app.text;

import java.util.Vector;

public abstract class ChainDecoder extends DerValue {
  public int consumed = 0;
  public Vector chain = new Vector();
  public ChainDecoder() {
    expectedId = 49;
  }
  public abstract DerValue newNode();
  public DerValue getNode(int i) {
    return (DerValue) chain.get(i);
  }
  @Override
  public int readChunk(byte[] buf, int i) {
    while (!aligned) {
      DerValue a;
      int p;
      // reuse the last node while it is still incomplete
      if (chain.size() > 0 && !(a = getNode(p = chain.size() - 1)).aligned)
        a = getNode(chain.size() - 1);
      else chain.add(a = newNode());
      a.enabled = false;
      i = a.readPacket(buf, i);
      if (!a.aligned) {
        break;
      }
      a.expectedId = a.count;
      p = a.headerLen + a.blockSize;
      consumed += p;
      if (closed) {
        if (buf.length > (i + 1) && (buf[i] & 255) == 0 && unsignedByteAt(buf, 1 + i) == 0) {
          aligned = true;
          i += 2;
        }
      } else if (consumed >= blockSize)
        aligned = true;
    }
    return i;
  }
}
