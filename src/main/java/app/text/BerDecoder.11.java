package app.text;
import java.util.Vector;

public class BerDecoder {
    public byte[] data = BaseCertProcessor.EMPTY_BYTES;
    public int offset = 0;
    public int base = 0;
    public int bitOffset = 0;
    public int limit = 0;
    public int length = 0;
    public boolean finished = false;
    public boolean closed = false;
    public int tag = 0;
    public Vector children2 = new Vector();

    // Copies the current element's content into its own buffer and resets all positions to it.
    public void compact() throws ErrorException {
        readHeader();
        if (this.offset + this.length > this.data.length) {
            throw new ErrorException(null, 447, StringDecoder.xorString("", 0, 13, 31));
        }
        byte[] newData = new byte[this.length];
        System.arraycopy(this.data, this.offset, newData, 0, this.length);
        this.data = newData;
        this.offset = 0;
        this.limit = this.length;
        this.base = 0;
        this.bitOffset = 0;
    }

    public String toDottedString() throws ErrorException {
        int[] oid = decodeOid();
        StringBuffer buf = new StringBuffer();
        int len = oid.length;
        for (int i = 0; i < len; i++) {
            // Arcs are written as unsigned values.
            buf.append(oid[i] & 4294967295L);
            if (i < len - 1) {
                buf.append('.');
            }
        }
        return buf.toString();
    }
}
