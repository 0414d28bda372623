package nts;

public class ByteInput extends BaseNode{

    public String toDottedString()
    {
        byte[] value;
        int i,
            tempInt,
            totInt,
            b;

        value = readIndefinite();

        if ( value.length == 0 )
         throw new ErrorException( null,
                                          446,
          StringDecoder.xorString( "", 1448, 35 , 15) );

        StringBuilder buffer = new StringBuilder();
        int counter = 1;
        int[] intValues = new int[255];
        for ( i = 0; i < value.length; ) {

            tempInt = 0;

            // Base-128 groups; a set high bit means another group follows
            while ( i < value.length ) {
                b = ((int)value[i]);
                tempInt <<= 7;
                tempInt += (b & 0x7f);
                if ( (tempInt & 0xfe000000) != 0 ) {
            throw new ErrorException( null,
                                          446,
          StringDecoder.xorString( "", 1483, 36 , 56) );

                }
                i++;

                if ( (b & 0x80) == 0 ) break;
            }

            intValues[ counter ] = tempInt;
            if ( ++counter == 255 )
         throw new ErrorException( null,
                                          446,
          StringDecoder.xorString( "", 1519, 57 , 109) );

        }

        // The first value packs the first two components
        totInt = intValues[ 1 ];
        intValues[ 0 ] = totInt / 40;
        intValues[ 1 ] = totInt % 40;

        for ( i = 0;i < counter; i++ ) {
            if ( i > 0 )
                buffer.append( "" );
            buffer.append( "" + intValues[i] );
        }

        return  buffer.toString();
    }
}
