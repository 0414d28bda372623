/*
 * Supplies decoded bytes from a Codec that is fed from another stream. read asks codec.inflate for
 * output, and when the codec needs input, fill reads up to buffer.length bytes from source and
 * passes them on through setInput. position counts every byte taken from source, both by fill and
 * by readBytes. readBytes first drains the codec's bit reader after aligning it to a byte and then
 * reads any remainder straight from source. The closed flag makes read and available throw, and
 * close closes source only when closeUnderlying is set.
 */
package app.text;

import java.io.IOException;
import java.io.InputStream;

public class CipherInputStream
extends InputStream {
    public InputStream source;
    public Codec codec;
    /**
     * Count returned by the latest source read, or -1 once source has ended.
     */
    public int lastRead;
    public byte[] buffer;
    public boolean closed;

    /**
     * Uses a new Codec and a 4096-byte input buffer.
     */
    public CipherInputStream(InputStream in) {
        this.source = in;
        this.codec = new Codec();
        this.lastRead = 0;
        this.buffer = new byte[4096];
        this.closed = false;
    }

    public CipherInputStream(InputStream in, Codec out, int bufferSize) {
        this.source = in;
        this.codec = out;
        this.lastRead = 0;
        this.buffer = new byte[bufferSize];
        this.closed = false;
    }

    /**
     * Returns 0 only when eofReached is set and source gave nothing. Otherwise a -1 from source
     * throws ErrorException, and a positive count is handed to the codec.
     */
    public int fill() throws IOException {
        this.lastRead = this.source.read(this.buffer, 0, this.buffer.length);
        
        // track position
        this.position += (long)this.lastRead;

        // check EOF
        if (this.eofReached && this.lastRead <= 0)
        	return 0;
        
        if (this.lastRead < 0) {
            this.codec.getClass();
            throw new ErrorException(null, 150, StringCodec.decode("", 117, 27, 126));
        }
        
        if (this.lastRead > -1)
            this.codec.setInput(this.buffer, 0, this.lastRead);
        
        return this.lastRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int amountRead;
        if (this.closed) {
            throw new IOException(StringCodec.decode("", 62, 32, 113));
        }
        // Example: with a buffer of length 10, offset 8 and length 4 give 12 > 10 and throw.
        if (offset < 0 || offset + length > buffer.length) {
            throw new ArrayIndexOutOfBoundsException(StringCodec.decode("", 94, 26, 66));
        }
        // Loops until inflate yields at least one byte. On each empty pass a finished codec
        // returns -1, a codec needing input is refilled and retried, and any other state throws
        // ErrorException 199.
        while ((amountRead = this.codec.inflate(buffer, offset, length)) <= 0) {
            if (this.codec.finished()) {
                return -1;
            }
            if (this.codec.needsInput()) {
                try {
                   
                	// With allowZeroRead set, an empty fill at end of input makes read return 0
                	// instead of looping.
                	if (this.fill() == 0 && this.allowZeroRead) {
                       return 0;
                   }
                	
                } catch (ErrorException e) {
                	if (amountRead > 0) {
                		break;
                	} else {
                		throw e;
                	}
                }
                
            	continue;
            }
            throw new ErrorException(null, 199, StringCodec.decode("", 120, 15, 50));            
        }
        return amountRead;
    }

    @Override
    public int available() throws IOException {
        if (this.closed) {
            throw new IOException(StringCodec.decode("", 0, 32, 77));
        }
        if (this.codec.finished()) {
            return 0;
        }
        return 1;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        int count;
        long remaining = byteCount;
        byte[] skipBuffer = new byte[1000];
        do {
            int toRead = remaining > 1000 ? 1000 : (int)remaining;
            count = this.read(skipBuffer, 0, toRead);
            if (count > 0) continue;
            return byteCount - remaining;
        } while ((remaining -= (long)count) != 0);
        return byteCount;
    }

    public void finish() throws IOException {
    }

    @Override
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        if (this.codec.finished()) {
            this.finish();
        }
        if (this.closeUnderlying) {
        	this.source.close();
        }
        this.closed = true;
    }

    public void setCloseUnderlying(boolean flag) {
    	this.closeUnderlying = flag;
    }
    
    /**
     * Little-endian: for data {0x01, 0x02} and size 2, i=1 gives 2, then i=0 gives (2<<8)+1 = 513.
     * Sizes above 4 shift the later bytes out of the int.
     */
    public int decodeInt(byte[] data, int offset, int size) throws IOException {
	    int out = 0;
	    for(int i=size - 1; i >= 0; i--) {
	        out <<= 8;
	        out += data[offset + i] & 0xFF;
	    }
	    return out;
    }
	
    /**
     * Returns exactly amount bytes or throws ErrorException 127 when source ends or fails mid-way.
     */
    public byte[] readBytes(int amount) throws ErrorException {
        byte[] result = new byte[amount];
        int toRead = amount > this.codec.bitInput.available() ? this.codec.bitInput.available() : amount;
        byte[] initialData = new byte[toRead];
        // drop the partial byte so the bit reader is aligned to a byte boundary
        this.codec.bitInput.bitBuffer >>= (this.codec.bitInput.bitCount & 7);
        // Clears the low three bits so bitCount matches the shift above; for example, 13 becomes 8
        // after the buffer drops 5 bits.
        this.codec.bitInput.bitCount &= 0xfff8;
        this.codec.bitInput.readBytes(initialData, 0, toRead);
        System.arraycopy(initialData, 0, result, 0, toRead);
        
        // read remainder directly from the stream
        if (toRead < amount) try {
        	for(int i = toRead; i < amount; i++) {
        		int v = this.source.read();
        		this.position++;
        		if (v == -1) {
                    throw new ErrorException(null, 127, StringCodec.decode("", 201, 34, 100));
                }
                result[i] = (byte)v;
        	}
        } catch (IOException ex) {
            throw new ErrorException(null, 127, StringCodec.decode("", 235, 34, 1));
        }
        
        return result;
    }

	/**
	 * When true, read may return 0 at end of input instead of -1 or an error.
	 */
	public boolean allowZeroRead = false;
	public boolean eofReached = false;
	public boolean closeUnderlying = false;
	
    /**
     * One-byte buffer reused by read() to avoid allocating per call.
     */
    public byte[] singleByte = new byte[1];

    @Override
    public int read() throws IOException {
        // Yields 0..255, or -1 when the bulk read returned 0 or -1, so a zero read with
        // allowZeroRead also appears as -1.
        if (this.read(this.singleByte, 0, 1) > 0) {
            return this.singleByte[0] & 255;
        }
        return -1;
    }
	
    public long position = 0L;
}
