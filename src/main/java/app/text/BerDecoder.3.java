package app.text;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BerDecoder {
   
   /** Binary data as byte array **/
   public byte[] data = BaseCertProcessor.EMPTY_BYTES;
   
   /*current read offset in data*/
   public int offset = 0;
   
   /*offset in data where the current element starts*/
   public int base = 0;
   
   /* Index of the element the container is positioned at*/
   public int bitOffset = 0;
   
   public int limit = 0;
   
   /** Tag. */
   public int tag2 = 0;
   
   /** Contents length **/
   public int length = 0;
   
   public boolean finished = false;

   // Fields for writing data
   public ByteArrayOutputStream out = null;
   
   
   public void writePositiveBytes(byte[] data, int tag) throws ErrorException {
    if (data == null || data.length == 0) {
     throw new ErrorException(null,445,
             StringDecoder.decode("",
             358, 15, 25));
    } else {
     // Prepend a zero byte so the value is read as positive
     byte[] tmp = new byte[data.length + 1];
     tmp[0] = (byte)0;
     System.arraycopy(data, 0, tmp, 1, data.length);
     writeBytesAt(tmp, tag);
    }            
   }
   
   
   public void writeRaw(byte[] raw) throws ErrorException {
    try {out.write(raw);} catch (IOException ioe) {
      throw new ErrorException(ioe,ErrorException.errorCodeOf(ioe));
    }
   }

   public void resetAll() {
     //parse children elements
     parseChildren();
     BerDecoder child;
     for(int i=0;i<getChildCount();i++) {
       child = getChild(i);
       child.resetAll();
     }
   }
     
   public BerDecoder findChild(int tag){
    BerDecoder x;
    for(int i=0;i<getChildCount();i++) {
      if (getChild(i).tag2 == tag) {
        x = getChild(i); 
        return x;
      }
    }
    return null;
   }

   public void seek(int i) throws ErrorException{
     //seeking backwards: restart from the beginning of the container
     if (i < bitOffset) {base=0;bitOffset=0;}
     //start from the beginning of the container
     offset = base;
     while(bitOffset<i) {
        readHeader(); 
        //offset is the beginning of the next element
        offset += length;
        bitOffset++;      
     }
      //base records the beginning of the element reached
      base = offset;
   }
   
   
   public void writeString(String str) throws ErrorException {
     writeOid(parseNumbers(str), 6);
   }
   
   
   public void writeVarInt(int value, int tag) throws ErrorException {
    // determine value length
    int valueLength = 4; // Integer32
    while ((((value & 0xFF800000) == 0) || ((value & 0xFF800000) == 0xFF800000)) && (valueLength > 1)) {
      valueLength--;
      value <<= 8;
    }
    try {
      writeTagAndLength(out, tag, valueLength);
      for (int i = valueLength; i > 0; i--) {
        out.write((byte)((value & 0xFF000000) >>> 24));
        value <<= 8;
      }
    } catch (IOException ioe) {
      throw new ErrorException(ioe,ErrorException.errorCodeOf(ioe));
    }   
   }  
   
}
