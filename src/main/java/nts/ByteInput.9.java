package nts;

public class ByteInput extends BaseNode {
	public boolean readNullableBoolean() {
		byte[] hdr = this.peekBytes(0, 3); // peek the begin tag
		if (hdr[0] != 0x01) // is it a boolean?
			throw new ErrorException(null, 0x01be,
					Strings.get("", 1293, 24, 125));
		if (hdr[1] != 0x01) // the length of bool should be 1
			throw new ErrorException(null, 0x01be,
					Strings.get("", 1317, 36, 54));
		if (hdr[2] != 0x00 && (hdr[2]&255) != 0xff) // the value must be 0 or 255
			throw new ErrorException(null, 0x01be,
					Strings.get("", 1353, 35, 100));
		this.readBytes(3); // consume the tag, length and value
		return (hdr[2]&255) == 0xff;
	}
}
