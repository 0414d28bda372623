package app.text;

public class ExtensionEntry extends DerValue {

    public BitString headerReader = new BitString();
    public DerValue flagDecoder = new DerValue();
    public BaseFilter valueDecoder = new BaseFilter();
    public boolean initialized = false;

    public ExtensionEntry() {
        super();
        expectedId = 0x30;
        flagDecoder.setTag(1);
    }

    @Override
    public int readChunk( byte[] inData, int cursor ) {
        cursor = headerReader.readHeader( inData, cursor );
        if( headerReader.complete ) {
            if( !initialized ) {
                if( cursor >= inData.length ) {
                    return cursor;
                }
                if ((inData[cursor] & 255) == 1) {
                    flagDecoder.ready = true;
                } else {
                    flagDecoder.ready = false;
                }
                initialized = true;
            }
            if( flagDecoder.ready ) {
                cursor = flagDecoder.readPacket( inData, cursor );
            }
            cursor = valueDecoder.readPacket( inData, cursor );
            if( valueDecoder.done ) {
                cursor = expectTerminator( inData, cursor );
            }
        }
        return cursor;
    }

    @Override
    public void encode( BerDecoder out ) throws ErrorException {
        BerDecoder outItems = new BerDecoder();
        headerReader.encode( outItems );
        if( flagDecoder.ready ) {
            flagDecoder.encode( outItems );
        }
        valueDecoder.encode( outItems );
        outItems.tag = expectedId;
        out.writeChild( outItems.encode() );
    }
}
