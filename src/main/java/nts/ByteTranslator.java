package nts;

public class ByteTranslator extends DateTable {

    @Override
    public KeyBase resolveCommand(String symbol) throws CryptoException2 {
        if (!earlyEntries.contains(symbol)
                && !symbol.equals(StringDecoder.decode("", 2878, 4, 14))
                && !symbol.equals(StringDecoder.decode("", 2882, 5, 109))) {
            throw new CryptoException2(StringDecoder.decode("", 2887, 40, 36) + symbol
                    + StringDecoder.decode("", 2927, 16, 103));
        }
        return new SignatureVerifier(symbol, null);
    }

    @Override
    public String getName() {
        return text;
    }

}
