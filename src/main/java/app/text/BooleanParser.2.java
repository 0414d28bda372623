package app.text;

public class BooleanParser  extends DateTable {

	// Accepts only the one expected keyword (case-insensitive); anything else is rejected.
	@Override
	public ByteProcessor resolveSource(final String value) throws CryptoException2 {
		if (!value.toLowerCase().equals(StringDecoder.xorString("", 3101, 3, 49))) 
			throw new CryptoException2(StringDecoder.xorString("", 3104, 43, 3) + value +
					StringDecoder.xorString("", 3147, 16, 49));
		return new RandomPadder(false, "", null);
	}
}
