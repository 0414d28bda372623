package app.text;

public class StateHolder {
  public ByteArrayWriter bytes = new ByteArrayWriter();

  public int setBytes(byte[] value) {
    if (value == null) {
      reset();

      return 0;
    }

    bytes.set(value);

    return 0;
  }

  public int appendString(String value) {
    if (value != null) {
      bytes.append(Strings.toBytes(value));
    }

    return 0;
  }

  public int appendBytes(byte[] value) {
    if (value != null) {
      bytes.append(value);
    }

    return 0;
  }

  public int setBytesUpTo(byte[] value, int length) {
    if (value == null) {
      reset();
    } else if (length >= 0) {
      bytes.set(value, 0, length);
    }

    return 0;
  }

  public int appendByte(byte value) {
    bytes.append(value);

    // success
    return 0;
  }

  public String contentString() {
    byte[] content = bytes.toByteArray();

    String result = Strings.EMPTY;

    result = new String(content);

    return result;
  }

  public int reset() {
    bytes.reset();

    return 0;
  }

  public boolean startsWith(byte[] data, int length) {
    // length fail safe
    if (bytes.size < length || data.length < length) {
      return false;
    }

    byte[] backup = bytes.toByteArray();

    if (ByteArrayWriter.regionMatches(backup, 0, data,
        0, length)) {
      return true;
    } else {
      return false;
    }
  }

  public int setLength(int value) {
    int size = bytes.size;

    if (size == value) {
      return 0;
    }

    if (size > value) {
      bytes.set(bytes.copyRange(0, value));

      return 0;
    }

    // increase length with space
    for (int i = size; i < value; i++) {
      bytes.append((byte) 32);
    }

    return 0;
  }

  public boolean equals(Object value) {
    if (value instanceof String) {
      String comparable = (String) value;

      if (comparable == null) {
        comparable = "";
      }

      return contentString().equals(comparable);
    }

    return super.equals(value);
  }

  public String toString() {
    return contentString();
  }
}
