package app.text;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

/*
 * BER (Basic Encoding Rules) encoder for constructed elements.
 */

public class BerDecoder {



	public byte[]  data = BaseCertProcessor.EMPTY_BYTES;
    
    public ByteArrayOutputStream out = null;
    public Vector children2 = new Vector();
    
    
    /**
	 * Writes the tag and a placeholder length byte; the length is filled in by closeTag.
	 */
	public void openTag(int tag) {
		int startPos = out.size();
		children2.add(Integer.valueOf(startPos));
		
		int len = 0x80;
		try {
			out.write(new byte[] {(byte)tag, (byte)len});  // output tag
		}
		catch (Exception e) {
			throw new ErrorException(e, ErrorException.describe(e));
		}
	}
	public void closeTag(boolean indefiniteLength) {
		if (children2.size() <= 0) {
			throw new ErrorException(null, 445, StringDecoder.getString("", 494, 19, 20));
		}
		
		int startPos = ((Integer)children2.lastElement()).intValue();
		children2.removeElementAt(children2.size()-1);
		
		// write length if using a definite-length form (short or long)
		if (indefiniteLength) {
			try {out.write(new byte[] {(byte)0x00, (byte)0x00});} catch (Exception e) {throw new ErrorException(e, ErrorException.describe(e));} // end-of-contents for indefinite length form				
			return;
		}

		int dataLen = out.size() - (startPos+2); // exclude tag and length byte
		byte[] ba = out.toByteArray();
		
		if (dataLen < 0x80) {  // short form
            ba[startPos+1] = (byte)dataLen;
		}
		else {  // long form
            byte[] la = new byte[4]; // length is a 4-byte (32-bit) integer
            int ii = 0;
            while (dataLen > 0) {
                la[la.length-1-ii] = (byte)(dataLen & 0xFF);
                dataLen = dataLen >> 8;
                ii++;
            }
            
			ba[startPos+1] = (byte)(0x80 | ii); // first length byte set to number of length bytes
			
			byte[] rt = new byte[ba.length + ii];
			System.arraycopy(ba, 0, rt, 0, startPos+2); // up to first length byte
			System.arraycopy(la, la.length-ii, rt, startPos+2, ii); // length bytes			
			System.arraycopy(ba, startPos+2, rt, startPos+2+ii, ba.length-startPos-2); // data
			ba = rt;
		}
		
		out.reset();
		try {out.write(ba);} catch (Exception e) {throw new ErrorException(e, ErrorException.describe(e));} // rewrite buffer
	}
}
