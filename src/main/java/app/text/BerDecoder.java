package app.text;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

public class BerDecoder {

	public BerDecoder(byte[] data, int tag, BerDecoder parent) {
		this.data = data;
		this.tag = tag;
		ended = parent.finished;
		limit = data.length;
		this.parent = parent;
	}

	// Collects every run of decimal digits in the string as a number
	public static int[] parseNumbers(String s) {
		int numbers[] = new int[255];
		int i = 0, j = 0;
		int len = s.length();
		int count = 0;
		while (i < len) {
			while (i < len && !Character.isDigit(s.charAt(i))) {
				i++;
			}
			j = i;
			while (j < len && Character.isDigit(s.charAt(j))) {
				j++;
			}
			if (i == j) {
				i = j;
				continue;
			}
			numbers[count] = (int) Long.parseLong(s.substring(i, j));
			i = j;
			count++;
		}
		int out[] = new int[count];
		System.arraycopy(numbers, 0, out, 0, count);
		return out;
	}

	public BerDecoder readSubBuffer(int bits) throws ErrorException {
		seek(bits);
		byte data[] = readBytes();
		return new BerDecoder(data, tag2);
	}

	public void writeBytesAt(byte[] value, int bits) throws ErrorException {
		if (value == null) {
			throw new ErrorException((Throwable) null, 445,
					StringCodec.xorString("", 328, 15, 28));
		}
		try {
			writeTagAndLength(out, bits, value.length);
			out.write(value);
		} catch (IOException e) {
			throw new ErrorException(e, ErrorException.describe(e));
		}
	}

	// Checks whether another element can be read; the read position is restored afterwards
	public boolean hasNext() throws ErrorException {
		int savedOffset = offset;
		int savedLength = length;
		int savedTag = tag2;
		boolean result;
		try {
			if (savedOffset < limit) {
				readHeader();
				if (!closed) {
					boolean open = ended;
					result = true;
					if (!open && offset + length - 1 >= data.length) {
						result = false;
					}
				} else {
					result = false;
				}
			} else {
				result = false;
			}
		} catch (ErrorException ex) {
			if (ex.code != 447) {
				throw ex;
			}
			result = false;
		}
		offset = savedOffset;
		length = savedLength;
		tag2 = savedTag;
		return result;
	}

	public void append(Encoding encoding) throws ErrorException {
		int position = encoding.position;
		if (position > 0) {
			chunkEnd = position + out.size();
		}
		try {
			out.write(encoding.data);
		} catch (IOException e) {
			String message = ErrorException.describe(e);
			int code = ErrorException.codeOf(e);
			throw new ErrorException(e, code, message);
		}
	}

	public byte data[] = BaseCertProcessor.EMPTY_BYTES;
	public int offset = 0;
	public int base = 0;
	public int bitOffset = 0;

	public int limit = 0;
	public int tag2 = 0;
	public int length = 0;
	public boolean finished = false;
	public boolean ended = false;
	public boolean closed = false;

	public int tag = 0;
	public ByteArrayOutputStream out = null;
	public BerDecoder parent = null;
	public boolean definiteLength = true;
	public int chunkEnd = 0;
	public Vector children2 = new Vector();
	public Vector children = null;

}
