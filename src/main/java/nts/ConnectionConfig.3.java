package nts;

public class ConnectionConfig {
    public int count;
    public Archive data = new Archive();

    // Only allowed while count is 1; returns a fresh Archive holding data's values.
    public Archive copy() {
        if (count != 1) throw new CodedException(null, 288,
                SdkUtils.decode("",
                21182, 54, 54));
        Archive result = new Archive();
        Archive source = data;
        result.count = source.count;
        result.data = source.data;
        return result;
    }

    public boolean isClosed() {
        return count == 4;
    }
}
