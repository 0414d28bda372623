package app.text;

public class BerDecoder {

  public byte[] data = BaseCertProcessor.EMPTY_BYTES;

  /**
   * Parse the header of the next element in the data starting at _position and end not later than
   * _maxPosition.
   * <ul>
   * <li>_start[0] is set to the start of the element.</li>
   * <li>_tag[0] is set to the tag value of the element.</li>
   * <li>_contentPosition[0] is set to the start of the element contents.</li>
   * <li>_valuePosition[0] is set to the end of the element value. For finite length elements all
   * of the element contents are considered value. For indefinite length elements, the last two
   * bytes in the contents are considered the indefinite length termination and hence are NOT
   * considered to be part of the value.</li>
   * <li>_returnPosition[0] is set to the position of the next element (note that for indefinite
   * length element, the value of _returnPosition[0] is at the end of the last two-bytes of the
   * indefinite termination)</li>
   * </ul>
   * If the header could be successfully parsed return true. Otherwise return false.
   * 
   * @param _position The position to parse the element header.
   * @param _maxPosition The position at which to stop parsing.
   * @param _tag The parsed tag.
   * @param _contentPosition The start of the contents.
   * @param _valuePosition The end of the element value.
   * @param _start The start of the element.
   * @param _returnPosition The position of the next element.
   * @return true if the element header was parsed OK.
   * @throws ErrorException Invalid element length
   */
  public final boolean parseHeader(int _position, int _maxPosition, int[] _tag,
      int[] _contentPosition, int[] _valuePosition, int[] _start, int[] _returnPosition) {
    int p = _position;
    _start[0] = p;
    int limit = Math.min(_maxPosition, data.length);
    if (p < 0 || limit - p < 2)
      return false;

    // Read the tag value byte.
    int tagValue = _tag[0] = data[p++] & 0xff;

    // Read the length byte. A 0 length followed by a 0 tag indicates the end
    // of an indefinite
    // length constructed element.
    int length = data[p++] & 0xff;
    if (tagValue == 0 && length == 0) {
      _contentPosition[0] = p;
      _valuePosition[0] = p;
      _returnPosition[0] = p;

      return true;
    }

    // Read the content length. A length with the high-order bit set
    // indicates multi-byte content length of at most 4 bytes.
    boolean indefinite = false;
    if ((length & 0x80) > 0) {
      byte nlen = (byte) (length & 0x7f);
      if (nlen > 4)
        throw new ErrorException(null, 446, EncodedStrings.decode("", 464, 15, 109));

      length = 0;
      if (nlen == 0)
        indefinite = true;
      else {
        if (limit - p < nlen)
          return false;
        for (int i = 0; i < nlen; i++)
          length = (length << 8) | (data[p++] & 0xff);
      }
    }

    if (length < 0)
      throw new ErrorException(null, 446, EncodedStrings.decode("", 479, 15, 16));

    _contentPosition[0] = p;

    // Indefinite length constructed elements must be found by searching for
    // the
    // indefinite termination.
    // All other elements are finite length (including primitive constructed)
    if (indefinite) {
      // Done for constructed elements. Do not need to know the specific
      // tag type.
      if ((_tag[0] & 0x20) == 0x20) {
        int[] tag = {0};
        int[] contentPosition = {0};
        int[] valuePosition = {0};
        int[] start = {0};
        int[] returnPosition = {0};
        while (p < _maxPosition) {
          if (!parseHeader(p, _maxPosition, tag, contentPosition, valuePosition, start,
              returnPosition))
            break;
          if (tag[0] == 0 && ((returnPosition[0] - start[0]) == 2)) {
            _valuePosition[0] = returnPosition[0] - 2;
            _returnPosition[0] = returnPosition[0];
            return true;
          }

          p = returnPosition[0];
        }
      } else {
        while (p < (limit - 1)) {
          byte b1 = data[p];
          byte b2 = data[p + 1];
          if (((b1 & ~0x20) == 0) && ((b2 & ~0x20) == 0)) {
            _valuePosition[0] = p;
            _returnPosition[0] = p + 2;
            return true;
          }
          p++;
        }
      }
      return false;
    }

    // It is a finite length element.
    // Increment the position and return the current position.
    if (length <= limit - p) {
      p += length;
      _valuePosition[0] = p;
      _returnPosition[0] = p;
      return true;
    }

    return false;
  }
}
