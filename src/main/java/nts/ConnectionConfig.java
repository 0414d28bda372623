package nts;

import java.util.Hashtable;

public class ConnectionConfig {
    
    public int count;
    
    // Byte arrays stored under a decoded key
    public Hashtable xorFlags = new Hashtable<>();
    
    
    public void storeBytes(byte[] buf) {
        xorFlags.put(XorCipher.PKCS5Padding("",
                22122, 23, 24), buf);
    }
    
    
    // Two null arrays are equal; a null and a non-null array are not
    public final boolean bytesEqual(byte[] buf1, byte[] buf2) {
        boolean result = true;
        if (!((buf1 == null) && (buf2 == null))) {
            boolean firstPresent = buf1 != null;
            boolean secondPresent = buf2 != null;
            boolean same = false;
            if (firstPresent && secondPresent) {
                same = ReedDecoder.firstValue(buf1,buf2);
            }
            
            result =  same;
            
        }
        return result;
    }
    
    
    public ConnectionConfig() {
        initialize();
    }

  public EcKeyData settings = new EcKeyData();

  // Returns a copy of the settings' fields; only allowed while count is 3.
  public EcKeyData copySettings() {
    if (this.count != 3) {
      throw new ErrorException(null, 0x120, StringDecoder.xorString(
        "", 21523, 0x3A, 0x5E));
    }
    EcKeyData copy = new EcKeyData();
    copy.keyIndex = this.settings.keyIndex;
    copy.cipherParams = this.settings.cipherParams;
    copy.headerBytes = this.settings.headerBytes;
    copy.bodyBytes = this.settings.bodyBytes;
    return copy;
  }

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
