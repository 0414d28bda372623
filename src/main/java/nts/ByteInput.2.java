package nts;

public class ByteInput extends BaseNode {
    public byte[] data;
    public int offset;

    // Decodes a BER-style length header at pos: header size, end-of-content size and content length.
    public final void readLength(int pos, int[] consumedOut, int[] skipOut, int[] lengthOut) {
        ensureAvailable(pos + 2);
        byte[] header = Strings.slice(data, offset + pos, 2);
        int firstByte = header[1] & 0xff;
        if (firstByte < 0x80) {
            consumedOut[0] = 2;
            skipOut[0] = 0;
            lengthOut[0] = firstByte & 0xff;
            return;
        }
        int length = header[1] & 0x7f;
        if (length == 0) {
            consumedOut[0] = 2;
            skipOut[0] = 2;
            if ((header[0] & 0x20) == 0x20) {
                byte[] finalBytes = readBytes(pos + 2, 2);
                int[] consumedScratch = {0};
                int[] skipScratch = {0};
                int[] indefiniteLengthScratch = {0};
                while (finalBytes[0] != 0 || finalBytes[1] != 0) {
                    consumedScratch[0] = 0;
                    skipScratch[0] = 0;
                    indefiniteLengthScratch[0] = 0;
                    readLength(pos + 2, consumedScratch, skipScratch, indefiniteLengthScratch);
                    lengthOut[0] += consumedScratch[0] + skipScratch[0] + skipScratch[0];
                    pos += consumedScratch[0] + skipScratch[0] + skipScratch[0];
                    finalBytes = readBytes(pos + 2, 2);
                }
                return;
            }
            boolean different = false;
            byte[] nextBytes = read(pos + 2, 128);
            while (!different) {
                for (int i = 0; i < nextBytes.length - 1; ++i) {
                    if (nextBytes[i] != 0 || nextBytes[i + 1] != 0) {
                        continue;
                    }
                    different = true;
                    lengthOut[0] += i;
                    break;
                }
                if (different) {
                    break;
                }
                if (nextBytes.length < 2) {
                    throw new ErrorException(null, 446, StringDecoder.xorString("", 552, 32, 110));
                }
                lengthOut[0] += nextBytes.length - 1;
                pos += nextBytes.length - 1;
                nextBytes = read(pos + 2, 128);
            }
            return;
        }
        if (length > 4) {
            throw new ErrorException(null, 446, StringDecoder.xorString("", 552, 32, 110));
        }
        ensureAvailable(pos + 2 + length);
        byte[] subBytes = Strings.slice(data, offset + pos, length + 2);
        consumedOut[0] = length + 2;
        skipOut[0] = 0;
        int decodedLength = Strings.unpack(subBytes, 2, length, false);
        if (decodedLength < 0) {
            throw new ErrorException(null, 446, StringDecoder.xorString("", 552, 32, 110));
        }
        lengthOut[0] = decodedLength;
    }

}
