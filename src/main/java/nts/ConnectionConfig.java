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
}
