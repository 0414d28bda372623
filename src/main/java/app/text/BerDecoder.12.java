package app.text;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class BerDecoder
{
	public byte[]                data = ByteUtil.EMPTY;
	public int                   offset =  0;
	public int                   base =  0;
	public int                   bitOffset =  0;
	public int                   limit =  0;
	public int                   tag2 =  0;
	public int                   length =  0;
	public boolean               finished = false;
	public boolean               ended    = false;
	public int                   tag = 0;
	public ByteArrayOutputStream out = null;
	public BerDecoder            parent = null;
	public boolean               definiteLength = true;
	public Vector                children2 = new Vector<>();

/**
	Read some number of bytes --

	Reads the next header, then pulls in the
	contents as a byte array.

	@return the contents that were read
**/
	public byte[] readBytes()
		throws ErrorException
	{
// Always try to read the next header... this code could get called without
// ever directly calling "readHeader"
		readHeader();

		if (!finished) {
// If we are a simple value, then just grab the bytes and be done with it!
			if (offset+length > data.length) {
				throw new ErrorException( null,
					447, StringCipher.decode("",
					73, 13, 34) );
			}
			byte[] translate = new byte[length];
			System.arraycopy( data, offset, translate, 0, length );
			offset += length;
			return translate;
		}

		if ((tag2 | 0x20) !=  0) {
// We have a constructed value: build a new decoder over the same data,
// copy our state into it and delegate the (possibly recursive) parsing to it.
			offset -=  2;
			readHeader(); // Try to read it, again. Entity should be constructed.
			BerDecoder newbie = new BerDecoder( data, tag2, this );
			newbie.offset = offset; // Supposed to be just a pointer past the header.
			if (!finished)
				newbie.limit = offset+length;

// Collects the contents of all nested values, one byte per byte.
			ByteArrayWriter tstring = new ByteArrayWriter(256);
			while (!newbie.isDone()) {
				tstring.append( newbie.readBytes() );
			}
			if (!newbie.isDone()) {
				throw new ErrorException( null,
					446, StringCipher.decode("",
					58, 15, 126) );
			}
			if (newbie.ended)
				newbie.offset += 2;
			if (newbie.parent != null)
				newbie.parent.offset = newbie.offset;
			return tstring.toByteArray();

		}

		throw new ErrorException( null,
			446, StringCipher.decode("",
			86, 15, 16) );

	}

/**
	Reset most of the state of this class, allowing
	us to recycle this class.
**/
	public void reset() {
		out = new ByteArrayOutputStream();
		data = ByteUtil.EMPTY;
		tag = 0;
		parent = null;
		offset =  0;
		base =  0;
		bitOffset =  0;
		limit =  0;
		tag2 =  0;
		length =  0;
		children2.clear();
	}

/**
	In reference to a newly created class, has this class
	finished parsing everything from the "start" ("offset")
	position to the "limit" position?

	@exception ErrorException sub-encoders can upset the works
**/
	public boolean isDone()
		throws ErrorException
	{
		return hasRemaining() ? false : true;
	}

}
