package nts;
import java.util.Locale;

public class AesContext extends BaseCertProcessor {

    public StateHolder se = new StateHolder();

    public StateHolder out = new StateHolder();

    public ChunkBuffer err = new ChunkBuffer();

    public int le;

    public int count;

    // Throws unless the lowercased content starts with the expected prefix and holds one of
    // the accepted markers, or equals one of the accepted values.
    public final void validate2() {
        StringBuffer sb = new StringBuffer();
        String s = err.content.toString();
        s = s != null ? s : "";
        sb.setLength(0);
        sb.append(s);

        s = sb.toString().toLowerCase(new Locale(""));
        s = s != null ? s : "";
        sb.setLength(0);
        sb.append(s);

        if (sb.indexOf(StringDecoder.xorString("", 1851, 4, 31)) != 0
                || sb.indexOf(StringDecoder.xorString("", 1855, 9, 123)) < 0
                        && sb.indexOf(StringDecoder.xorString("", 1864, 4, 11)) < 0
                        && sb.indexOf(StringDecoder.xorString("", 1868, 3, 60)) < 0
                        && sb.indexOf(StringDecoder.xorString("", 1871, 6, 60)) < 0
                        && sb.indexOf(StringDecoder.xorString("", 1877, 6, 95)) < 0
                        && sb.indexOf(StringDecoder.xorString("", 1883, 6, 10)) < 0
                        && sb.indexOf(StringDecoder.xorString("", 1889, 6, 116)) < 0) {
            String first = StringDecoder.xorString("", 1895, 4, 71);
            first = first != null ? first : "";

            if (!sb.toString().equals(first)) {
                String second = StringDecoder.xorString("", 1899, 3, 50);
                second = second != null ? second : "";

                if (!sb.toString().equals(second)) {
                    String accepted = StringDecoder.xorString("", 1902, 3, 64);
                    accepted = accepted != null ? accepted : "";

                    if (!sb.toString().equals(accepted)) {
                        throw new ErrorException(null, 101, StringDecoder.xorString("", 1905, 29, 124));
                    }
                }
            }
        }
    }

    public byte[] getData() {
        return out.buffer.toByteArray();
    }

    public void setData(byte[] b) {
        count = 0;
        se.setBytes(b);
    }

    public int getLength() {
        return le == 0 ? finished() : le;
    }

}
