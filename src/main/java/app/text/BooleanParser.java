package app.text;

public class BooleanParser extends DateTable {

  public static final String	text	= StringDecoder.xorString("",
																	   2837,
																	   41,
																	   95);

	// Accepts only the one expected keyword (case-insensitive); anything else is rejected.
	@Override
	public ByteProcessor resolveSource(final String value) throws CryptoException2 {
		if (!value.toLowerCase().equals(StringDecoder.xorString("", 3101, 3, 49))) 
			throw new CryptoException2(StringDecoder.xorString("", 3104, 43, 3) + value +
					StringDecoder.xorString("", 3147, 16, 49));
		return new RandomPadder(false, "", null);
	}

    @Override
    public BlockDecoder resolveFilter(String field) throws CryptoException2 {
        field = field.toLowerCase();

        if (!lateEntries.contains(field)) {
            throw new CryptoException2(StringDecoder.xorString("", 3045, 40, 59) + field + StringDecoder.xorString("", 3085, 16, 103));
        }

        return new JceMac(field, null);
    }
}
