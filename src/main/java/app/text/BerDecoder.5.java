package app.text;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

public class BerDecoder {
    public byte[] dataBytes = CommandHandler.EMPTY_BYTES;
    public int offset = 0;
    public int bitOffset = 0;
    public int length = 0;
    public int tag = 0;
    public ByteArrayOutputStream outBuffer = null;
    public Vector children = null;

    public void writeBytes(byte[] dataBytes, int tag) throws CodedException {
        if (dataBytes == null) {
            throw new CodedException(null, 445, SdkUtils.xorString("", 343, 15, 25));
        }
        int l = dataBytes.length;
        boolean addPad = false;
        if (l > 1 && ((int) dataBytes[0] & 0xFF) >= 128) {
            addPad = true;
        }
        try {
            writeTagAndLength(outBuffer, tag, dataBytes.length + (
                    addPad ? 1 : 0));
            if (addPad) {
                outBuffer.write(0);
            }
            outBuffer.write(dataBytes);
        } catch (IOException e) {
            throw new CodedException(e, CodedException.describe(e));
        }
    }

    public BerDecoder(byte[] der, int tag) {
        dataBytes = der;
        this.tag = tag;
        length = dataBytes.length;
    }

    public final void writeOid(int[] oid, int tag) throws CodedException {
        int length = oid.length;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int k = 1;
        if (length < 2) {
            stream.write(0);
        } else {
            stream.write((oid[0] * 40) + oid[1]);
            k = 2;
        }

        for (int i = k; i < length; ) {
            int v = oid[i++];
            if (v >= 0 && v < 127) {
                stream.write(v);
            } else {
                // find the highest non-empty 7-bit group, then emit groups from high to low
                int b = 0;
                int m = 127;
                k = 127;
                for (int j = 0; m != 0; j += 7) {
                    if ((v & m) != 0) {
                        k = m;
                        b = j;
                    }
                    m <<= 7;
                }

                for (; k != 127; b -= 7) {
                    if (k == 31457280) {
                        k = 266338304;
                    }
                    stream.write(((v & k) >>> b) | 128);
                    k >>>= 7;
                }

                stream.write(v & k);
            }
        }

        byte[] content = stream.toByteArray();
        try {
            writeTagAndLength(outBuffer, tag, content.length);
            outBuffer.write(content);
        } catch (IOException e) {
            String message = CodedException.describe(e);
            int tagTranslated = CodedException.codeOf(e);
            throw new CodedException(e, tagTranslated, message);
        }
    }

    public BerDecoder getChild(int k) {
        return (BerDecoder) children.get(k);
    }

    public void writeChild(BerDecoder child) throws CodedException {
        try {
            int tag = child.tag;
            if (tag != 0) {
                writeTagAndLength(outBuffer, tag, child.outBuffer.size());
            }
            outBuffer.write(child.outBuffer.toByteArray());
        } catch (IOException e) {
            String message = CodedException.describe(e);
            int tagTranslated = CodedException.codeOf(e);
            throw new CodedException(e, tagTranslated, message);
        }
    }

    public BerDecoder(byte[] der) {
        dataBytes = der;
        length = dataBytes.length;
    }

    public static void writeTagAndLength(ByteArrayOutputStream out, int tag, int length) throws IOException {
        out.write(tag);
        int q;
        if (length < 128) {
            out.write(length);
        } else {
            q = 0;
            for (int i = 0; i < 4; ++i) {
                if (length >>> (i * 8) != 0) {
                    q = i + 1;
                }
            }
            out.write(q | 0x80);
            for (; q > 0; --q) {
                out.write((length >>> ((q * 8) - 8)) & 0xFF);
            }
        }
    }

    public static boolean isValid(byte[] data, boolean as_stream) {
        int l = data.length;
        int[] tag = new int[]{0};
        int[] off = new int[]{0};
        int[] nextOff = new int[]{0};
        int[] primStart = new int[]{0};
        int[] primEnd = new int[]{0};
        if (!scanElement(data, 0, l, tag, off, nextOff, primStart, primEnd)) {
            return (false);
        }
        if (as_stream) {
            return (primStart[0] == 0 && primEnd[0] <= l);
        } else {
            return (primStart[0] == 0 && primEnd[0] == l);
        }
    }

    // Scans one element: primStart gets its start, offset the content start,
    // nextOff the content end and primEnd the position just after the element.
    public static boolean scanElement(byte[] data, int start, int end, int[] tag, int[] offset,
                                      int[] nextOff, int[] primStart, int[] primEnd) {
        byte b, c;
        primStart[0] = start;
        if (start < 0 || start > end - 2 || start > data.length - 2) {
            return (false);
        }
        tag[0] = (int) data[start++] & 0xFF;
        b = data[start++];
        int lenIn = (int) b & 0xFF;
        if (tag[0] == 0 && lenIn == 0) { // end delim (0x0000)
            offset[0] = nextOff[0] = primEnd[0] = start;
            return (true);
        }

        int len = 0;
        boolean multi_byte_tag = false;
        if ((b & 0x80) > 0) {
            c = (byte) (b & 0x7F);
            if (c > 4) {
                return (false);
            }
            if (c == 0) {
                multi_byte_tag = true;
            } else {
                if (c > end - start || c > data.length - start) {
                    return (false);
                }
                for (int n = 0; n < c; ++n) {
                    b = data[start++];
                    len = len << 8 | ((int) b & 0xFF);
                }
            }
        } else {
            len = lenIn;
        }
        if (len < 0) {
            return (false);
        }
        offset[0] = start;
        if (multi_byte_tag) {
            if ((tag[0] & 0x20) == 0x20) {
                int newStart = start;
                int[] tag2 = new int[]{0};
                int[] offset2 = new int[]{0};
                int[] nextOff2 = new int[]{0};
                int[] primStart2 = new int[]{0};
                int[] primEnd2 = new int[]{0};
                while (true) {
                    if (newStart >= end || !scanElement(data, newStart, end, tag2, offset2, nextOff2,
                            primStart2, primEnd2)) {
                        return (false);
                    }
                    if (tag2[0] == 0 && (primEnd2[0] - primStart2[0] == 2)) {
                        nextOff[0] = primEnd2[0] - 2;
                        primEnd[0] = primEnd2[0];
                        return (true);
                    }
                    newStart = primEnd2[0];
                }
            } else {
                while (start < end - 1) {
                    b = data[start];
                    c = data[start + 1];
                    if ((b & 0xDF) == 0 && (c & 0xDF) == 0) {
                        nextOff[0] = start;
                        primEnd[0] = start + 2;
                        return (true);
                    }
                    start++;
                }
                return (false);
            }
        } else {
            if (len <= end - start) {
                start += len;
                nextOff[0] = primEnd[0] = start;
                return (true);
            } else {
                return (false);
            }
        }
    }

    public BerDecoder() {
        outBuffer = new ByteArrayOutputStream();
    }

    public int getChildCount() {
        if (children == null) {
            return (0);
        }
        return (children.size());
    }
}
