package app.text;

// Decodes an object identifier: sub-identifiers are read as base-128 groups, and the
// first two arcs are packed into the first value.
public class BerDecoder {
  private static final int VALUE_MULTIPLIER = 128;
  private static final int OID_TEMP_MAX_LENGTH = 255;
  private static final int OID_VALUE_OVERFLOW_BITMASK = 0xFE000000;

  public int bitOffset = 0;
  public int length = 0;
  public boolean finished = false;
  public boolean closed = false;

  public int[] decodeOid() throws ErrorException {
    int[] oid = new int[OID_TEMP_MAX_LENGTH];
    int i = 1;

    readHeader();

    if (length == 0) {
      // Empty oids are permitted, but no data follows.
      return new int[] { 0 };
    }

    int oidBytes = length;
    while (oidBytes > 0) {
      int oidFragment = 0;
      int fragmentByte = 0;
      do {
        fragmentByte = readUnsignedByte();
        if ((oidFragment & OID_VALUE_OVERFLOW_BITMASK) != 0) {
          throw new ErrorException(
              null,
              446,
              StringDecoder.xorString("", 131, 39, 127));
        }
        oidFragment *= VALUE_MULTIPLIER;
        oidFragment += (fragmentByte & ~0x80);
        oidBytes--;
      } while ((fragmentByte & 0x80) != 0);

      if (i == OID_TEMP_MAX_LENGTH) {
        throw new ErrorException(
            null,
            446,
            StringDecoder.xorString("", 170, 32, 53)
                + ""
                + StringDecoder.xorString("", 202, 19, 15));
      }
      oid[i++] = oidFragment;
    }

    int[] retval = new int[i];
    System.arraycopy(oid, 0, retval, 0, i);
    int swap = retval[1];
    retval[0] = swap / 40;
    retval[1] = swap % 40;
    return retval;
  }
}
