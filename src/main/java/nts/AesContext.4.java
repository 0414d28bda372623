package nts;

public class AesContext extends BaseCertProcessor {
    public String encoding = "";
    public int level3 = 0;
    public int mode;
    public int position2;
    public long checksum;
    public int lengthLimit;
    public int position;
    public int errorCode;
    public int flags2;

    public final ChunkBuffer validate() {
        ChunkBuffer builder = new ChunkBuffer();
        int i = this.mode;
        if (i == 7) {
            if (debug) {
                throw new ErrorException(0, StringDecoder.xorString("", 517, 44, 110));
            }
            if (this.level3 == 0) {
                if (error() > 2048) {
                    int i2 = this.flags2;
                    if (i2 == 0 || i2 == 3 || i2 == 4) {
                        throw new ErrorException(null, 119, StringDecoder.xorString("", 561, 20, 39));
                    }
                }
            } else {
                builder.appendBuffer(ChunkBuffer.format(StringDecoder.xorString("", 581, 13, 29), new Object[]{Integer.valueOf(this.position)}));
                if (this.level3 == 1) {
                    builder.appendBuffer(ChunkBuffer.format(StringDecoder.xorString("", 594, 17, 31), new Object[]{Integer.valueOf(this.lengthLimit)}));
                    return builder;
                }
            }
        } else {
            if (i == 12) {
                if (debug) {
                    throw new ErrorException(0, StringDecoder.xorString("", 611, 48, 36));
                }
                builder.appendBuffer(ChunkBuffer.format(StringDecoder.xorString("", 659, 20, 91), new Object[]{Integer.valueOf(this.errorCode)}));
                int i3 = this.position2;
                // Only sizes 8, 12 and 20 are accepted
                if (i3 != 8 && i3 != 12 && i3 != 20) {
                    throw new ErrorException(null, 130, StringDecoder.xorString("", 679, 42, 13));
                }
                builder.appendBuffer(ChunkBuffer.format(StringDecoder.xorString("", 721, 15, 99), new Object[]{Integer.valueOf(this.position2)}));
                return builder;
            }
            if (i == 11) {
                builder.appendBuffer(ChunkBuffer.format(StringDecoder.xorString("", 736, 26, 58), new Object[]{Long.valueOf(this.checksum)}));
            }
        }
        return builder;
    }
}
