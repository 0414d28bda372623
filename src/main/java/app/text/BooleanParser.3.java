package app.text;

public class BooleanParser extends DateTable {

    @Override
    public BlockDecoder resolveFilter(String field) throws CryptoException2 {
        field = field.toLowerCase();

        if (!lateEntries.contains(field)) {
            throw new CryptoException2(StringDecoder.xorString("", 3045, 40, 59) + field + StringDecoder.xorString("", 3085, 16, 103));
        }

        return new JceMac(field, null);
    }

}
